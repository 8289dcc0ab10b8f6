/*
 * Wraps the views of the activity_main layout in one holder with a typed, non-null field for each,
 * so callers never repeat id lookups. A caller inflates the layout through an inflate overload,
 * which hands the new tree to bind, or passes an existing tree to bind itself. bind resolves forty
 * children by id in a fixed order, takes the root by cast, and builds the holder through the
 * private constructor. If any child is missing, it throws a NullPointerException naming the first
 * absent id. After construction the holder only hands back the views it resolved.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

/**
 * Holds forty-one public view fields plus the private root. They are final and set once in the
 * constructor, so a holder always points at the tree it was bound to; binding a new tree needs a
 * new holder.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in main, so the two always refer to the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  /**
   * The layout gives this id a LottieAnimationView, as activity_languages does for its own
   * ad_animation.
   */
  @NonNull
  public final LottieAnimationView adAnimation;

  @NonNull
  public final LinearLayout altimeterlayout;

  /**
   * In this layout bannerLayout is a LinearLayout, while activity_languages uses a RelativeLayout
   * under the same id name. Code that handles both holders cannot treat the two fields as one
   * type.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ConstraintLayout bottomNative;

  @NonNull
  public final FrameLayout bottomNativeAd;

  @NonNull
  public final LinearLayout compasslayout;

  @NonNull
  public final LinearLayout famousplacesLayout;

  /**
   * featurelayouts and featureslayout are separate ids that differ by one letter; each must stay
   * in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout featurelayouts;

  @NonNull
  public final ConstraintLayout featureslayout;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Filled from the root by cast rather than by lookup, so it is identical to the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout mapfunctionalitylayout;

  @NonNull
  public final TextView moreFeaturesText;

  @NonNull
  public final LinearLayout mylocationlayout;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final LinearLayout nearbyplacesLayout;

  @NonNull
  public final LinearLayout numberlocatorlayout;

  @NonNull
  public final LinearLayout satelliteMapLayout;

  /**
   * The lookup casts the found view to ScrollView. If the id exists but sits on a view of another
   * class, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final LinearLayout speedometerlayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toplayout;

  @NonNull
  public final LinearLayout trafficMapLayout;

  @NonNull
  public final TextView tvAltimeter;

  @NonNull
  public final TextView tvCompass;

  @NonNull
  public final TextView tvFamous;

  @NonNull
  public final TextView tvMyLoc;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvNumberLoc;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvSpeedMeter;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWidget;

  /**
   * Resolved like the other children. It is just the ViewPager2 found under this id; the holder
   * attaches no adapter or pages.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout wetherlayout;

  @NonNull
  public final LinearLayout widgetlayout;

  /**
   * Private, so every instance comes from bind. Its arguments arrive in the same order as the
   * fields; since many share a type, swapping two of them would still compile but wire the wrong
   * view to a field.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull LottieAnimationView adAnimation,
      @NonNull LinearLayout altimeterlayout, @NonNull LinearLayout bannerLayout,
      @NonNull ConstraintLayout bottomNative, @NonNull FrameLayout bottomNativeAd,
      @NonNull LinearLayout compasslayout, @NonNull LinearLayout famousplacesLayout,
      @NonNull ConstraintLayout featurelayouts, @NonNull ConstraintLayout featureslayout,
      @NonNull ImageView ivPremium, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout mapfunctionalitylayout, @NonNull TextView moreFeaturesText,
      @NonNull LinearLayout mylocationlayout, @NonNull LinearLayout navigationLayout,
      @NonNull LinearLayout nearbyplacesLayout, @NonNull LinearLayout numberlocatorlayout,
      @NonNull LinearLayout satelliteMapLayout, @NonNull ScrollView scrollView,
      @NonNull ImageView settings, @NonNull LinearLayout speedometerlayout,
      @NonNull LinearLayout tabLayout, @NonNull TextView title, @NonNull ConstraintLayout toplayout,
      @NonNull LinearLayout trafficMapLayout, @NonNull TextView tvAltimeter,
      @NonNull TextView tvCompass, @NonNull TextView tvFamous, @NonNull TextView tvMyLoc,
      @NonNull TextView tvNavigation, @NonNull TextView tvNearby, @NonNull TextView tvNumberLoc,
      @NonNull TextView tvSatellite, @NonNull TextView tvSpeedMeter, @NonNull TextView tvTraffic,
      @NonNull TextView tvWeather, @NonNull TextView tvWidget, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout wetherlayout, @NonNull LinearLayout widgetlayout) {
    // Each parameter is stored without checks, because bind has already rejected a null for every
    // one of them.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adAnimation = adAnimation;
    this.altimeterlayout = altimeterlayout;
    this.bannerLayout = bannerLayout;
    this.bottomNative = bottomNative;
    this.bottomNativeAd = bottomNativeAd;
    this.compasslayout = compasslayout;
    this.famousplacesLayout = famousplacesLayout;
    this.featurelayouts = featurelayouts;
    this.featureslayout = featureslayout;
    this.ivPremium = ivPremium;
    this.main = main;
    this.mapfunctionalitylayout = mapfunctionalitylayout;
    this.moreFeaturesText = moreFeaturesText;
    this.mylocationlayout = mylocationlayout;
    this.navigationLayout = navigationLayout;
    this.nearbyplacesLayout = nearbyplacesLayout;
    this.numberlocatorlayout = numberlocatorlayout;
    this.satelliteMapLayout = satelliteMapLayout;
    this.scrollView = scrollView;
    this.settings = settings;
    this.speedometerlayout = speedometerlayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toplayout = toplayout;
    this.trafficMapLayout = trafficMapLayout;
    this.tvAltimeter = tvAltimeter;
    this.tvCompass = tvCompass;
    this.tvFamous = tvFamous;
    this.tvMyLoc = tvMyLoc;
    this.tvNavigation = tvNavigation;
    this.tvNearby = tvNearby;
    this.tvNumberLoc = tvNumberLoc;
    this.tvSatellite = tvSatellite;
    this.tvSpeedMeter = tvSpeedMeter;
    this.tvTraffic = tvTraffic;
    this.tvWeather = tvWeather;
    this.tvWidget = tvWidget;
    this.viewPager = viewPager;
    this.wetherlayout = wetherlayout;
    this.widgetlayout = widgetlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. It is the view to pass to setContentView or to check
    // against a container after inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must place it, usually through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so with a parent the root still gets that parent's layout
    // params, and bind receives the new root instead of the parent the inflater would return on
    // attach.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent set to true needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first id that could not be
    // found. If tvCompass and widgetlayout were both absent, the checks stop at tvCompass, and the
    // later lookups never run.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById returns its result typed to the variable, so a view with a matching id
      // but a different class fails at this assignment.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ad_animation;
      LottieAnimationView adAnimation = ViewBindings.findChildViewById(rootView, id);
      if (adAnimation == null) {
        break missingId;
      }

      id = R.id.altimeterlayout;
      LinearLayout altimeterlayout = ViewBindings.findChildViewById(rootView, id);
      if (altimeterlayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottomNative;
      ConstraintLayout bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }

      id = R.id.bottomNativeAd;
      FrameLayout bottomNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomNativeAd == null) {
        break missingId;
      }

      id = R.id.compasslayout;
      LinearLayout compasslayout = ViewBindings.findChildViewById(rootView, id);
      if (compasslayout == null) {
        break missingId;
      }

      id = R.id.famousplacesLayout;
      LinearLayout famousplacesLayout = ViewBindings.findChildViewById(rootView, id);
      if (famousplacesLayout == null) {
        break missingId;
      }

      id = R.id.featurelayouts;
      ConstraintLayout featurelayouts = ViewBindings.findChildViewById(rootView, id);
      if (featurelayouts == null) {
        break missingId;
      }

      id = R.id.featureslayout;
      ConstraintLayout featureslayout = ViewBindings.findChildViewById(rootView, id);
      if (featureslayout == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById only looks below it. A root
      // of another class throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapfunctionalitylayout;
      ConstraintLayout mapfunctionalitylayout = ViewBindings.findChildViewById(rootView, id);
      if (mapfunctionalitylayout == null) {
        break missingId;
      }

      id = R.id.more_features_text;
      TextView moreFeaturesText = ViewBindings.findChildViewById(rootView, id);
      if (moreFeaturesText == null) {
        break missingId;
      }

      id = R.id.mylocationlayout;
      LinearLayout mylocationlayout = ViewBindings.findChildViewById(rootView, id);
      if (mylocationlayout == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.nearbyplacesLayout;
      LinearLayout nearbyplacesLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyplacesLayout == null) {
        break missingId;
      }

      id = R.id.numberlocatorlayout;
      LinearLayout numberlocatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (numberlocatorlayout == null) {
        break missingId;
      }

      id = R.id.satelliteMapLayout;
      LinearLayout satelliteMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (satelliteMapLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.speedometerlayout;
      LinearLayout speedometerlayout = ViewBindings.findChildViewById(rootView, id);
      if (speedometerlayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Looked up like every other child. A view with this id must exist below the root, or bind
      // stops here with id holding it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toplayout;
      ConstraintLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.trafficMapLayout;
      LinearLayout trafficMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficMapLayout == null) {
        break missingId;
      }

      id = R.id.tvAltimeter;
      TextView tvAltimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvAltimeter == null) {
        break missingId;
      }

      id = R.id.tvCompass;
      TextView tvCompass = ViewBindings.findChildViewById(rootView, id);
      if (tvCompass == null) {
        break missingId;
      }

      id = R.id.tvFamous;
      TextView tvFamous = ViewBindings.findChildViewById(rootView, id);
      if (tvFamous == null) {
        break missingId;
      }

      id = R.id.tvMyLoc;
      TextView tvMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLoc == null) {
        break missingId;
      }

      id = R.id.tvNavigation;
      TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tvNearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tvNumberLoc;
      TextView tvNumberLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberLoc == null) {
        break missingId;
      }

      id = R.id.tvSatellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tvSpeedMeter;
      TextView tvSpeedMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMeter == null) {
        break missingId;
      }

      id = R.id.tvTraffic;
      TextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tvWidget;
      TextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wetherlayout;
      LinearLayout wetherlayout = ViewBindings.findChildViewById(rootView, id);
      if (wetherlayout == null) {
        break missingId;
      }

      // Last check in the sequence; once it passes, every argument the constructor needs is
      // non-null.
      id = R.id.widgetlayout;
      LinearLayout widgetlayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetlayout == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as main, which is why the two fields always match.
      return new ActivityMainBinding((ConstraintLayout) rootView, actionBar, adAnimation,
          altimeterlayout, bannerLayout, bottomNative, bottomNativeAd, compasslayout,
          famousplacesLayout, featurelayouts, featureslayout, ivPremium, main, mapfunctionalitylayout,
          moreFeaturesText, mylocationlayout, navigationLayout, nearbyplacesLayout, numberlocatorlayout,
          satelliteMapLayout, scrollView, settings, speedometerlayout, tabLayout, title, toplayout,
          trafficMapLayout, tvAltimeter, tvCompass, tvFamous, tvMyLoc, tvNavigation, tvNearby,
          tvNumberLoc, tvSatellite, tvSpeedMeter, tvTraffic, tvWeather, tvWidget, viewPager, wetherlayout,
          widgetlayout);
    }
    // Reached only through a break. It turns the numeric id left in id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
