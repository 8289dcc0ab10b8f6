/*
 * Wraps three LiveTrafficMapScreen actions as a no-argument Kotlin callback: finishing the screen,
 * moving to or requesting the location, or returning to the main screen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument callback; {@code kind} picks the {@code LiveTrafficMapScreen} handler.
 */
public final class TrafficSupplier implements Function0 {

    public final LiveTrafficMapScreen screen;
    /**
     * 0 finishes and 1 moves to or requests the location; any other value returns to the main
     * screen.
     */
    public final int kind;

    public TrafficSupplier(final LiveTrafficMapScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // The chosen handler's return value becomes the callback result.
        switch (this.kind) {
            case 0: return LiveTrafficMapScreen.finishScreen(this.screen);
            case 1: return LiveTrafficMapScreen.moveToLocationOrRequest(this.screen);
            default: return LiveTrafficMapScreen.returnToMainScreen(this.screen);
        }
    }
}
