/*
 * Binds the annotation_layout layout to six typed child references plus its ConstraintLayout root.
 * inflate builds the tree from the layout resource and calls bind. bind finds each child by id in
 * a fixed order and either returns a full binding or throws for the first id not found. Unlike the
 * other two layouts here, no field mirrors the root, which is reached only through getRoot.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class AnnotationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView annotationCountry;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageFilterView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView textView;

  private AnnotationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annotationCountry, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageFilterView, @NonNull ImageView imageView, @NonNull ImageView marker,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.annotationCountry = annotationCountry;
    this.constraintLayout2 = constraintLayout2;
    this.imageFilterView = imageFilterView;
    this.imageView = imageView;
    this.marker = marker;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add getRoot to a container
    // itself if the view is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root; attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.annotation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if both marker and textView were absent, only marker's id
      // would appear in the error.
      id = R.id.annotationCountry;
      // Returns null when no descendant has this id; a view of another type under this id throws
      // ClassCastException at the assignment.
      TextView annotationCountry = ViewBindings.findChildViewById(rootView, id);
      if (annotationCountry == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; it runs only after all six lookups
      // succeed, so a tree with every child present but another root type fails here.
      return new AnnotationLayoutBinding((ConstraintLayout) rootView, annotationCountry,
          constraintLayout2, imageFilterView, imageView, marker, textView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
