/*
 * Routes clicks on the live traffic map screen to its back, search or current-location handler,
 * chosen per instance by kind.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

/**
 * Shared click listener; {@code kind} picks the {@code LiveTrafficMapScreen} handler.
 */
public final class TrafficClickListener implements View.OnClickListener {

    public final LiveTrafficMapScreen screen;
    /**
     * 0 selects back and 1 selects search; any other value selects current location.
     */
    public final int kind;

    public TrafficClickListener(final LiveTrafficMapScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        // The screen and the clicked view are passed to the chosen handler.
        switch (this.kind) {
            case 0: LiveTrafficMapScreen.onBackButtonClick(this.screen, view); break;
            case 1: LiveTrafficMapScreen.onSearchClick(this.screen, view); break;
            default: LiveTrafficMapScreen.onCurrentLocationClick(this.screen, view); break;
        }
    }
}
