/*
 * Binds the no_internet_dialog layout: a ConstraintLayout root with an image, a MaterialButton and
 * two text views. Both inflate overloads end in bind. bind resolves the four children in order and
 * throws NullPointerException naming the first id it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class NoInternetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.image_, not R.id.image, so the layout must carry that exact id or bind
   * fails.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  private NoInternetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull MaterialButton next, @NonNull TextView textView20, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.textView20 = textView20;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the dialog root. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.no_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      // Typed as MaterialButton, so a view of another class under R.id.next throws
      // ClassCastException at this assignment instead of reaching the null check.
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Argument order matters here: textView20 and textView3 share the TextView type, so swapping
      // them would compile yet bind each field to the other view.
      return new NoInternetDialogBinding((ConstraintLayout) rootView, image, next, textView20,
          textView3);
    }
    // For example, with image_ and next present but textView20 missing, the break leaves id at
    // R.id.textView20, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
