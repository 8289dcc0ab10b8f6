/*
 * Binds the widget_design_layout, a RelativeLayout with a current-location text view and three
 * icon images. inflate inflates without attaching, optionally adds the view to parent, and calls
 * bind. bind looks up the four children by id in order, stops at the first missing one and throws
 * a NullPointerException naming it; otherwise it builds the binding with every reference set.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class WidgetDesignLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView widgetCurrentLocation;

  /**
   * Holds the same object as the root, not a separate child found by id.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  @NonNull
  public final ImageView widgetlocationicon;

  @NonNull
  public final ImageView widgetmapicon;

  @NonNull
  public final ImageView widgetsearch;

  private WidgetDesignLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView widgetCurrentLocation, @NonNull RelativeLayout widgetLayout,
      @NonNull ImageView widgetlocationicon, @NonNull ImageView widgetmapicon,
      @NonNull ImageView widgetsearch) {
    this.rootView = rootView;
    this.widgetCurrentLocation = widgetCurrentLocation;
    this.widgetLayout = widgetLayout;
    this.widgetlocationicon = widgetlocationicon;
    this.widgetmapicon = widgetmapicon;
    this.widgetsearch = widgetsearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDesignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDesignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.widget_design_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDesignLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_current_location;
      TextView widgetCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetCurrentLocation == null) {
        break missingId;
      }

      // The layout's root itself serves as widgetLayout, so this step has no lookup and cannot
      // fail; id is left unchanged here.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Checked after widget_current_location, so if both are missing the error reports
      // widget_current_location, the earlier one.
      id = R.id.widgetlocationicon;
      ImageView widgetlocationicon = ViewBindings.findChildViewById(rootView, id);
      if (widgetlocationicon == null) {
        break missingId;
      }

      id = R.id.widgetmapicon;
      ImageView widgetmapicon = ViewBindings.findChildViewById(rootView, id);
      if (widgetmapicon == null) {
        break missingId;
      }

      id = R.id.widgetsearch;
      ImageView widgetsearch = ViewBindings.findChildViewById(rootView, id);
      if (widgetsearch == null) {
        break missingId;
      }

      // The earlier cast already proved rootView is a RelativeLayout, so this one cannot fail.
      return new WidgetDesignLayoutBinding((RelativeLayout) rootView, widgetCurrentLocation,
          widgetLayout, widgetlocationicon, widgetmapicon, widgetsearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
