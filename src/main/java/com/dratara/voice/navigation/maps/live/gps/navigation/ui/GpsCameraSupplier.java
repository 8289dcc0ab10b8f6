/*
 * Turns three GPSCameraScreen callbacks into a no-argument Kotlin function tied to one screen.
 * Selector 0 calls handleBackPressed, 1 calls onGpsEnabled, and any other value calls onGpsDenied.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class GpsCameraSupplier implements Function0 {
    public final int selector;
    public final GPSCameraScreen screen;

    public GpsCameraSupplier(GPSCameraScreen gpsCameraScreen, int i) {
        this.selector = i;
        this.screen = gpsCameraScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return GPSCameraScreen.handleBackPressed(this.screen);
            case 1:
                return GPSCameraScreen.onGpsEnabled(this.screen);
            default:
                return GPSCameraScreen.onGpsDenied(this.screen);
        }
    }
}
