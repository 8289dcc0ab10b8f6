/*
 * Binds the views of the custom_dialog_layout resource. inflate creates the view tree, and bind
 * finds nine required children by ID and hands them, with the ConstraintLayout root, to a private
 * constructor. The resulting object exposes them as final fields. Callers either inflate a fresh
 * tree or call bind on one they already hold, and both paths end in bind, so the same missing-view
 * check applies. Instances share no state, and nothing changes after construction.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind obtains it by casting the view it was given,
   * so a root that is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayoutDashboard;

  @NonNull
  public final TextView btnNoExit;

  @NonNull
  public final TextView btnYesExit;

  @NonNull
  public final ConstraintLayout exitNativeAd;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView exitTextsubText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAdExit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CustomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayoutDashboard, @NonNull TextView btnNoExit,
      @NonNull TextView btnYesExit, @NonNull ConstraintLayout exitNativeAd,
      @NonNull TextView exitText, @NonNull TextView exitTextsubText, @NonNull ImageView ivIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView txtAdExit) {
    this.rootView = rootView;
    this.adLayoutDashboard = adLayoutDashboard;
    this.btnNoExit = btnNoExit;
    this.btnYesExit = btnYesExit;
    this.exitNativeAd = exitNativeAd;
    this.exitText = exitText;
    this.exitTextsubText = exitTextsubText;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.txtAdExit = txtAdExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. When attachToParent is true the root is added afterwards, and parent must then be
   * non-null because addView is called on it.
   */
  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the ID that failed. If both btn_no_exit and iv_icon were absent, id would be
    // R.id.btn_no_exit, because that lookup comes first.
    missingId: {
      id = R.id.adLayoutDashboard;
      FrameLayout adLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutDashboard == null) {
        break missingId;
      }

      id = R.id.btn_no_exit;
      TextView btnNoExit = ViewBindings.findChildViewById(rootView, id);
      if (btnNoExit == null) {
        break missingId;
      }

      id = R.id.btn_yes_exit;
      TextView btnYesExit = ViewBindings.findChildViewById(rootView, id);
      if (btnYesExit == null) {
        break missingId;
      }

      id = R.id.exitNativeAd;
      ConstraintLayout exitNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (exitNativeAd == null) {
        break missingId;
      }

      id = R.id.exitText;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.exitTextsubText;
      TextView exitTextsubText = ViewBindings.findChildViewById(rootView, id);
      if (exitTextsubText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtAdExit;
      TextView txtAdExit = ViewBindings.findChildViewById(rootView, id);
      if (txtAdExit == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new CustomDialogLayoutBinding((ConstraintLayout) rootView, adLayoutDashboard,
          btnNoExit, btnYesExit, exitNativeAd, exitText, exitTextsubText, ivIcon, progressBar,
          txtAdExit);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so a missing
    // progressBar gives a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
