/*
 * Wraps the views of the activity_languages layout in one holder with typed fields, so callers
 * never repeat id lookups. Callers either use inflate, which builds the tree and passes its root
 * to bind, or pass an existing tree to bind directly. bind resolves every required child by id
 * and, if any is absent, throws a NullPointerException naming the first one missing. getRoot then
 * returns the top ConstraintLayout for setContentView or for adding to a container.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind stores the same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView adAnimation;

  @NonNull
  public final FrameLayout adLayoutOnBoarding;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView changeLanguage;

  @NonNull
  public final ConstraintLayout intoNativead;

  @NonNull
  public final RecyclerView languageRecyclerView;

  /**
   * Filled by casting the root rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView titleMobileToPc;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so bind is the only way to get an instance, and its null checks are what make the
   * NonNull annotations hold.
   */
  private ActivityLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView adAnimation, @NonNull FrameLayout adLayoutOnBoarding,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView btnApply,
      @NonNull TextView changeLanguage, @NonNull ConstraintLayout intoNativead,
      @NonNull RecyclerView languageRecyclerView, @NonNull ConstraintLayout main,
      @NonNull TextView titleMobileToPc, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.adAnimation = adAnimation;
    this.adLayoutOnBoarding = adLayoutOnBoarding;
    this.bannerLayout = bannerLayout;
    this.btnApply = btnApply;
    this.changeLanguage = changeLanguage;
    this.intoNativead = intoNativead;
    this.languageRecyclerView = languageRecyclerView;
    this.main = main;
    this.titleMobileToPc = titleMobileToPc;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so with a parent the root still gets that parent's layout
    // params, and bind receives the new root instead of the parent the inflater would return on
    // attach.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    // attachToParent set to true needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves id holding the first id
    // not found. If btnApply and topLayout were both absent, the search stops at btnApply and only
    // that id is reported.
    missingId: {
      id = R.id.ad_animation;
      LottieAnimationView adAnimation = ViewBindings.findChildViewById(rootView, id);
      if (adAnimation == null) {
        break missingId;
      }

      id = R.id.adLayoutOnBoarding;
      FrameLayout adLayoutOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutOnBoarding == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.changeLanguage;
      TextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.intoNativead;
      ConstraintLayout intoNativead = ViewBindings.findChildViewById(rootView, id);
      if (intoNativead == null) {
        break missingId;
      }

      id = R.id.language_recyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      // The root is taken by a cast, not by findChildViewById, which only searches its
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here instead
      // of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_mobileToPc;
      TextView titleMobileToPc = ViewBindings.findChildViewById(rootView, id);
      if (titleMobileToPc == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityLanguagesBinding((ConstraintLayout) rootView, adAnimation,
          adLayoutOnBoarding, bannerLayout, btnApply, changeLanguage, intoNativead,
          languageRecyclerView, main, titleMobileToPc, topLayout);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
