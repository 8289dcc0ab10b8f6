/*
 * One-argument callback for MyLocationScreen: id 0 treats the argument as a resolved Address, and
 * any other id treats it as a style builder to configure. The screen method's result is returned.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.location.Address;

import com.mapbox.maps.extension.style.StyleExtensionImpl;

import kotlin.jvm.functions.Function1;

public final class MyLocationCallback implements Function1 {
    public final int classId;
    public final MyLocationScreen screen;

    public MyLocationCallback(MyLocationScreen myLocationScreen, int i) {
        this.classId = i;
        this.screen = myLocationScreen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        MyLocationScreen myLocationScreen = this.screen;
        switch (i) {
            case 0:
                // Passing the wrong argument type for the chosen id throws ClassCastException
                // here.
                return MyLocationScreen.onAddressResolved(myLocationScreen, (Address) obj);
            default:
                return MyLocationScreen.configureStyle(myLocationScreen, (StyleExtensionImpl.Builder) obj);
        }
    }
}
