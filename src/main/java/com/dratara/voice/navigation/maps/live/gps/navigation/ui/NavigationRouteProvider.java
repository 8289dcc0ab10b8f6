/*
 * No-argument callback for NavigationRouteScreen that returns the result of its back, GPS-enabled
 * or GPS-denied handler, picked by id 0, id 1 or any other value.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class NavigationRouteProvider implements Function0 {
    public final int classId;
    public final NavigationRouteScreen screen;

    public NavigationRouteProvider(NavigationRouteScreen navigationRouteScreen, int i) {
        this.classId = i;
        this.screen = navigationRouteScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        NavigationRouteScreen navigationRouteScreen = this.screen;
        switch (i) {
            case 0:
                return NavigationRouteScreen.onBackPressed(navigationRouteScreen);
            case 1:
                return NavigationRouteScreen.onGpsEnabled(navigationRouteScreen);
            // Every id other than 0 and 1 is handled as a GPS denial.
            default:
                return NavigationRouteScreen.onGpsDenied(navigationRouteScreen);
        }
    }
}
