/*
 * Binds one row of the row_near_by_places layout, whose root is a CardView, exposing its name
 * text, navg container and place image. inflate inflates detached, attaches to parent only when
 * asked, then calls bind; bind can also wrap a view inflated elsewhere. Views are looked up in a
 * fixed order, and the first one absent stops the lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class RowNearByPlacesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout navg;

  @NonNull
  public final ImageView place;

  private RowNearByPlacesBinding(@NonNull CardView rootView, @NonNull TextView name,
      @NonNull ConstraintLayout navg, @NonNull ImageView place) {
    this.rootView = rootView;
    this.name = name;
    this.navg = navg;
    this.place = place;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNearByPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNearByPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_near_by_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNearByPlacesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the missing view:
    // if name and navg exist but place does not, the message names place.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navg;
      ConstraintLayout navg = ViewBindings.findChildViewById(rootView, id);
      if (navg == null) {
        break missingId;
      }

      id = R.id.place;
      ImageView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      // The cast requires the passed root to be a CardView; any other type throws
      // ClassCastException.
      return new RowNearByPlacesBinding((CardView) rootView, name, navg, place);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
