/*
 * Gives typed access to the views of the activity_near_by_places_response layout, which include a
 * RecyclerView list, a RelativeLayout called collapsible, a back icon and a title. Either inflate
 * overload inflates the layout and passes the root to bind. bind builds the instance only after
 * every required child has been found under that root, and it uses the root itself as main.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityNearByPlacesResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final RelativeLayout collapsible;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView nearByPlacesList;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances exist only after bind has found each view.
   */
  private ActivityNearByPlacesResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull RelativeLayout collapsible,
      @NonNull ImageView icBack, @NonNull ConstraintLayout main,
      @NonNull RecyclerView nearByPlacesList, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.collapsible = collapsible;
    this.icBack = icBack;
    this.main = main;
    this.nearByPlacesList = nearByPlacesList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByPlacesResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByPlacesResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, so an attachToParent of true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_near_by_places_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByPlacesResponseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a break id names the first missing view; if
    // collapsible is missing, icBack, nearByPlacesList and title are not searched.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.collapsible;
      RelativeLayout collapsible = ViewBindings.findChildViewById(rootView, id);
      if (collapsible == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // The root doubles as main and must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nearByPlacesList;
      RecyclerView nearByPlacesList = ViewBindings.findChildViewById(rootView, id);
      if (nearByPlacesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNearByPlacesResponseBinding((ConstraintLayout) rootView, actionBar,
          collapsible, icBack, main, nearByPlacesList, title);
    }
    // Reached only by a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
