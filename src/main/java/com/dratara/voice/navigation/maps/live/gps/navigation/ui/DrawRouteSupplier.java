/*
 * Wraps four DrawRouteScreen actions as a no-argument Kotlin function bound to one screen.
 * Selectors 0, 1 and 2 call selectCarRoute, selectCycleRoute and selectWalkRoute, and any other
 * value calls onGpsDenied.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class DrawRouteSupplier implements Function0 {
    /**
     * Chosen once at construction, so one instance always runs the same action.
     */
    public final int selector;
    public final DrawRouteScreen screen;

    public DrawRouteSupplier(DrawRouteScreen drawRouteScreen, int i) {
        this.selector = i;
        this.screen = drawRouteScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DrawRouteScreen.selectCarRoute(this.screen);
            case 1:
                return DrawRouteScreen.selectCycleRoute(this.screen);
            case 2:
                return DrawRouteScreen.selectWalkRoute(this.screen);
            default:
                return DrawRouteScreen.onGpsDenied(this.screen);
        }
    }
}
