/*
 * Binds the activity_route_draw layout to typed fields for its map, mode rows, zoom icons and
 * start button. inflate builds the view tree from the layout resource and delegates to bind. bind
 * resolves each required child by id in a fixed order and passes them to the private constructor,
 * which stores them in final fields that are never reassigned. getRoot returns the top
 * ConstraintLayout, and the field main points to that same object. A layout missing any of these
 * ids makes bind throw instead of returning a partly filled binding.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;
import com.mapbox.maps.MapView;

/**
 * Field names are the camel-case form of the layout ids, for example R.id.car_icon fills carIcon
 * and R.id.iv_layers_exp fills ivLayersExp; minusicon and plusicon keep their all-lowercase ids.
 */
public final class ActivityRouteDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final LinearLayout bikeLayout;

  @NonNull
  public final AppCompatImageView carIcon;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final TextView carText;

  @NonNull
  public final AppCompatImageView cycleIcon;

  @NonNull
  public final TextView cycleText;

  @NonNull
  public final ImageView ivLayersExp;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as the private root; kept as a public field because the root carries the id main
   * in the layout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView minusicon;

  @NonNull
  public final ImageView plusicon;

  @NonNull
  public final AppCompatButton startNavigation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final AppCompatImageView walkIcon;

  @NonNull
  public final LinearLayout walkLayout;

  @NonNull
  public final TextView walkText;

  private ActivityRouteDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull LinearLayout bikeLayout,
      @NonNull AppCompatImageView carIcon, @NonNull LinearLayout carLayout,
      @NonNull TextView carText, @NonNull AppCompatImageView cycleIcon,
      @NonNull TextView cycleText, @NonNull ImageView ivLayersExp,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout main, @NonNull MapView mapView,
      @NonNull MaterialCardView materialCardView, @NonNull ImageView minusicon,
      @NonNull ImageView plusicon, @NonNull AppCompatButton startNavigation,
      @NonNull TextView tvDistance, @NonNull AppCompatImageView walkIcon,
      @NonNull LinearLayout walkLayout, @NonNull TextView walkText) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bikeLayout = bikeLayout;
    this.carIcon = carIcon;
    this.carLayout = carLayout;
    this.carText = carText;
    this.cycleIcon = cycleIcon;
    this.cycleText = cycleText;
    this.ivLayersExp = ivLayersExp;
    this.linearLayout = linearLayout;
    this.main = main;
    this.mapView = mapView;
    this.materialCardView = materialCardView;
    this.minusicon = minusicon;
    this.plusicon = plusicon;
    this.startNavigation = startNavigation;
    this.tvDistance = tvDistance;
    this.walkIcon = walkIcon;
    this.walkLayout = walkLayout;
    this.walkText = walkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater only uses parent for layout params;
    // the manual addView below does the attaching, and calls parent directly, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_route_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDrawBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labeled block: each step stores the id it is about to look up, so breaking out leaves id set
    // to the first missing view. With 18 lookups in field order, if everything through
    // linearLayout exists but mapView does not, id is R.id.mapView and only that one is reported.
    missingId: {
      id = R.id.bannerLayout;
      // findChildViewById returns a generic type, so a layout widget of a different class from the
      // declared one fails with ClassCastException at this assignment, not with the missing-view
      // error.
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bike_layout;
      LinearLayout bikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikeLayout == null) {
        break missingId;
      }

      id = R.id.car_icon;
      AppCompatImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.car_layout;
      LinearLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.car_text;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.cycle_icon;
      AppCompatImageView cycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (cycleIcon == null) {
        break missingId;
      }

      id = R.id.cycle_text;
      TextView cycleText = ViewBindings.findChildViewById(rootView, id);
      if (cycleText == null) {
        break missingId;
      }

      id = R.id.iv_layers_exp;
      ImageView ivLayersExp = ViewBindings.findChildViewById(rootView, id);
      if (ivLayersExp == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched; if the layout's top element is not a
      // ConstraintLayout this throws ClassCastException before any later lookup.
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

      id = R.id.startNavigation;
      AppCompatButton startNavigation = ViewBindings.findChildViewById(rootView, id);
      if (startNavigation == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.walk_icon;
      AppCompatImageView walkIcon = ViewBindings.findChildViewById(rootView, id);
      if (walkIcon == null) {
        break missingId;
      }

      id = R.id.walk_layout;
      LinearLayout walkLayout = ViewBindings.findChildViewById(rootView, id);
      if (walkLayout == null) {
        break missingId;
      }

      id = R.id.walk_text;
      TextView walkText = ViewBindings.findChildViewById(rootView, id);
      if (walkText == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed; the root is passed as both rootView and main.
      return new ActivityRouteDrawBinding((ConstraintLayout) rootView, bannerLayout, bikeLayout,
          carIcon, carLayout, carText, cycleIcon, cycleText, ivLayersExp, linearLayout, main,
          mapView, materialCardView, minusicon, plusicon, startNavigation, tvDistance, walkIcon,
          walkLayout, walkText);
    }
    // Runs only after a break; getResourceName converts the numeric id into its package:type/name
    // form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
