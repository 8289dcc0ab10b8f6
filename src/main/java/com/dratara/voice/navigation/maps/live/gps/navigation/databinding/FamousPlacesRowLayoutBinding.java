/*
 * Binds the famous_places_row_layout resource, whose root is a MaterialCardView, to its image view
 * and text view. Either inflate overload leads to bind, which requires both children by ID and
 * otherwise throws, naming the first absent one.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class FamousPlacesRowLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView placeImage;

  @NonNull
  public final TextView tvPlaceName;

  private FamousPlacesRowLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView placeImage, @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.placeImage = placeImage;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamousPlacesRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because false is always passed to the inflater, attaching happens only through addView. That
   * happens only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FamousPlacesRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.famous_places_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamousPlacesRowLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // place_image is checked before tv_place_name, so with both absent the message names
    // place_image.
    missingId: {
      id = R.id.place_image;
      ImageView placeImage = ViewBindings.findChildViewById(rootView, id);
      if (placeImage == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      // Casting requires the root to be a MaterialCardView; any other type throws
      // ClassCastException, not the missing-view error.
      return new FamousPlacesRowLayoutBinding((MaterialCardView) rootView, placeImage, tvPlaceName);
    }
    // id still holds the failed lookup, and its resource name, such as one ending in
    // id/tv_place_name, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
