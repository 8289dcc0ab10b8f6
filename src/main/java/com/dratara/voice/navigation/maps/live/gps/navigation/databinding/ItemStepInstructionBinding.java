/*
 * Binds the item_step_instruction layout, exposing its LinearLayout root plus a direction image
 * and an instruction text view. Inflate builds the view tree and hands it to bind, which resolves
 * the two children by id and fails fast if either is absent.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class ItemStepInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final TextView tvInstruction;

  private ItemStepInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDirection, @NonNull TextView tvInstruction) {
    this.rootView = rootView;
    this.imgDirection = imgDirection;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned view as this layout's
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_step_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepInstructionBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup breaks out of the
    // labelled block, the error names exactly that view.
    int id;
    missingId: {
      id = R.id.imgDirection;
      // Searches rootView's descendants. If the view found there is not an ImageView, the
      // assignment throws ClassCastException rather than yielding null.
      ImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      return new ItemStepInstructionBinding((LinearLayout) rootView, imgDirection, tvInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
