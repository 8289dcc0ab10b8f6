/*
 * Wraps the view tree of the activity_seven_days_weather layout. inflate builds the tree from that
 * layout and passes its root to bind, which looks up each required child by ID and hands them all
 * to a private constructor that stores them in final fields. Callers then reach the views through
 * the public fields and the root through getRoot. Every view is found once, up front, so a missing
 * ID fails inside bind with the resource name in the message rather than later as a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

/**
 * Holds no state beyond the references captured in bind, and every field points into the single
 * tree under rootView.
 */
public final class ActivitySevenDaysWeatherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object as the public main
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Humidity;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * Declared as plain View, so the layout may use any view class under this ID without a cast
   * failing in bind.
   */
  @NonNull
  public final View bannerAdView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView humidityicon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCloud;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final ImageView rainicon;

  @NonNull
  public final RecyclerView recyTempDay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRain;

  @NonNull
  public final TextView txtCurretntWeek;

  @NonNull
  public final TextView txtTempe;

  @NonNull
  public final ImageView windicon;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null before it gets here.
   */
  private ActivitySevenDaysWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Humidity, @NonNull ConstraintLayout actionBar,
      @NonNull View bannerAdView, @NonNull RelativeLayout bannerLayout,
      @NonNull ImageView humidityicon, @NonNull ImageView imgBack, @NonNull ImageView imgCloud,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout mapContainer,
      @NonNull MaterialCardView materialCardView2, @NonNull ImageView rainicon,
      @NonNull RecyclerView recyTempDay, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView textView18, @NonNull TextView title,
      @NonNull TextView tvRain, @NonNull TextView txtCurretntWeek, @NonNull TextView txtTempe,
      @NonNull ImageView windicon) {
    this.rootView = rootView;
    this.Humidity = Humidity;
    this.actionBar = actionBar;
    this.bannerAdView = bannerAdView;
    this.bannerLayout = bannerLayout;
    this.humidityicon = humidityicon;
    this.imgBack = imgBack;
    this.imgCloud = imgCloud;
    this.main = main;
    this.mapContainer = mapContainer;
    this.materialCardView2 = materialCardView2;
    this.rainicon = rainicon;
    this.recyTempDay = recyTempDay;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView18 = textView18;
    this.title = title;
    this.tvRain = tvRain;
    this.txtCurretntWeek = txtCurretntWeek;
    this.txtTempe = txtTempe;
    this.windicon = windicon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySevenDaysWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySevenDaysWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; attaching is done by hand next, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_seven_days_weather, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySevenDaysWeatherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The order of the checks decides which ID is reported: if both img_back and windicon are
    // absent, id still holds R.id.img_back when the break runs, so only img_back is named.
    missingId: {
      id = R.id.Humidity;
      // Assigning the generic result to TextView casts it, so a view with this ID but another
      // class throws ClassCastException here instead of reaching the missing-view error.
      TextView Humidity = ViewBindings.findChildViewById(rootView, id);
      if (Humidity == null) {
        break missingId;
      }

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

      id = R.id.humidityicon;
      ImageView humidityicon = ViewBindings.findChildViewById(rootView, id);
      if (humidityicon == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cloud;
      ImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      // main is not looked up by ID; it is rootView itself, so main and getRoot() return the same
      // object, and the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapContainer;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.rainicon;
      ImageView rainicon = ViewBindings.findChildViewById(rootView, id);
      if (rainicon == null) {
        break missingId;
      }

      id = R.id.recy_temp_day;
      RecyclerView recyTempDay = ViewBindings.findChildViewById(rootView, id);
      if (recyTempDay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvRain;
      TextView tvRain = ViewBindings.findChildViewById(rootView, id);
      if (tvRain == null) {
        break missingId;
      }

      id = R.id.txt_curretnt_week;
      TextView txtCurretntWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtCurretntWeek == null) {
        break missingId;
      }

      id = R.id.txt_tempe;
      TextView txtTempe = ViewBindings.findChildViewById(rootView, id);
      if (txtTempe == null) {
        break missingId;
      }

      id = R.id.windicon;
      ImageView windicon = ViewBindings.findChildViewById(rootView, id);
      if (windicon == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; rootView is cast again for the private root
      // field.
      return new ActivitySevenDaysWeatherBinding((ConstraintLayout) rootView, Humidity, actionBar,
          bannerAdView, bannerLayout, humidityicon, imgBack, imgCloud, main, mapContainer,
          materialCardView2, rainicon, recyTempDay, scrollView, textView, textView18, title, tvRain,
          txtCurretntWeek, txtTempe, windicon);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding means a binding never carries a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
