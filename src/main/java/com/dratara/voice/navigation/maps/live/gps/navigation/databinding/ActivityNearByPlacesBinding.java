/*
 * Gives typed access to the views of the activity_near_by_places layout, which include a
 * RecyclerView list and a FrameLayout and ConstraintLayout for native ad content. Both inflate
 * overloads inflate the layout and pass the root to bind, so any required child that is missing
 * fails at that point rather than later. bind builds the instance only after every required child
 * under the root has been found. It uses the root itself as main.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityNearByPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final FrameLayout bannerNative;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout nativeAdLayout;

  @NonNull
  public final RecyclerView placesList;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after each argument has been checked as
   * non-null.
   */
  private ActivityNearByPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull FrameLayout bannerNative,
      @NonNull ImageView icBack, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout nativeAdLayout, @NonNull RecyclerView placesList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerNative = bannerNative;
    this.icBack = icBack;
    this.main = main;
    this.nativeAdLayout = nativeAdLayout;
    this.placesList = placesList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is left to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the addView below does any attaching, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_near_by_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByPlacesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the first view
    // that was not found; for example, a missing bannerNative stops the search before icBack is
    // looked up.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bannerNative;
      FrameLayout bannerNative = ViewBindings.findChildViewById(rootView, id);
      if (bannerNative == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nativeAdLayout;
      ConstraintLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.placesList;
      RecyclerView placesList = ViewBindings.findChildViewById(rootView, id);
      if (placesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNearByPlacesBinding((ConstraintLayout) rootView, actionBar,
          bannerNative, icBack, main, nativeAdLayout, placesList, title);
    }
    // Only reached through a break; the resource name in the message identifies which required
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
