/*
 * Feeds an Android Address to one of two GPSCameraScreen handlers bound to a single screen.
 * Selector 0 calls handleFetchedAddress and any other value calls handleAddress. The argument must
 * be an Address, or the cast throws.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.location.Address;

import kotlin.jvm.functions.Function1;

public final class GpsCameraAddressFunction1 implements Function1 {
    public final int selector;
    public final GPSCameraScreen screen;

    public GpsCameraAddressFunction1(GPSCameraScreen gpsCameraScreen, int i) {
        this.selector = i;
        this.screen = gpsCameraScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return GPSCameraScreen.handleFetchedAddress(this.screen, (Address) obj);
            default:
                return GPSCameraScreen.handleAddress(this.screen, (Address) obj);
        }
    }
}
