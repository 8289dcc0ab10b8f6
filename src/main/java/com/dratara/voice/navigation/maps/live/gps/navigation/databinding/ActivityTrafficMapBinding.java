/*
 * Binds the traffic map screen layout (R.layout.activity_traffic_map) to typed references. These
 * include a Mapbox MapView, two MaterialCardViews, a ConstraintLayout, a RelativeLayout, and
 * several image and text views. Both inflate overloads inflate the layout and hand its root to
 * bind. bind checks nineteen child ids in a fixed order, then takes the root as main. The private
 * constructor stores them only when every one is found, so each field is non-null afterward. The
 * first missing id aborts binding with a NullPointerException carrying its resource name.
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

public final class ActivityTrafficMapBinding implements ViewBinding {
  /**
   * The same object as main, returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * This field is typed as plain View, so callers must cast it to use anything beyond View's own
   * methods.
   */
  @NonNull
  public final View bannerAdView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView congestedindicator;

  /**
   * This is an AppCompatImageView, unlike the other image fields, which are ImageView.
   */
  @NonNull
  public final AppCompatImageView currentLocation;

  @NonNull
  public final TextView heavyText;

  @NonNull
  public final ImageView heavyindicator;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The binding only stores this Mapbox MapView and makes no calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView normalText;

  @NonNull
  public final TextView slowerText;

  @NonNull
  public final ImageView slowerindicator;

  @NonNull
  public final TextView slowerthenNormal;

  @NonNull
  public final TextView title;

  /**
   * Shares its type with materialCardView, so only the ids R.id.trafficIndicators and
   * R.id.materialCardView tell the two apart.
   */
  @NonNull
  public final MaterialCardView trafficIndicators;

  @NonNull
  public final TextView tvDestination;

  /**
   * Argument order must match the call at the end of bind. Many parameters share ImageView or
   * TextView, so swapping two would still compile and bind the wrong views.
   */
  private ActivityTrafficMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull View bannerAdView,
      @NonNull RelativeLayout bannerLayout, @NonNull ImageView congestedindicator,
      @NonNull AppCompatImageView currentLocation, @NonNull TextView heavyText,
      @NonNull ImageView heavyindicator, @NonNull ImageView icBack, @NonNull ImageView imageView14,
      @NonNull ImageView indicatorImage, @NonNull ConstraintLayout main, @NonNull MapView mapView,
      @NonNull MaterialCardView materialCardView, @NonNull TextView normalText,
      @NonNull TextView slowerText, @NonNull ImageView slowerindicator,
      @NonNull TextView slowerthenNormal, @NonNull TextView title,
      @NonNull MaterialCardView trafficIndicators, @NonNull TextView tvDestination) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerAdView = bannerAdView;
    this.bannerLayout = bannerLayout;
    this.congestedindicator = congestedindicator;
    this.currentLocation = currentLocation;
    this.heavyText = heavyText;
    this.heavyindicator = heavyindicator;
    this.icBack = icBack;
    this.imageView14 = imageView14;
    this.indicatorImage = indicatorImage;
    this.main = main;
    this.mapView = mapView;
    this.materialCardView = materialCardView;
    this.normalText = normalText;
    this.slowerText = slowerText;
    this.slowerindicator = slowerindicator;
    this.slowerthenNormal = slowerthenNormal;
    this.title = title;
    this.trafficIndicators = trafficIndicators;
    this.tvDestination = tvDestination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's root and not the parent. Attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_traffic_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, a layout missing both
    // title and tvDestination reports only title, because tvDestination is never searched.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      // Any View subclass satisfies this lookup, so it can fail only by absence, never with
      // ClassCastException.
      View bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.congestedindicator;
      ImageView congestedindicator = ViewBindings.findChildViewById(rootView, id);
      if (congestedindicator == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      // The view the inflater creates for this id must be an AppCompatImageView or a subclass.
      // Otherwise the assignment throws ClassCastException.
      AppCompatImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.heavyText;
      TextView heavyText = ViewBindings.findChildViewById(rootView, id);
      if (heavyText == null) {
        break missingId;
      }

      id = R.id.heavyindicator;
      ImageView heavyindicator = ViewBindings.findChildViewById(rootView, id);
      if (heavyindicator == null) {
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

      id = R.id.indicatorImage;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      // The view with this id must be a Mapbox MapView or a subclass, or the assignment throws
      // ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      // This is one of two MaterialCardView lookups; a view of another class under this id fails
      // the assignment.
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.normalText;
      TextView normalText = ViewBindings.findChildViewById(rootView, id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.slowerText;
      TextView slowerText = ViewBindings.findChildViewById(rootView, id);
      if (slowerText == null) {
        break missingId;
      }

      id = R.id.slowerindicator;
      ImageView slowerindicator = ViewBindings.findChildViewById(rootView, id);
      if (slowerindicator == null) {
        break missingId;
      }

      id = R.id.slowerthenNormal;
      TextView slowerthenNormal = ViewBindings.findChildViewById(rootView, id);
      if (slowerthenNormal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trafficIndicators;
      MaterialCardView trafficIndicators = ViewBindings.findChildViewById(rootView, id);
      if (trafficIndicators == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object as main, so getRoot() and main
      // always refer to one view.
      return new ActivityTrafficMapBinding((ConstraintLayout) rootView, actionBar, bannerAdView,
          bannerLayout, congestedindicator, currentLocation, heavyText, heavyindicator, icBack,
          imageView14, indicatorImage, main, mapView, materialCardView, normalText, slowerText,
          slowerindicator, slowerthenNormal, title, trafficIndicators, tvDestination);
    }
    // Example: if every view through trafficIndicators exists but tvDestination is absent, id
    // holds R.id.tvDestination. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
