/*
 * Binds the activity_widget layout to typed references, including a nested binding for an included
 * widget layout. inflate builds the tree and calls bind, which resolves each child by id in a
 * fixed order, wraps the included layout's root in its own binding, and passes everything to the
 * private constructor. The root must be a ConstraintLayout.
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

import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final MaterialCardView cvNavigation;

  @NonNull
  public final ImageView icBack;

  /**
   * Held as a binding of its own rather than a View, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final WidgetDesignLayoutBinding includedWidgetLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  private ActivityWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatButton applyButton,
      @NonNull MaterialCardView cvNavigation, @NonNull ImageView icBack,
      @NonNull WidgetDesignLayoutBinding includedWidgetLayout, @NonNull ConstraintLayout main,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.applyButton = applyButton;
    this.cvNavigation = cvNavigation;
    this.icBack = icBack;
    this.includedWidgetLayout = includedWidgetLayout;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only a break reaches the code after this block, since a full pass returns from inside it.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cvNavigation;
      MaterialCardView cvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cvNavigation == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.includedWidgetLayout;
      View includedWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedWidgetLayout == null) {
        break missingId;
      }
      // Any failure in WidgetDesignLayoutBinding.bind happens here, before title is checked, and
      // it is not caught.
      WidgetDesignLayoutBinding binding_includedWidgetLayout = WidgetDesignLayoutBinding.bind(includedWidgetLayout);

      // Taken by cast because the lookup searches only below the root; a root of another type
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityWidgetBinding((ConstraintLayout) rootView, actionBar, applyButton,
          cvNavigation, icBack, binding_includedWidgetLayout, main, title);
    }
    // Turns the id that failed into its resource name, so the message names the view rather than
    // giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
