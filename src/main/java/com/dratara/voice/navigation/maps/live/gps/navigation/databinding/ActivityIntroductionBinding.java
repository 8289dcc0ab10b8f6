/*
 * Exposes the views of the activity_introduction layout, including a ViewPager2 and a Lottie
 * animation view, as final typed fields. inflate creates the layout and calls bind. bind resolves
 * nine required descendants by id in a fixed order, uses the ConstraintLayout root as both
 * rootView and main, and passes everything to the private constructor. If any lookup returns null,
 * bind throws a NullPointerException carrying the resource name of that view instead of returning
 * a partial binding.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityIntroductionBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LottieAnimationView adAnimation;

@NonNull
public final FrameLayout adLayoutOnBoarding;

@NonNull
public final RelativeLayout bannerLayout;

/**
 * Distinct from dotslayouts, whose id differs only in letter case and which is a ConstraintLayout
 * rather than a LinearLayout.
 */
@NonNull
public final LinearLayout dotsLayout;

@NonNull
public final ConstraintLayout dotslayouts;

@NonNull
public final ConstraintLayout intoNativead;

@NonNull
public final ConstraintLayout main;

@NonNull
public final TextView skipText;

@NonNull
public final TextView textNext;

@NonNull
public final ViewPager2 viewPager;

/**
 * Private and called only from bind. dotslayouts, intoNativead and main share a type with
 * rootView, and skipText and textNext are both TextView, so the argument order in bind must match
 * this list exactly.
 */
private ActivityIntroductionBinding(@NonNull ConstraintLayout rootView,
    @NonNull LottieAnimationView adAnimation, @NonNull FrameLayout adLayoutOnBoarding,
    @NonNull RelativeLayout bannerLayout, @NonNull LinearLayout dotsLayout,
    @NonNull ConstraintLayout dotslayouts, @NonNull ConstraintLayout intoNativead,
    @NonNull ConstraintLayout main, @NonNull TextView skipText, @NonNull TextView textNext,
    @NonNull ViewPager2 viewPager) {
  this.rootView = rootView;
  this.adAnimation = adAnimation;
  this.adLayoutOnBoarding = adLayoutOnBoarding;
  this.bannerLayout = bannerLayout;
  this.dotsLayout = dotsLayout;
  this.dotslayouts = dotslayouts;
  this.intoNativead = intoNativead;
  this.main = main;
  this.skipText = skipText;
  this.textNext = textNext;
  this.viewPager = viewPager;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
  // Leaves the root unattached and without parent-derived layout parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is always false here so the inflater returns the layout root itself; the parent only
  // informs layout parameters.
  View root = inflater.inflate(R.layout.activity_introduction, parent, false);
  // attachToParent set to true needs a non-null parent, or addView throws a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityIntroductionBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // The id uses an underscore while the field is camel case; text_next and view_pager below map
    // to textNext and viewPager the same way.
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

    id = R.id.dotsLayout;
    LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
    if (dotsLayout == null) {
      break missingId;
    }

    id = R.id.dotslayouts;
    ConstraintLayout dotslayouts = ViewBindings.findChildViewById(rootView, id);
    if (dotslayouts == null) {
      break missingId;
    }

    id = R.id.intoNativead;
    ConstraintLayout intoNativead = ViewBindings.findChildViewById(rootView, id);
    if (intoNativead == null) {
      break missingId;
    }

    // The root itself, so it can never be reported as missing.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.skipText;
    TextView skipText = ViewBindings.findChildViewById(rootView, id);
    if (skipText == null) {
      break missingId;
    }

    id = R.id.text_next;
    TextView textNext = ViewBindings.findChildViewById(rootView, id);
    if (textNext == null) {
      break missingId;
    }

    id = R.id.view_pager;
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      break missingId;
    }

    // Reached only when all nine lookups returned non-null views.
    return new ActivityIntroductionBinding((ConstraintLayout) rootView, adAnimation,
        adLayoutOnBoarding, bannerLayout, dotsLayout, dotslayouts, intoNativead, main, skipText,
        textNext, viewPager);
  }
  // id holds the last value assigned before the break, so the message names the first missing
  // view, for example "com.dratara.voice.navigation.maps.live.gps.navigation:id/view_pager".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
