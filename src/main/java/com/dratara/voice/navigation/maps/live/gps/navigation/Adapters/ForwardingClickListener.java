/*
 * Lets one View.OnClickListener class serve eight unrelated click sources: the constructor stores
 * a target object and an integer kind, and onClick casts the target to the type that kind expects
 * and forwards the click there. Kind and target are fixed at construction and must match, since a
 * wrong pairing fails with a ClassCastException only when the view is clicked.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast.WeeklyWeatherScreen;
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemViewLanguagesBinding;
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.NoInternetDialogSettings;
import com.mapbox.maps.plugin.compass.CompassViewImpl;
import com.mapbox.search.ui.view.common.MapboxSdkUiErrorView;
import com.mapbox.search.ui.view.place.SearchPlaceBottomSheetView;

import kotlin.jvm.functions.Function1;

// Shared click listener; kind selects which handler receives the click.
public final class ForwardingClickListener implements View.OnClickListener {
    /**
     * Kinds 0 through 6 each have a case; any other value, negatives included, falls to the
     * MapboxSdkUiErrorView handler.
     */
    public final int kind;
    public final Object target;

    public ForwardingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ItemViewLanguagesBinding) this.target).isLanguageSelected.performClick();
                return;
            case 1:
                ViewPagerAdapter.onWeatherClick((ViewPagerAdapter) this.target, view);
                return;
            case 2:
                ((WeeklyWeatherScreen) this.target).finishActivity();
                return;
            case 3:
                CompassViewImpl.a((CompassViewImpl) this.target, view);
                return;
            case 4:
                SearchPlaceBottomSheetView.d((Function1) this.target, view);
                return;
            case 5:
                SearchPlaceBottomSheetView.f((SearchPlaceBottomSheetView) this.target, view);
                return;
            case 6:
                ((NoInternetDialogSettings) this.target).onRetryClick(view);
                return;
            default:
                MapboxSdkUiErrorView.a((MapboxSdkUiErrorView) this.target, view);
                return;
        }
    }
}
