/*
 * No-argument callback for MyLocationScreen that returns the handler's result: the GPS-enabled
 * step for id 0, closing the screen for id 1, and back handling for any other id.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class MyLocationProvider implements Function0 {
    public final int classId;
    public final MyLocationScreen screen;

    /**
     * Holds the screen until this callback itself is no longer referenced.
     */
    public MyLocationProvider(MyLocationScreen myLocationScreen, int i) {
        this.classId = i;
        this.screen = myLocationScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        MyLocationScreen myLocationScreen = this.screen;
        switch (i) {
            case 0:
                return MyLocationScreen.onGpsEnabled(myLocationScreen);
            case 1:
                return MyLocationScreen.closeScreen(myLocationScreen);
            default:
                return MyLocationScreen.handleBackPress(myLocationScreen);
        }
    }
}
