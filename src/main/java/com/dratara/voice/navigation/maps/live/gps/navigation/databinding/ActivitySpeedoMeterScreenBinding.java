/*
 * Wraps the view tree of the activity_speedo_meter_screen layout. Either inflate overload builds
 * the tree and passes its root to bind, which resolves 28 child views by ID, takes the root itself
 * as main, and hands everything to a private constructor that keeps them in final fields. Code
 * that drives this screen reads and updates the views only through those fields and getRoot.
 * Lookups run in a fixed order and stop at the first absent ID, so a layout that lacks any of
 * these views cannot produce a binding at all. The binding keeps no other state and does not track
 * later changes to the tree.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

/**
 * Each instance is tied to one inflated tree; binding the same root twice gives two objects
 * holding the same view references.
 */
public final class ActivitySpeedoMeterScreenBinding implements ViewBinding {
  /**
   * Only getRoot() exposes this; the public main field refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adlayoutHome;

  @NonNull
  public final TextView averageSpeed;

  @NonNull
  public final TextView averagetext;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ConstraintLayout distancelayouts;

  @NonNull
  public final TextView distancetext;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endTrip;

  @NonNull
  public final ConstraintLayout endTripLayout;

  @NonNull
  public final ImageView endtripimage;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView mainspeedometerdial;

  @NonNull
  public final TextView maxSpeed;

  @NonNull
  public final TextView maxtext;

  @NonNull
  public final ConstraintLayout nativeAdLayout;

  @NonNull
  public final ConstraintLayout playLayout;

  /**
   * pointerSpeedometer and pointerSpeedometer2 share the ImageSpeedometer type but come from
   * separate IDs, so each needs its own view in the layout.
   */
  @NonNull
  public final ImageSpeedometer pointerSpeedometer;

  @NonNull
  public final ImageSpeedometer pointerSpeedometer2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView startStopImage;

  @NonNull
  public final TextView startStopText;

  /**
   * Typed as Chronometer, so the view under R.id.timeduration must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final Chronometer timeduration;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtAdExit;

  /**
   * viewaverage, viewdistance and viewone are typed as plain View, so any view class under those
   * IDs passes bind without a class check.
   */
  @NonNull
  public final View viewaverage;

  @NonNull
  public final View viewdistance;

  @NonNull
  public final View viewone;

  /**
   * Private, so bind is the sole way to build an instance, and every argument reaching it has
   * already passed a null check.
   */
  private ActivitySpeedoMeterScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adlayoutHome, @NonNull TextView averageSpeed,
      @NonNull TextView averagetext, @NonNull ImageView backIcon,
      @NonNull TextView distanceTextView, @NonNull ConstraintLayout distancelayouts,
      @NonNull TextView distancetext, @NonNull TextView duration, @NonNull TextView endTrip,
      @NonNull ConstraintLayout endTripLayout, @NonNull ImageView endtripimage,
      @NonNull ConstraintLayout main, @NonNull ImageView mainspeedometerdial,
      @NonNull TextView maxSpeed, @NonNull TextView maxtext, @NonNull ConstraintLayout nativeAdLayout,
      @NonNull ConstraintLayout playLayout, @NonNull ImageSpeedometer pointerSpeedometer,
      @NonNull ImageSpeedometer pointerSpeedometer2, @NonNull ScrollView scrollView,
      @NonNull ImageView startStopImage, @NonNull TextView startStopText,
      @NonNull Chronometer timeduration, @NonNull TextView title, @NonNull ConstraintLayout toolbar,
      @NonNull TextView txtAdExit, @NonNull View viewaverage, @NonNull View viewdistance,
      @NonNull View viewone) {
    this.rootView = rootView;
    this.adlayoutHome = adlayoutHome;
    this.averageSpeed = averageSpeed;
    this.averagetext = averagetext;
    this.backIcon = backIcon;
    this.distanceTextView = distanceTextView;
    this.distancelayouts = distancelayouts;
    this.distancetext = distancetext;
    this.duration = duration;
    this.endTrip = endTrip;
    this.endTripLayout = endTripLayout;
    this.endtripimage = endtripimage;
    this.main = main;
    this.mainspeedometerdial = mainspeedometerdial;
    this.maxSpeed = maxSpeed;
    this.maxtext = maxtext;
    this.nativeAdLayout = nativeAdLayout;
    this.playLayout = playLayout;
    this.pointerSpeedometer = pointerSpeedometer;
    this.pointerSpeedometer2 = pointerSpeedometer2;
    this.scrollView = scrollView;
    this.startStopImage = startStopImage;
    this.startStopText = startStopText;
    this.timeduration = timeduration;
    this.title = title;
    this.toolbar = toolbar;
    this.txtAdExit = txtAdExit;
    this.viewaverage = viewaverage;
    this.viewdistance = viewdistance;
    this.viewone = viewone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedoMeterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedoMeterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout root, not parent; parent, when
    // given, only supplies layout params, and attaching is handled by the next step.
    View root = inflater.inflate(R.layout.activity_speedo_meter_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedoMeterScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each step first stores the ID in id, so after a break it names the view that was missing;
    // for example, if both back_icon and viewone are absent, the message names back_icon because
    // it is checked first.
    missingId: {
      id = R.id.adlayoutHome;
      // The generic lookup is cast by this assignment, so a view with this ID but a class other
      // than FrameLayout throws ClassCastException rather than the missing-view error.
      FrameLayout adlayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (adlayoutHome == null) {
        break missingId;
      }

      id = R.id.averageSpeed;
      TextView averageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeed == null) {
        break missingId;
      }

      id = R.id.averagetext;
      TextView averagetext = ViewBindings.findChildViewById(rootView, id);
      if (averagetext == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.distancelayouts;
      ConstraintLayout distancelayouts = ViewBindings.findChildViewById(rootView, id);
      if (distancelayouts == null) {
        break missingId;
      }

      id = R.id.distancetext;
      TextView distancetext = ViewBindings.findChildViewById(rootView, id);
      if (distancetext == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.endTrip;
      TextView endTrip = ViewBindings.findChildViewById(rootView, id);
      if (endTrip == null) {
        break missingId;
      }

      id = R.id.endTripLayout;
      ConstraintLayout endTripLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTripLayout == null) {
        break missingId;
      }

      id = R.id.endtripimage;
      ImageView endtripimage = ViewBindings.findChildViewById(rootView, id);
      if (endtripimage == null) {
        break missingId;
      }

      // Not found by ID but taken from rootView itself; this cast runs only after the first 11
      // lookups pass and throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainspeedometerdial;
      ImageView mainspeedometerdial = ViewBindings.findChildViewById(rootView, id);
      if (mainspeedometerdial == null) {
        break missingId;
      }

      id = R.id.maxSpeed;
      TextView maxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.maxtext;
      TextView maxtext = ViewBindings.findChildViewById(rootView, id);
      if (maxtext == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      ConstraintLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.playLayout;
      ConstraintLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.pointerSpeedometer;
      ImageSpeedometer pointerSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (pointerSpeedometer == null) {
        break missingId;
      }

      id = R.id.pointerSpeedometer2;
      ImageSpeedometer pointerSpeedometer2 = ViewBindings.findChildViewById(rootView, id);
      if (pointerSpeedometer2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This ID must resolve to a ScrollView from android.widget; a view of another scrolling
      // class under the same ID fails the cast here.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startStopImage;
      ImageView startStopImage = ViewBindings.findChildViewById(rootView, id);
      if (startStopImage == null) {
        break missingId;
      }

      id = R.id.startStopText;
      TextView startStopText = ViewBindings.findChildViewById(rootView, id);
      if (startStopText == null) {
        break missingId;
      }

      id = R.id.timeduration;
      Chronometer timeduration = ViewBindings.findChildViewById(rootView, id);
      if (timeduration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAdExit;
      TextView txtAdExit = ViewBindings.findChildViewById(rootView, id);
      if (txtAdExit == null) {
        break missingId;
      }

      id = R.id.viewaverage;
      View viewaverage = ViewBindings.findChildViewById(rootView, id);
      if (viewaverage == null) {
        break missingId;
      }

      id = R.id.viewdistance;
      View viewdistance = ViewBindings.findChildViewById(rootView, id);
      if (viewdistance == null) {
        break missingId;
      }

      id = R.id.viewone;
      View viewone = ViewBindings.findChildViewById(rootView, id);
      if (viewone == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found their views; the root is cast again to fill the
      // private root field.
      return new ActivitySpeedoMeterScreenBinding((ConstraintLayout) rootView, adlayoutHome,
          averageSpeed, averagetext, backIcon, distanceTextView, distancelayouts, distancetext,
          duration, endTrip, endTripLayout, endtripimage, main, mainspeedometerdial, maxSpeed,
          maxtext, nativeAdLayout, playLayout, pointerSpeedometer, pointerSpeedometer2, scrollView,
          startStopImage, startStopText, timeduration, title, toolbar, txtAdExit, viewaverage,
          viewdistance, viewone);
    }
    // Converts the numeric ID still held in id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever returned with a null field, so code holding a binding
    // can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
