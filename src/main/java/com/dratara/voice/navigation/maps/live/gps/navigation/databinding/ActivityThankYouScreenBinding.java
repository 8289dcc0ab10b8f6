/*
 * Binds the thank-you screen layout (R.layout.activity_thank_you_screen) to typed references for a
 * button, an image and a text view, plus the root. Inflation always ends in bind, which resolves
 * exitButton, thankyouimage and thankyoutext in that order. It builds the instance only when all
 * three exist. Otherwise it throws NullPointerException with the resource name of the first
 * missing id. main is the root view itself, the same object getRoot() returns.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityThankYouScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView thankyouimage;

  @NonNull
  public final TextView thankyoutext;

  /**
   * The constructor is private, so only bind creates instances, which keeps all four public fields
   * non-null.
   */
  private ActivityThankYouScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton exitButton, @NonNull ConstraintLayout main,
      @NonNull ImageView thankyouimage, @NonNull TextView thankyoutext) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.main = main;
    this.thankyouimage = thankyouimage;
    this.thankyoutext = thankyoutext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done separately, so bind always
    // receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_thank_you_screen, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. Breaking out of the block leaves it on the missing view
    // for the message below.
    missingId: {
      id = R.id.exitButton;
      // If the inflated view with this id is not an AppCompatButton or a subclass, the assignment
      // throws ClassCastException.
      AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // This is a cast, not a search, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.thankyouimage;
      ImageView thankyouimage = ViewBindings.findChildViewById(rootView, id);
      if (thankyouimage == null) {
        break missingId;
      }

      id = R.id.thankyoutext;
      TextView thankyoutext = ViewBindings.findChildViewById(rootView, id);
      if (thankyoutext == null) {
        break missingId;
      }

      return new ActivityThankYouScreenBinding((ConstraintLayout) rootView, exitButton, main,
          thankyouimage, thankyoutext);
    }
    // Example: with exitButton and thankyouimage present but thankyoutext absent, id holds
    // R.id.thankyoutext, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
