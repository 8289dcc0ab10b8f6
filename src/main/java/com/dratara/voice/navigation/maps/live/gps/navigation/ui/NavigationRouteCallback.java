/*
 * One-argument callback for NavigationRouteScreen: id 0 receives a geocoded Address and every
 * other id receives a style builder for onStyleLoaded. The screen method's result is returned.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.location.Address;

import com.mapbox.maps.extension.style.StyleExtensionImpl;

import kotlin.jvm.functions.Function1;

public final class NavigationRouteCallback implements Function1 {
    public final int classId;
    public final NavigationRouteScreen screen;

    public NavigationRouteCallback(NavigationRouteScreen navigationRouteScreen, int i) {
        this.classId = i;
        this.screen = navigationRouteScreen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        NavigationRouteScreen navigationRouteScreen = this.screen;
        switch (i) {
            case 0:
                // The argument type must match the id; a mismatch throws ClassCastException before
                // the screen is reached.
                return NavigationRouteScreen.onAddressResolved(navigationRouteScreen, (Address) obj);
            default:
                return NavigationRouteScreen.onStyleLoaded(navigationRouteScreen, (StyleExtensionImpl.Builder) obj);
        }
    }
}
