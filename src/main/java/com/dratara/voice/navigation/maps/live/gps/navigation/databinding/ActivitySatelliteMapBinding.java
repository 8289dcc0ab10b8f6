/*
 * Holds typed references to the views of the satellite map screen layout, built either by
 * inflating that layout or by binding a root view that is already inflated. Both inflate overloads
 * end in bind, which looks up each required child by resource id and passes them all to the
 * private constructor, so every instance has all its view fields non-null. The root view serves as
 * both rootView and main. If any looked-up child is absent, bind throws instead of returning a
 * partial binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;
import com.mapbox.maps.MapView;

public final class ActivitySatelliteMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in main, so the two always refer to
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final View bannerAdView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final AppCompatImageView currentLocation;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDestination;

  /**
   * Only bind calls this, after all ten child lookups have succeeded, so no instance can exist
   * with an absent view.
   */
  private ActivitySatelliteMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull View bannerAdView,
      @NonNull RelativeLayout bannerLayout, @NonNull AppCompatImageView currentLocation,
      @NonNull ImageView icBack, @NonNull ImageView imageView14, @NonNull ConstraintLayout main,
      @NonNull MapView mapView, @NonNull MaterialCardView materialCardView,
      @NonNull TextView title, @NonNull TextView tvDestination) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerAdView = bannerAdView;
    this.bannerLayout = bannerLayout;
    this.currentLocation = currentLocation;
    this.icBack = icBack;
    this.imageView14 = imageView14;
    this.main = main;
    this.mapView = mapView;
    this.materialCardView = materialCardView;
    this.title = title;
    this.tvDestination = tvDestination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatelliteMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached; the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatelliteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build layout params; attaching
    // happens below, and a true attachToParent needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_satellite_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySatelliteMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource id.
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds the id of
    // the first view not found, and views after it are never checked. For example, if imageView14
    // is absent, the first five lookups succeed, id is R.id.imageView14 at the break, and the
    // exception names that resource.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      View bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      AppCompatImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // The root itself is taken as main rather than searched for, so it needs no null check; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the rootView
      // field.
      return new ActivitySatelliteMapBinding((ConstraintLayout) rootView, actionBar, bannerAdView,
          bannerLayout, currentLocation, icBack, imageView14, main, mapView, materialCardView,
          title, tvDestination);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
