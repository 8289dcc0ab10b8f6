/*
 * Routes one listener class to five PlacesDetailsScreen click handlers: four map-style choices
 * (dark, light, satellite, street) and the back button.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

/**
 * Shared click listener; {@code kind} picks the {@code PlacesDetailsScreen} handler.
 */
public final class PlacesClickListener implements View.OnClickListener {

    public final PlacesDetailsScreen screen;
    /**
     * 0 dark, 1 light, 2 satellite, 3 street; any other value, including negatives, falls to the
     * back-button handler.
     */
    public final int kind;

    public PlacesClickListener(final PlacesDetailsScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        // Each handler gets the screen together with the clicked view.
        switch (this.kind) {
            case 0: PlacesDetailsScreen.onDarkMapClicked(this.screen, view); break;
            case 1: PlacesDetailsScreen.onLightMapClicked(this.screen, view); break;
            case 2: PlacesDetailsScreen.onSatelliteMapClicked(this.screen, view); break;
            case 3: PlacesDetailsScreen.onStreetMapClicked(this.screen, view); break;
            default: PlacesDetailsScreen.onBackButtonClicked(this.screen, view); break;
        }
    }
}
