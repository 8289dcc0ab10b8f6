/*
 * Dispatches Mapbox style-loaded events for a TurnByTurnNavigationScreen to one of three handlers
 * fixed at construction. Selector 0 goes to onRouteStyleLoaded, 1 to onStyleSettingLoaded, and any
 * other value to onMapReadyStyleLoaded, each receiving the screen and the loaded Style.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.mapbox.maps.Style;

public final class TurnByTurnStyleLoadedListener implements Style.OnStyleLoaded {
    public final int selector;
    public final TurnByTurnNavigationScreen screen;

    public TurnByTurnStyleLoadedListener(TurnByTurnNavigationScreen turnByTurnNavigationScreen, int i) {
        this.selector = i;
        this.screen = turnByTurnNavigationScreen;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        switch (this.selector) {
            case 0:
                TurnByTurnNavigationScreen.onRouteStyleLoaded(this.screen, style);
                return;
            case 1:
                TurnByTurnNavigationScreen.onStyleSettingLoaded(this.screen, style);
                return;
            default:
                TurnByTurnNavigationScreen.onMapReadyStyleLoaded(this.screen, style);
                return;
        }
    }
}
