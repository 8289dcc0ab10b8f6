/*
 * Gives typed access to the views of the activity_my_location layout, so callers don't do their
 * own id lookups. Both inflate overloads inflate the layout and pass its root to bind. A caller
 * may also hand an already inflated root straight to bind. bind resolves every required child
 * under that root and builds an instance only when all are found; otherwise it throws and no
 * instance exists. The root is kept once as the private root returned by getRoot and again as the
 * public field main.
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

public final class ActivityMyLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final View bannerAdView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView currentAddress;

  @NonNull
  public final AppCompatImageView currentLocation;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgTxt;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView title;

  /**
   * Private so that an instance can only come from bind, after every child passed to it has been
   * checked as non-null.
   */
  private ActivityMyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull View bannerAdView,
      @NonNull RelativeLayout bannerLayout, @NonNull ImageView copy,
      @NonNull TextView currentAddress, @NonNull AppCompatImageView currentLocation,
      @NonNull ImageView icBack, @NonNull ImageView imgTxt, @NonNull View lineDivider,
      @NonNull ConstraintLayout main, @NonNull MapView mapView,
      @NonNull MaterialCardView materialCardView, @NonNull ImageView share,
      @NonNull TextView textView11, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerAdView = bannerAdView;
    this.bannerLayout = bannerLayout;
    this.copy = copy;
    this.currentAddress = currentAddress;
    this.currentLocation = currentLocation;
    this.icBack = icBack;
    this.imgTxt = imgTxt;
    this.lineDivider = lineDivider;
    this.main = main;
    this.mapView = mapView;
    this.materialCardView = materialCardView;
    this.share = share;
    this.textView11 = textView11;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a parent and is left
    // unattached; the caller places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attachToRoot is always false here, so the parent only supplies layout
    // params. The addView below does any attaching, so passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLocationBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view about to be searched, so after a break it still
    // names the view that was not found.
    int id;
    // Lookups run in a fixed order inside this labeled block, and the first null jumps past the
    // return to the throw below. For example, if actionBar and bannerAdView are found but
    // bannerLayout is not, id is R.id.bannerLayout when control leaves the block, and later views
    // are never searched.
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

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.currentAddress;
      TextView currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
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

      id = R.id.img_txt;
      ImageView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The root is the main view itself, so it is cast rather than searched for. A root that is
      // not a ConstraintLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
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

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets all fields carry
      // @NonNull.
      return new ActivityMyLocationBinding((ConstraintLayout) rootView, actionBar, bannerAdView,
          bannerLayout, copy, currentAddress, currentLocation, icBack, imgTxt, lineDivider,
          main, mapView, materialCardView, share, textView11, title);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
