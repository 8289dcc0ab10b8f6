/*
 * Binds the hourly_weather_list resource, with a CardView root, to a LinearLayout and four display
 * views kept in final fields. Both inflation and an existing tree go through bind. bind looks up
 * five children by ID, throws for the first one missing, and passes the rest, with the root, to
 * the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratara.voice.navigation.maps.live.gps.navigation.R;

public final class HourlyWeatherListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by R.id.container beneath the CardView root, so it is a separate object from getRoot().
   * In DayWeatherListBinding, by contrast, container is the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView forecastDate;

  @NonNull
  public final TextView forecastTemp;

  @NonNull
  public final TextView forecastTime;

  @NonNull
  public final ImageView ivIcon;

  private HourlyWeatherListBinding(@NonNull CardView rootView, @NonNull LinearLayout container,
      @NonNull TextView forecastDate, @NonNull TextView forecastTemp, @NonNull TextView forecastTime,
      @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.container = container;
    this.forecastDate = forecastDate;
    this.forecastTemp = forecastTemp;
    this.forecastTime = forecastTime;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyWeatherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. The root joins parent through addView only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static HourlyWeatherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hourly_weather_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyWeatherListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Order decides which view is reported. With container and forecast_time both missing, the
    // first check breaks with id set to R.id.container.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.forecast_time;
      TextView forecastTime = ViewBindings.findChildViewById(rootView, id);
      if (forecastTime == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only if none of the five lookups returned null; the cast still needs the root to
      // be a CardView.
      return new HourlyWeatherListBinding((CardView) rootView, container, forecastDate, forecastTemp,
          forecastTime, ivIcon);
    }
    // The throw runs only after a break, naming the view whose ID is still in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
