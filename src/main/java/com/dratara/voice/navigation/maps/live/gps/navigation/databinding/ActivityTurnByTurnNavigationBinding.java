/*
 * Binds the turn-by-turn navigation screen layout (R.layout.activity_turn_by_turn_navigation) to
 * typed references. These include a Mapbox MapView, a RecyclerView, a RelativeLayout, two
 * ConstraintLayouts, and several image and text views. Both inflate overloads produce the root and
 * hand it to bind. bind resolves eighteen child ids in a fixed order and uses the root itself as
 * main. The private constructor runs only after all of them are found, so every public field is
 * non-null. A missing id ends bind with a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;
import com.mapbox.maps.MapView;

public final class ActivityTurnByTurnNavigationBinding implements ViewBinding {
  /**
   * The same object as main, returned through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  /**
   * A ConstraintLayout child found by id, distinct from the root even though it shares the root's
   * class.
   */
  @NonNull
  public final ConstraintLayout bannerNavigationLayout;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLayersExp;

  @NonNull
  public final ImageView ivRecenterNav;

  @NonNull
  public final ImageView ivSppedMeter;

  @NonNull
  public final ImageView ivType;

  /**
   * Typed as AppCompatImageView, while the other image fields are ImageView.
   */
  @NonNull
  public final AppCompatImageView ivVolume;

  @NonNull
  public final ImageView locationshare;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView minusicon;

  @NonNull
  public final ImageView plusicon;

  /**
   * Only the view is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerViewSteps;

  /**
   * Another ConstraintLayout found by id; like bannerNavigationLayout, it is a child and not the
   * root.
   */
  @NonNull
  public final ConstraintLayout tripProgressCard;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSpeedMeter;

  @NonNull
  public final TextView tvTime;

  /**
   * The order must match the call at the end of bind. Many ImageView and TextView parameters are
   * adjacent, so a swap would compile and bind the wrong views.
   */
  private ActivityTurnByTurnNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull ConstraintLayout bannerNavigationLayout,
      @NonNull ImageView ivFinish, @NonNull ImageView ivLayersExp, @NonNull ImageView ivRecenterNav,
      @NonNull ImageView ivSppedMeter, @NonNull ImageView ivType,
      @NonNull AppCompatImageView ivVolume, @NonNull ImageView locationshare,
      @NonNull ConstraintLayout main, @NonNull MapView mapView, @NonNull ImageView minusicon,
      @NonNull ImageView plusicon, @NonNull RecyclerView recyclerViewSteps,
      @NonNull ConstraintLayout tripProgressCard, @NonNull TextView tvBanner,
      @NonNull TextView tvDistance, @NonNull TextView tvSpeedMeter, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerNavigationLayout = bannerNavigationLayout;
    this.ivFinish = ivFinish;
    this.ivLayersExp = ivLayersExp;
    this.ivRecenterNav = ivRecenterNav;
    this.ivSppedMeter = ivSppedMeter;
    this.ivType = ivType;
    this.ivVolume = ivVolume;
    this.locationshare = locationshare;
    this.main = main;
    this.mapView = mapView;
    this.minusicon = minusicon;
    this.plusicon = plusicon;
    this.recyclerViewSteps = recyclerViewSteps;
    this.tripProgressCard = tripProgressCard;
    this.tvBanner = tvBanner;
    this.tvDistance = tvDistance;
    this.tvSpeedMeter = tvSpeedMeter;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnByTurnNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnByTurnNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind expects.
    // Attaching to the parent is done below instead.
    View root = inflater.inflate(R.layout.activity_turn_by_turn_navigation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnByTurnNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each lookup before it runs, so a break leaves it on the first missing view.
    // Several ids use underscores, as in R.id.iv_finish, while the matching locals use camelCase.
    // The lookup itself depends only on the R constant.
    missingId: {
      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerNavigationLayout;
      ConstraintLayout bannerNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerNavigationLayout == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_layers_exp;
      ImageView ivLayersExp = ViewBindings.findChildViewById(rootView, id);
      if (ivLayersExp == null) {
        break missingId;
      }

      id = R.id.iv_recenter_nav;
      ImageView ivRecenterNav = ViewBindings.findChildViewById(rootView, id);
      if (ivRecenterNav == null) {
        break missingId;
      }

      id = R.id.iv_spped_meter;
      ImageView ivSppedMeter = ViewBindings.findChildViewById(rootView, id);
      if (ivSppedMeter == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      // The view the inflater creates for R.id.iv_volume must be an AppCompatImageView or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.locationshare;
      ImageView locationshare = ViewBindings.findChildViewById(rootView, id);
      if (locationshare == null) {
        break missingId;
      }

      // No search is made for main. The root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      // The view with this id must be a Mapbox MapView or a subclass, or the assignment throws
      // ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.minusicon;
      ImageView minusicon = ViewBindings.findChildViewById(rootView, id);
      if (minusicon == null) {
        break missingId;
      }

      id = R.id.plusicon;
      ImageView plusicon = ViewBindings.findChildViewById(rootView, id);
      if (plusicon == null) {
        break missingId;
      }

      id = R.id.recyclerViewSteps;
      // This must be a RecyclerView or a subclass; a different view class under this id fails the
      // assignment.
      RecyclerView recyclerViewSteps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSteps == null) {
        break missingId;
      }

      id = R.id.tripProgressCard;
      ConstraintLayout tripProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressCard == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvSpeedMeter;
      TextView tvSpeedMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMeter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups return non-null. rootView and main are passed as
      // the same object.
      return new ActivityTurnByTurnNavigationBinding((ConstraintLayout) rootView, bannerLayout,
          bannerNavigationLayout, ivFinish, ivLayersExp, ivRecenterNav, ivSppedMeter, ivType,
          ivVolume, locationshare, main, mapView, minusicon, plusicon, recyclerViewSteps,
          tripProgressCard, tvBanner, tvDistance, tvSpeedMeter, tvTime);
    }
    // Example: if every view through tv_distance exists but tvSpeedMeter is absent, id holds
    // R.id.tvSpeedMeter, and tv_time is never looked up. The message names tvSpeedMeter's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
