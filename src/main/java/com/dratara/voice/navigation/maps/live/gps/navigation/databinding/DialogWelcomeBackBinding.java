/*
 * Binds the dialog_welcome_back resource to a ConstraintLayout root holding a Lottie animation
 * view and a text view. Inflating leads to bind, which finds both children by ID or throws, then
 * stores them in final fields.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class DialogWelcomeBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final TextView tvText;

  private DialogWelcomeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivAnim, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always passed false, so attachToParent adds the root afterwards. A null parent
   * is allowed only when attachToParent is false.
   */
  @NonNull
  public static DialogWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_welcome_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // ivAnim is checked before tvText, so if both are missing the exception names ivAnim.
    missingId: {
      id = R.id.ivAnim;
      LottieAnimationView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after both children were found.
      return new DialogWelcomeBackBinding((ConstraintLayout) rootView, ivAnim, tvText);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
