/*
 * Binds the views of the day_weather_list resource, whose root is a LinearLayout, into final
 * fields. Both inflate overloads end in bind, which checks four required children by ID and passes
 * them, with the root, to the private constructor.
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

public final class DayWeatherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so container and getRoot() return
   * the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView forecastDate;

  @NonNull
  public final TextView forecastTemp;

  @NonNull
  public final TextView forecastWeek;

  @NonNull
  public final ImageView ivIcon;

  private DayWeatherListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView forecastDate, @NonNull TextView forecastTemp, @NonNull TextView forecastWeek,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.container = container;
    this.forecastDate = forecastDate;
    this.forecastTemp = forecastTemp;
    this.forecastWeek = forecastWeek;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayWeatherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent itself only when attachToParent
   * is true; parent must be non-null in that case.
   */
  @NonNull
  public static DayWeatherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_weather_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayWeatherListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A null result breaks out of this block to the throw, leaving id set to the failed lookup.
    // forecast_date is checked first, so it is the one reported when several views are absent.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException rather than
      // the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.forecast_date;
      TextView forecastDate = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate == null) {
        break missingId;
      }

      id = R.id.forecast_temp;
      TextView forecastTemp = ViewBindings.findChildViewById(rootView, id);
      if (forecastTemp == null) {
        break missingId;
      }

      id = R.id.forecast_week;
      TextView forecastWeek = ViewBindings.findChildViewById(rootView, id);
      if (forecastWeek == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new DayWeatherListBinding((LinearLayout) rootView, container, forecastDate,
          forecastTemp, forecastWeek, ivIcon);
    }
    // Converts the numeric ID to its resource name so the message names the view, for example a
    // name ending in id/forecast_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
