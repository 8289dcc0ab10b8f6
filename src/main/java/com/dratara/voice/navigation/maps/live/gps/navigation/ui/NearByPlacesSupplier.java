/*
 * Wraps two NearByPlacesScreen actions as a no-argument Kotlin function bound to one screen.
 * Selector 0 calls handleBackPressed and any other value calls onWifiSettingsClick.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class NearByPlacesSupplier implements Function0 {
    public final int selector;
    public final NearByPlacesScreen screen;

    public NearByPlacesSupplier(NearByPlacesScreen nearByPlacesScreen, int i) {
        this.selector = i;
        this.screen = nearByPlacesScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return NearByPlacesScreen.handleBackPressed(this.screen);
            default:
                return NearByPlacesScreen.onWifiSettingsClick(this.screen);
        }
    }
}
