/*
 * Binds the permission_dialog layout, whose root is a CardView holding two text views, an
 * AppCompatButton and an image. Callers either inflate it, which delegates to bind, or bind a view
 * they already have. The binding then only hands out these final references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView locationtext;

  @NonNull
  public final TextView maintext;

  /**
   * Typed as AppCompatButton, so the view under startbutton must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton startbutton;

  @NonNull
  public final ImageView topimage;

  private PermissionDialogBinding(@NonNull CardView rootView, @NonNull TextView locationtext,
      @NonNull TextView maintext, @NonNull AppCompatButton startbutton,
      @NonNull ImageView topimage) {
    this.rootView = rootView;
    this.locationtext = locationtext;
    this.maintext = maintext;
    this.startbutton = startbutton;
    this.topimage = topimage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's CardView rather than parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks locationtext, maintext, startbutton and topimage in that order. The first null breaks
    // out with id still set to that view's id.
    missingId: {
      id = R.id.locationtext;
      TextView locationtext = ViewBindings.findChildViewById(rootView, id);
      if (locationtext == null) {
        break missingId;
      }

      id = R.id.maintext;
      TextView maintext = ViewBindings.findChildViewById(rootView, id);
      if (maintext == null) {
        break missingId;
      }

      id = R.id.startbutton;
      AppCompatButton startbutton = ViewBindings.findChildViewById(rootView, id);
      if (startbutton == null) {
        break missingId;
      }

      id = R.id.topimage;
      ImageView topimage = ViewBindings.findChildViewById(rootView, id);
      if (topimage == null) {
        break missingId;
      }

      // The CardView cast is reached only when all four children exist. A different root class
      // throws ClassCastException here.
      return new PermissionDialogBinding((CardView) rootView, locationtext, maintext, startbutton,
          topimage);
    }
    // Builds the error text from the resource name of the failing id, so a missing topimage yields
    // a message ending in id/topimage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
