/*
 * Forwards Mapbox location-indicator bearing updates to one of two screens, chosen by the selector
 * given at construction: 0 sends them to DrawRouteScreen and any other value sends them to
 * TurnByTurnNavigationScreen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener;

public final class BearingChangeListener implements OnIndicatorBearingChangedListener {
    public final int selector;
    /**
     * Held as the common base type and cast back for each selector, so it must match the screen
     * that the selector names.
     */
    public final AppCompatActivity activity;

    public BearingChangeListener(AppCompatActivity appCompatActivity, int i) {
        this.selector = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onIndicatorBearingChanged(double d) {
        switch (this.selector) {
            case 0:
                DrawRouteScreen.handleBearingChanged((DrawRouteScreen) this.activity, d);
                return;
            default:
                TurnByTurnNavigationScreen.handleBearingChanged((TurnByTurnNavigationScreen) this.activity, d);
                return;
        }
    }
}
