/*
 * Wraps three SatelliteMapScreen actions as a no-argument Kotlin callback: finishing the activity,
 * the location fallback, or opening the main screen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument callback; {@code kind} picks the {@code SatelliteMapScreen} handler.
 */
public final class SatelliteSupplier implements Function0 {

    public final SatelliteMapScreen screen;
    /**
     * 0 finishes and 1 runs the location fallback; any other value opens the main screen.
     */
    public final int kind;

    public SatelliteSupplier(final SatelliteMapScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // The handler's return value is passed back as the callback result.
        switch (this.kind) {
            case 0: return SatelliteMapScreen.finishActivity(this.screen);
            case 1: return SatelliteMapScreen.handleLocationFallback(this.screen);
            default: return SatelliteMapScreen.openMainScreen(this.screen);
        }
    }
}
