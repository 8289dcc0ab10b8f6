/*
 * Binds the splash screen layout (R.layout.activity_splash) to typed, non-null references for its
 * six child views plus the root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and passes them to the private
 * constructor. A missing child stops construction with a NullPointerException naming its id. The
 * root ConstraintLayout is returned by getRoot() and is also exposed as the main field.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Holds the same object as main; it stays private so callers reach it through getRoot(), the
   * method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView discoverroute;

  @NonNull
  public final TextView findyourwaytext;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashimage;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it calls this
   * only after every lookup has succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView discoverroute,
      @NonNull TextView findyourwaytext, @NonNull ImageView imageView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull ImageView splashimage) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.discoverroute = discoverroute;
    this.findyourwaytext = findyourwaytext;
    this.imageView = imageView;
    this.main = main;
    this.progressBar = progressBar;
    this.splashimage = splashimage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_* attributes get no layout params from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and inflate
    // returns the layout's own root instead of the parent. bind needs that root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first view
    // that was not found, and later views are never looked up.
    missingId: {
      id = R.id.bannerLayout;
      // findChildViewById returns null when no view under rootView has this id. Its generic return
      // type means a view of another class with this id fails the assignment with
      // ClassCastException.
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.discoverroute;
      TextView discoverroute = ViewBindings.findChildViewById(rootView, id);
      if (discoverroute == null) {
        break missingId;
      }

      id = R.id.findyourwaytext;
      TextView findyourwaytext = ViewBindings.findChildViewById(rootView, id);
      if (findyourwaytext == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splashimage;
      ImageView splashimage = ViewBindings.findChildViewById(rootView, id);
      if (splashimage == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, bannerLayout, discoverroute,
          findyourwaytext, imageView, main, progressBar, splashimage);
    }
    // Example: if all views up to progressBar exist but splashimage is absent, id still holds
    // R.id.splashimage. getResourceName then returns its full name in package:id/splashimage form,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
