/*
 * Gives typed access to the views of the activity_gpscamera layout, among them a CameraX
 * PreviewView. Inflation goes through bind, which checks each required descendant by id in a fixed
 * order. bind treats the root as a ConstraintLayout stored as both rootView and main and passes
 * the found views to the private constructor. The first absent view stops binding with a
 * NullPointerException that names it, so a layout variant missing one of these ids fails only when
 * it is bound.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityGpscameraBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout actionBar;

/**
 * Typed only as View; callers needing a particular widget type must cast it.
 */
@NonNull
public final View bannerAdView;

@NonNull
public final RelativeLayout bannerLayout;

@NonNull
public final ImageView captureButton;

@NonNull
public final TextView currentLocation;

@NonNull
public final ImageView icBack;

@NonNull
public final LinearLayout locationlayout;

@NonNull
public final ConstraintLayout main;

@NonNull
public final PreviewView previewView;

@NonNull
public final TextView title;

/**
 * rootView, actionBar and main are all ConstraintLayout, and captureButton and icBack are both
 * ImageView, so arguments swapped in bind would still compile.
 */
private ActivityGpscameraBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout actionBar, @NonNull View bannerAdView,
    @NonNull RelativeLayout bannerLayout, @NonNull ImageView captureButton,
    @NonNull TextView currentLocation, @NonNull ImageView icBack,
    @NonNull LinearLayout locationlayout, @NonNull ConstraintLayout main,
    @NonNull PreviewView previewView, @NonNull TextView title) {
  this.rootView = rootView;
  this.actionBar = actionBar;
  this.bannerAdView = bannerAdView;
  this.bannerLayout = bannerLayout;
  this.captureButton = captureButton;
  this.currentLocation = currentLocation;
  this.icBack = icBack;
  this.locationlayout = locationlayout;
  this.main = main;
  this.previewView = previewView;
  this.title = title;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityGpscameraBinding inflate(@NonNull LayoutInflater inflater) {
  // Leaves the root unattached and without layout parameters from any container.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityGpscameraBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach set to false keeps the returned view the layout root, which bind
  // requires; the parent still shapes its layout parameters.
  View root = inflater.inflate(R.layout.activity_gpscamera, parent, false);
  // Requires a non-null parent; a null one throws a NullPointerException at addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityGpscameraBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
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

    id = R.id.captureButton;
    ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
    if (captureButton == null) {
      break missingId;
    }

    id = R.id.currentLocation;
    TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
    if (currentLocation == null) {
      break missingId;
    }

    id = R.id.icBack;
    ImageView icBack = ViewBindings.findChildViewById(rootView, id);
    if (icBack == null) {
      break missingId;
    }

    id = R.id.locationlayout;
    LinearLayout locationlayout = ViewBindings.findChildViewById(rootView, id);
    if (locationlayout == null) {
      break missingId;
    }

    // No lookup is needed because main is the root. A root of another type throws
    // ClassCastException here, before previewView and title are checked.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.previewView;
    PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
    if (previewView == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    // Reached only once every lookup passed, so no field of the result is null.
    return new ActivityGpscameraBinding((ConstraintLayout) rootView, actionBar, bannerAdView,
        bannerLayout, captureButton, currentLocation, icBack, locationlayout, main, previewView,
        title);
  }
  // The message carries the full resource name of the missing view, for example
  // "com.dratara.voice.navigation.maps.live.gps.navigation:id/previewView".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
