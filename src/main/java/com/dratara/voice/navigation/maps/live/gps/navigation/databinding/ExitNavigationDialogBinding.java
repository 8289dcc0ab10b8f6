/*
 * Binds the exit_navigation_dialog resource, whose root is a CardView, to four text views and an
 * image view held in final fields. The inflate overloads produce the view tree and pass it to
 * bind. bind resolves each child by ID, throws on the first one absent, and otherwise calls the
 * private constructor.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ExitNavigationDialogBinding implements ViewBinding {
  /**
   * Typed as CardView to match getRoot; bind supplies it by casting the view passed in.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNoUnfav;

  @NonNull
  public final TextView btnYesUnfav;

  @NonNull
  public final TextView locationtext;

  @NonNull
  public final TextView maintext;

  @NonNull
  public final ImageView topimage;

  private ExitNavigationDialogBinding(@NonNull CardView rootView, @NonNull TextView btnNoUnfav,
      @NonNull TextView btnYesUnfav, @NonNull TextView locationtext, @NonNull TextView maintext,
      @NonNull ImageView topimage) {
    this.rootView = rootView;
    this.btnNoUnfav = btnNoUnfav;
    this.btnYesUnfav = btnYesUnfav;
    this.locationtext = locationtext;
    this.maintext = maintext;
    this.topimage = topimage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitNavigationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. With attachToParent true, parent.addView attaches
   * it, so parent must be non-null then.
   */
  @NonNull
  public static ExitNavigationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_navigation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitNavigationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order: btn_no_unfav, btn_yes_unfav, locationtext, maintext, topimage.
    // If maintext and topimage are both missing, maintext is reported.
    missingId: {
      id = R.id.btn_no_unfav;
      TextView btnNoUnfav = ViewBindings.findChildViewById(rootView, id);
      if (btnNoUnfav == null) {
        break missingId;
      }

      id = R.id.btn_yes_unfav;
      TextView btnYesUnfav = ViewBindings.findChildViewById(rootView, id);
      if (btnYesUnfav == null) {
        break missingId;
      }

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

      id = R.id.topimage;
      ImageView topimage = ViewBindings.findChildViewById(rootView, id);
      if (topimage == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast needs the root to be a CardView.
      return new ExitNavigationDialogBinding((CardView) rootView, btnNoUnfav, btnYesUnfav,
          locationtext, maintext, topimage);
    }
    // getResourceName resolves the ID left in id after the break into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
