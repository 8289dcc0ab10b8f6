/*
 * Binds the internet_dialouge resource, with a ConstraintLayout root, to four text views and one
 * plain view stored in final fields. Both inflate overloads finish in bind, which fetches each of
 * the five children by ID. bind throws naming the first missing one, and otherwise builds the
 * binding through the private constructor.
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

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class InternetDialougeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDisconnect1;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textNo1;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as plain View, so any widget carrying R.id.view satisfies the lookup in bind.
   */
  @NonNull
  public final View view;

  private InternetDialougeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDisconnect1, @NonNull TextView textExit, @NonNull TextView textNo1,
      @NonNull TextView tvDescription, @NonNull View view) {
    this.rootView = rootView;
    this.textDisconnect1 = textDisconnect1;
    this.textExit = textExit;
    this.textNo1 = textNo1;
    this.tvDescription = tvDescription;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetDialougeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to the inflater, so attaching happens only via addView when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static InternetDialougeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.internet_dialouge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetDialougeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Checked in order textDisconnect1, textExit, textNo1, tvDescription, view. If textExit and
    // view are both absent, id is R.id.textExit when the break happens.
    missingId: {
      id = R.id.textDisconnect1;
      TextView textDisconnect1 = ViewBindings.findChildViewById(rootView, id);
      if (textDisconnect1 == null) {
        break missingId;
      }

      id = R.id.textExit;
      TextView textExit = ViewBindings.findChildViewById(rootView, id);
      if (textExit == null) {
        break missingId;
      }

      id = R.id.textNo1;
      TextView textNo1 = ViewBindings.findChildViewById(rootView, id);
      if (textNo1 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new InternetDialougeBinding((ConstraintLayout) rootView, textDisconnect1, textExit,
          textNo1, tvDescription, view);
    }
    // The resource name for the ID left in id, such as one ending in id/tvDescription, becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
