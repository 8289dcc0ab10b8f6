/*
 * Exposes two DrawRouteScreen handlers as a one-argument Kotlin function bound to a given screen.
 * Selector 0 treats the argument as LocationComponentSettings and passes it to
 * configureLocationComponent. Any other selector treats it as a ResultState for handleResultState,
 * so the caller must supply the argument type that matches the selector.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.ResultState;
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;

import kotlin.jvm.functions.Function1;

public final class DrawRouteFunction1 implements Function1 {
    public final int selector;
    public final DrawRouteScreen screen;

    public DrawRouteFunction1(DrawRouteScreen drawRouteScreen, int i) {
        this.selector = i;
        this.screen = drawRouteScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DrawRouteScreen.configureLocationComponent(this.screen, (LocationComponentSettings) obj);
            default:
                return DrawRouteScreen.handleResultState(this.screen, (ResultState) obj);
        }
    }
}
