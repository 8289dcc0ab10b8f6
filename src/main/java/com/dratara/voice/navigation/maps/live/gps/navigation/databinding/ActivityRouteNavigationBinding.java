/*
 * Binds the activity_route_navigation layout to typed fields for its action bar, address and
 * destination texts, map, card and banner area. inflate creates the view tree from the layout
 * resource and passes its root to bind. bind resolves each required child by id, one after
 * another, and the private constructor stores them in final fields. bind either returns a binding
 * with every field non-null or throws a NullPointerException naming the first id it could not
 * find. getRoot returns the top ConstraintLayout, which is also exposed as main.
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

/**
 * Field names mirror the layout ids, with snake-case ids turned into camel case, for example
 * R.id.img_txt fills imgTxt; names such as imageView13 and textView16 are the ids as they stand.
 */
public final class ActivityRouteNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * Typed as plain View, so bind accepts any widget class under this id and callers must cast to
   * reach type-specific methods.
   */
  @NonNull
  public final View bannerAdView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView currentAddress;

  @NonNull
  public final AppCompatImageView currentLocation;

  @NonNull
  public final ImageView dialogcriss;

  @NonNull
  public final TextView findroutetext;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imgTxt;

  @NonNull
  public final ImageView lineDivider;

  /**
   * Same object as the private root, filled by casting rather than lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDestination;

  private ActivityRouteNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull View bannerAdView,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView currentAddress,
      @NonNull AppCompatImageView currentLocation, @NonNull ImageView dialogcriss,
      @NonNull TextView findroutetext, @NonNull ImageView icBack, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imgTxt, @NonNull ImageView lineDivider,
      @NonNull ConstraintLayout main, @NonNull MapView mapView,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView title, @NonNull TextView tvDestination) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bannerAdView = bannerAdView;
    this.bannerLayout = bannerLayout;
    this.currentAddress = currentAddress;
    this.currentLocation = currentLocation;
    this.dialogcriss = dialogcriss;
    this.findroutetext = findroutetext;
    this.icBack = icBack;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imgTxt = imgTxt;
    this.lineDivider = lineDivider;
    this.main = main;
    this.mapView = mapView;
    this.materialCardView = materialCardView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.title = title;
    this.tvDestination = tvDestination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so parent only supplies layout params; the attach is done manually
    // below, and because it calls addView on parent, a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional addView, so a missing id throws after the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRouteNavigationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Every step assigns id before its lookup, so after a break id names the failed view. For
    // example, if the first four views exist but currentLocation does not, id is
    // R.id.currentLocation and the remaining lookups never run.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      // The generic lookup infers View here, so this check only tests that some view carries the
      // id, not its class.
      View bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.currentAddress;
      TextView currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      // AppCompatImageView is the declared class; a different widget under this id fails with
      // ClassCastException at this assignment, not with the missing-view error.
      AppCompatImageView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.dialogcriss;
      ImageView dialogcriss = ViewBindings.findChildViewById(rootView, id);
      if (dialogcriss == null) {
        break missingId;
      }

      id = R.id.findroutetext;
      TextView findroutetext = ViewBindings.findChildViewById(rootView, id);
      if (findroutetext == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.img_txt;
      ImageView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      ImageView lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The root is cast, not searched; a top element other than ConstraintLayout throws
      // ClassCastException here.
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

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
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

      // Reached only when all 18 lookups succeed; the root is passed both as rootView and as main.
      return new ActivityRouteNavigationBinding((ConstraintLayout) rootView, actionBar, bannerAdView,
          bannerLayout, currentAddress, currentLocation, dialogcriss, findroutetext, icBack,
          imageView13, imageView14, imgTxt, lineDivider, main, mapView, materialCardView,
          textView16, textView17, title, tvDestination);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
