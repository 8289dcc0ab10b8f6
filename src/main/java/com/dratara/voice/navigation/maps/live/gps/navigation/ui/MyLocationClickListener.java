/*
 * Click listener for MyLocationScreen whose id selects back, current location, copy or share; the
 * clicked view goes to the handler unchanged.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class MyLocationClickListener implements View.OnClickListener {
    public final int classId;
    public final MyLocationScreen screen;

    public MyLocationClickListener(MyLocationScreen myLocationScreen, int i) {
        this.classId = i;
        this.screen = myLocationScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        MyLocationScreen myLocationScreen = this.screen;
        switch (i) {
            case 0:
                MyLocationScreen.handleBackButton(myLocationScreen, view);
                return;
            case 1:
                MyLocationScreen.onCurrentLocationClick(myLocationScreen, view);
                return;
            case 2:
                MyLocationScreen.onCopyClick(myLocationScreen, view);
                return;
            // Any id above 2, or below 0, triggers sharing, so an unexpected id still performs an
            // action rather than doing nothing.
            default:
                MyLocationScreen.onShareClick(myLocationScreen, view);
                return;
        }
    }
}
