/*
 * Forwards Mapbox location-indicator position updates, given as GeoJSON points, to the screen
 * chosen at construction. Selector 0 casts the stored activity to DrawRouteScreen and any other
 * value casts it to TurnByTurnNavigationScreen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;

public final class IndicatorPositionListener implements OnIndicatorPositionChangedListener {
    public final int selector;
    /**
     * Stored as AppCompatActivity so that either screen fits. If it does not match the selector,
     * ClassCastException is thrown on the first position update.
     */
    public final AppCompatActivity activity;

    public IndicatorPositionListener(AppCompatActivity appCompatActivity, int i) {
        this.selector = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onIndicatorPositionChanged(Point point) {
        switch (this.selector) {
            case 0:
                DrawRouteScreen.handlePositionChanged((DrawRouteScreen) this.activity, point);
                return;
            default:
                TurnByTurnNavigationScreen.handlePositionChanged((TurnByTurnNavigationScreen) this.activity, point);
                return;
        }
    }
}
