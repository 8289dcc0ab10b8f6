/*
 * Binds the views of the activity_famous_places layout into final typed fields. inflate creates
 * the layout and defers to bind, which finds six required descendants by id in a fixed order. bind
 * casts the ConstraintLayout root into both rootView and main and builds the binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityFamousPlacesBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView FamousPlacesList;

@NonNull
public final ConstraintLayout actionBar;

@NonNull
public final FrameLayout bannerNative;

@NonNull
public final ImageView icBack;

@NonNull
public final ConstraintLayout main;

@NonNull
public final ConstraintLayout nativeAdLayout;

@NonNull
public final TextView title;

/**
 * Only bind calls this; rootView, actionBar, main and nativeAdLayout share the ConstraintLayout
 * type, so reordered arguments in bind would compile and swap views.
 */
private ActivityFamousPlacesBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView FamousPlacesList, @NonNull ConstraintLayout actionBar,
    @NonNull FrameLayout bannerNative, @NonNull ImageView icBack,
    @NonNull ConstraintLayout main, @NonNull ConstraintLayout nativeAdLayout,
    @NonNull TextView title) {
  this.rootView = rootView;
  this.FamousPlacesList = FamousPlacesList;
  this.actionBar = actionBar;
  this.bannerNative = bannerNative;
  this.icBack = icBack;
  this.main = main;
  this.nativeAdLayout = nativeAdLayout;
  this.title = title;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityFamousPlacesBinding inflate(@NonNull LayoutInflater inflater) {
  // Leaves the root unattached and without parent-derived layout parameters.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityFamousPlacesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout parameters here; the inflater returns the new root, and
  // attaching, if requested, happens afterwards.
  View root = inflater.inflate(R.layout.activity_famous_places, parent, false);
  // A null parent combined with attachToParent set to true fails at addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityFamousPlacesBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    id = R.id.FamousPlacesList;
    RecyclerView FamousPlacesList = ViewBindings.findChildViewById(rootView, id);
    if (FamousPlacesList == null) {
      break missingId;
    }

    id = R.id.actionBar;
    ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
    if (actionBar == null) {
      break missingId;
    }

    id = R.id.bannerNative;
    FrameLayout bannerNative = ViewBindings.findChildViewById(rootView, id);
    if (bannerNative == null) {
      break missingId;
    }

    id = R.id.icBack;
    ImageView icBack = ViewBindings.findChildViewById(rootView, id);
    if (icBack == null) {
      break missingId;
    }

    // The root itself, so there is no missing-id case. A root that is not a ConstraintLayout
    // throws ClassCastException here, after the first four lookups have passed.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.nativeAdLayout;
    ConstraintLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
    if (nativeAdLayout == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    return new ActivityFamousPlacesBinding((ConstraintLayout) rootView, FamousPlacesList,
        actionBar, bannerNative, icBack, main, nativeAdLayout, title);
  }
  // id still holds the value set before the failed lookup, so the message names the first missing
  // view in the order above.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
