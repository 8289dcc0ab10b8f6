/*
 * Holds final, typed references to the views of the activity_compass layout, so callers avoid
 * repeated id lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up each required descendant by id in a fixed order and hands all of them to the private
 * constructor. A missing child ends binding with a NullPointerException naming that id. The root
 * must be a ConstraintLayout and is stored twice, as rootView and as main, and each reference
 * reflects the view tree only as it was when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityCompassBinding implements ViewBinding {
/**
 * Returned by getRoot; bind stores the same object here and in main, so both point at the layout's
 * top-level ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView activityMainToolbarTitle;

/**
 * Typed only as View, so code that needs a more specific widget type must cast it itself.
 */
@NonNull
public final View bannerAdView;

@NonNull
public final RelativeLayout bannerLayout;

@NonNull
public final MaterialCardView cardOne;

@NonNull
public final ConstraintLayout conLat;

@NonNull
public final TextView currentAddress;

@NonNull
public final ImageView handMain;

@NonNull
public final ImageView imgTxt;

@NonNull
public final ImageView ivNavMenu;

@NonNull
public final TextView label;

@NonNull
public final TextView latitude;

@NonNull
public final TextView latitudeValue;

@NonNull
public final View lineDivider;

@NonNull
public final TextView longitude;

@NonNull
public final TextView longitudeValue;

@NonNull
public final ConstraintLayout main;

@NonNull
public final RelativeLayout relaTool;

/**
 * Private, so every instance comes from bind, which has already checked each argument for null.
 * The argument order must match the call in bind: many parameters share a type, such as the seven
 * TextViews, so a swap would still compile and bind the wrong view.
 */
private ActivityCompassBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull TextView activityMainToolbarTitle,
    @NonNull View bannerAdView,
    @NonNull RelativeLayout bannerLayout,
    @NonNull MaterialCardView cardOne,
    @NonNull ConstraintLayout conLat,
    @NonNull TextView currentAddress,
    @NonNull ImageView handMain,
    @NonNull ImageView imgTxt,
    @NonNull ImageView ivNavMenu,
    @NonNull TextView label,
    @NonNull TextView latitude,
    @NonNull TextView latitudeValue,
    @NonNull View lineDivider,
    @NonNull TextView longitude,
    @NonNull TextView longitudeValue,
    @NonNull ConstraintLayout main,
    @NonNull RelativeLayout relaTool) {
  this.rootView = rootView;
  this.activityMainToolbarTitle = activityMainToolbarTitle;
  this.bannerAdView = bannerAdView;
  this.bannerLayout = bannerLayout;
  this.cardOne = cardOne;
  this.conLat = conLat;
  this.currentAddress = currentAddress;
  this.handMain = handMain;
  this.imgTxt = imgTxt;
  this.ivNavMenu = ivNavMenu;
  this.label = label;
  this.latitude = latitude;
  this.latitudeValue = latitudeValue;
  this.lineDivider = lineDivider;
  this.longitude = longitude;
  this.longitudeValue = longitudeValue;
  this.main = main;
  this.relaTool = relaTool;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing the parent with attach set to false lets the inflater derive layout parameters from it
  // without adding the view. Attaching separately below keeps the returned value the layout's own
  // root rather than the parent, which bind needs.
  View root = inflater.inflate(R.layout.activity_compass, parent, false);
  // attachToParent set to true with a null parent throws a NullPointerException at addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityCompassBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    id = R.id.activity_main_toolbar_title;
    // findChildViewById searches the root's children and their descendants, so each required view
    // must sit somewhere below the root.
    TextView activityMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (activityMainToolbarTitle == null) {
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

    id = R.id.cardOne;
    MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
    if (cardOne == null) {
      break missingId;
    }

    id = R.id.con_lat;
    ConstraintLayout conLat = ViewBindings.findChildViewById(rootView, id);
    if (conLat == null) {
      break missingId;
    }

    id = R.id.currentAddress;
    TextView currentAddress = ViewBindings.findChildViewById(rootView, id);
    if (currentAddress == null) {
      break missingId;
    }

    id = R.id.handMain;
    ImageView handMain = ViewBindings.findChildViewById(rootView, id);
    if (handMain == null) {
      break missingId;
    }

    id = R.id.img_txt;
    ImageView imgTxt = ViewBindings.findChildViewById(rootView, id);
    if (imgTxt == null) {
      break missingId;
    }

    id = R.id.ivNavMenu;
    ImageView ivNavMenu = ViewBindings.findChildViewById(rootView, id);
    if (ivNavMenu == null) {
      break missingId;
    }

    id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      break missingId;
    }

    id = R.id.latitude;
    TextView latitude = ViewBindings.findChildViewById(rootView, id);
    if (latitude == null) {
      break missingId;
    }

    id = R.id.latitudeValue;
    TextView latitudeValue = ViewBindings.findChildViewById(rootView, id);
    if (latitudeValue == null) {
      break missingId;
    }

    id = R.id.lineDivider;
    View lineDivider = ViewBindings.findChildViewById(rootView, id);
    if (lineDivider == null) {
      break missingId;
    }

    id = R.id.longitude;
    TextView longitude = ViewBindings.findChildViewById(rootView, id);
    if (longitude == null) {
      break missingId;
    }

    id = R.id.longitudeValue;
    TextView longitudeValue = ViewBindings.findChildViewById(rootView, id);
    if (longitudeValue == null) {
      break missingId;
    }

    // main needs no lookup because it is the root itself. This cast runs before rela_tool is
    // checked, so a root of another type fails here with ClassCastException even when rela_tool is
    // also absent.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.rela_tool;
    RelativeLayout relaTool = ViewBindings.findChildViewById(rootView, id);
    if (relaTool == null) {
      break missingId;
    }

    // Reached only after all fifteen lookups succeed; rootView is passed twice, once as the root
    // and again through main.
    return new ActivityCompassBinding((ConstraintLayout) rootView, activityMainToolbarTitle,
        bannerAdView, bannerLayout, cardOne, conLat, currentAddress, handMain, imgTxt, ivNavMenu,
        label, latitude, latitudeValue, lineDivider, longitude, longitudeValue, main, relaTool);
  }
  // id still holds the value assigned just before the failed lookup. A missing rela_tool, for
  // example, gives "com.dratara.voice.navigation.maps.live.gps.navigation:id/rela_tool".
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
