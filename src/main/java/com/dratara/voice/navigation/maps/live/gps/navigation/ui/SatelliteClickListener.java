/*
 * Routes clicks on the satellite map screen to its back, search or current-location handler,
 * chosen per instance by kind.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

/**
 * Shared click listener; {@code kind} picks the {@code SatelliteMapScreen} handler.
 */
public final class SatelliteClickListener implements View.OnClickListener {

    public final SatelliteMapScreen screen;
    /**
     * 0 selects back and 1 selects search; any other value selects the current-location handler.
     */
    public final int kind;

    public SatelliteClickListener(final SatelliteMapScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        // Each handler receives the screen and the clicked view.
        switch (this.kind) {
            case 0: SatelliteMapScreen.onBackButtonClick(this.screen, view); break;
            case 1: SatelliteMapScreen.onSearchClick(this.screen, view); break;
            default: SatelliteMapScreen.onCurrentLocationClick(this.screen, view); break;
        }
    }
}
