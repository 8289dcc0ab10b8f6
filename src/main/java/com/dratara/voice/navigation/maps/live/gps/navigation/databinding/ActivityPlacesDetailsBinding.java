/*
 * Binds the activity_places_details layout to typed fields so callers reach its views without
 * repeated lookups. The inflate methods build the view tree and pass its root to bind. bind finds
 * each required child by id and hands them to the private constructor, which stores them once in
 * final fields. If any id is absent, bind throws a NullPointerException naming the first missing
 * id, so a layout edit that drops or renames one of these ids fails at bind time rather than on
 * later use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;
import com.mapbox.maps.MapView;

public final class ActivityPlacesDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView icBack;

  /**
   * Same object as rootView: bind fills this by casting the root itself rather than searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FloatingActionButton mapStyleDark;

  @NonNull
  public final FloatingActionButton mapStyleLight;

  @NonNull
  public final FloatingActionButton mapStyleSattlite;

  @NonNull
  public final FloatingActionButton mapStyleStreet;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView title;

  private ActivityPlacesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull RelativeLayout bannerLayout,
      @NonNull ImageView icBack, @NonNull ConstraintLayout main,
      @NonNull FloatingActionButton mapStyleDark, @NonNull FloatingActionButton mapStyleLight,
      @NonNull FloatingActionButton mapStyleSattlite,
      @NonNull FloatingActionButton mapStyleStreet, @NonNull MapView mapView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerLayout = bannerLayout;
    this.icBack = icBack;
    this.main = main;
    this.mapStyleDark = mapStyleDark;
    this.mapStyleLight = mapStyleLight;
    this.mapStyleSattlite = mapStyleSattlite;
    this.mapStyleStreet = mapStyleStreet;
    this.mapView = mapView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the add happens below only when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_places_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlacesDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the lookup that failed.
    // For example, if actionBar and bannerLayout exist but icBack does not, id is R.id.icBack and
    // the message names that resource; later views are not checked.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Cast, not looked up; a root that is not a ConstraintLayout throws ClassCastException here
      // instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.map_style_dark;
      FloatingActionButton mapStyleDark = ViewBindings.findChildViewById(rootView, id);
      if (mapStyleDark == null) {
        break missingId;
      }

      id = R.id.map_style_light;
      FloatingActionButton mapStyleLight = ViewBindings.findChildViewById(rootView, id);
      if (mapStyleLight == null) {
        break missingId;
      }

      id = R.id.map_style_sattlite;
      FloatingActionButton mapStyleSattlite = ViewBindings.findChildViewById(rootView, id);
      if (mapStyleSattlite == null) {
        break missingId;
      }

      id = R.id.map_style_street;
      FloatingActionButton mapStyleStreet = ViewBindings.findChildViewById(rootView, id);
      if (mapStyleStreet == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root goes in twice, as rootView and as
      // main.
      return new ActivityPlacesDetailsBinding((ConstraintLayout) rootView, actionBar, bannerLayout,
          icBack, main, mapStyleDark, mapStyleLight, mapStyleSattlite, mapStyleStreet, mapView,
          title);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
