/*
 * Binds the item_view_languages row: a ConstraintLayout root holding a selection checkbox, a
 * language image and a language name. bind resolves the children in order and stops at the first
 * missing one. It exposes the root twice, as getRoot and as the public parent field.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ItemViewLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox isLanguageSelected;

  @NonNull
  public final ImageView ivLanguage;

  /**
   * This is the same object as rootView. It is unrelated to the ViewGroup parent passed to
   * inflate, even though the names match.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvLanguage;

  private ItemViewLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox isLanguageSelected, @NonNull ImageView ivLanguage,
      @NonNull ConstraintLayout parent, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.isLanguageSelected = isLanguageSelected;
    this.ivLanguage = ivLanguage;
    this.parent = parent;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_languages, parent, false);
    if (attachToParent) {
      // Here parent is the inflate argument, not the field. Inflation above ran detached, so the
      // row is added only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLanguagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.isLanguageSelected;
      CheckBox isLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (isLanguageSelected == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      // The cast happens before tv_language is checked. A root of the wrong type therefore throws
      // ClassCastException even when that text view is also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ItemViewLanguagesBinding((ConstraintLayout) rootView, isLanguageSelected, ivLanguage,
          parent, tvLanguage);
    }
    // Reached only through a break. For example, if iv_language is absent, id still holds
    // R.id.iv_language and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
