/*
 * Receives the Mapbox style-loaded callback and hands the loaded Style to one of two screens.
 * Selector 0 casts the stored activity to DrawRouteScreen and any other value casts it to
 * NumberLocatorScreen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.mapbox.maps.Style;

public final class StyleLoadedActivityListener implements Style.OnStyleLoaded {
    public final int selector;
    /**
     * Must be an instance of the screen that the selector names, or the callback throws
     * ClassCastException.
     */
    public final AppCompatActivity activity;

    public StyleLoadedActivityListener(AppCompatActivity appCompatActivity, int i) {
        this.selector = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        switch (this.selector) {
            case 0:
                DrawRouteScreen.handleStyleLoaded((DrawRouteScreen) this.activity, style);
                return;
            default:
                NumberLocatorScreen.handleStyleLoaded((NumberLocatorScreen) this.activity, style);
                return;
        }
    }
}
