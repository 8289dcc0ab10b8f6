/*
 * Binds the itemview_viewpager page: a ConstraintLayout root with twenty named child views, among
 * them nested layouts such as premiumLayout, priceLayout, weatherLayout, weatherbgtop and
 * cameragpsenable, and an animation view. Inflate builds the tree and delegates to bind, which
 * resolves the children one by one. bind either returns a fully populated binding or throws on the
 * first missing id. The binding holds nothing but these final references, so every field is
 * non-null once construction succeeds.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ItemviewViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final LinearLayout cameragpsenable;

  @NonNull
  public final ImageView cameraicon;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final TextView currentAddress;

  @NonNull
  public final TextView currentLocation;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under img_cloud must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgCloud;

  @NonNull
  public final ImageView locationicon;

  /**
   * Declared with the animation library's own view class, so the element under lottie_view must be
   * a LottieAnimationView for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView permissionbtn;

  /**
   * Found among rootView's descendants, so it is a different view from rootView. The same holds
   * for weatherLayout and weatherbgtop.
   */
  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tempC;

  @NonNull
  public final TextView texticon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView txtTemp;

  @NonNull
  public final TextView unlock;

  @NonNull
  public final ConstraintLayout weatherLayout;

  @NonNull
  public final ConstraintLayout weatherbgtop;

  /**
   * Parameter order must match the argument list in bind exactly. Ten parameters share the
   * TextView type, so swapping two of them still compiles but wires each field to the wrong view.
   */
  private ItemviewViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull LinearLayout cameragpsenable,
      @NonNull ImageView cameraicon, @NonNull ImageView crown, @NonNull TextView currentAddress,
      @NonNull TextView currentLocation, @NonNull AppCompatImageView imgCloud,
      @NonNull ImageView locationicon, @NonNull LottieAnimationView lottieView,
      @NonNull TextView permissionbtn, @NonNull ConstraintLayout premiumLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView tempC, @NonNull TextView texticon,
      @NonNull TextView tvPrice, @NonNull TextView tvWeather, @NonNull TextView txtTemp,
      @NonNull TextView unlock, @NonNull ConstraintLayout weatherLayout,
      @NonNull ConstraintLayout weatherbgtop) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.cameragpsenable = cameragpsenable;
    this.cameraicon = cameraicon;
    this.crown = crown;
    this.currentAddress = currentAddress;
    this.currentLocation = currentLocation;
    this.imgCloud = imgCloud;
    this.locationicon = locationicon;
    this.lottieView = lottieView;
    this.permissionbtn = permissionbtn;
    this.premiumLayout = premiumLayout;
    this.priceLayout = priceLayout;
    this.tempC = tempC;
    this.texticon = texticon;
    this.tvPrice = tvPrice;
    this.tvWeather = tvWeather;
    this.txtTemp = txtTemp;
    this.unlock = unlock;
    this.weatherLayout = weatherLayout;
    this.weatherbgtop = weatherbgtop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the page root, not parent, is returned and bound. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.itemview_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewViewpagerBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the twenty lookups. After a break it therefore identifies
    // the first view that could not be found, and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      // Lookups run in the order below. For example, if both crown and unlock are missing, crown
      // is checked fourth, long before unlock, and only crown appears in the error.
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cameragpsenable;
      LinearLayout cameragpsenable = ViewBindings.findChildViewById(rootView, id);
      if (cameragpsenable == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageView cameraicon = ViewBindings.findChildViewById(rootView, id);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.currentAddress;
      TextView currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      // The lookup uses the img_cloud id but stores the result in imgCloud. Ids here mix
      // underscore and camelCase forms (lottie_view, price_layout, tv_price, txt_temp), so
      // renaming a layout id means editing the matching line in this method.
      id = R.id.img_cloud;
      AppCompatImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      id = R.id.locationicon;
      ImageView locationicon = ViewBindings.findChildViewById(rootView, id);
      if (locationicon == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.permissionbtn;
      TextView permissionbtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionbtn == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      ConstraintLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tempC;
      TextView tempC = ViewBindings.findChildViewById(rootView, id);
      if (tempC == null) {
        break missingId;
      }

      id = R.id.texticon;
      TextView texticon = ViewBindings.findChildViewById(rootView, id);
      if (texticon == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.txt_temp;
      TextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      id = R.id.unlock;
      TextView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.weatherLayout;
      ConstraintLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weatherbgtop;
      ConstraintLayout weatherbgtop = ViewBindings.findChildViewById(rootView, id);
      if (weatherbgtop == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new ItemviewViewpagerBinding((ConstraintLayout) rootView, btnSubscribe, cameragpsenable,
          cameraicon, crown, currentAddress, currentLocation, imgCloud, locationicon, lottieView,
          permissionbtn, premiumLayout, priceLayout, tempC, texticon, tvPrice, tvWeather, txtTemp,
          unlock, weatherLayout, weatherbgtop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, the message ends in id/tvWeather when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
