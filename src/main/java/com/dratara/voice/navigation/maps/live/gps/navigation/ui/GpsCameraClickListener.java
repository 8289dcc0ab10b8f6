/*
 * Serves as the click listener for two GPSCameraScreen buttons and passes on the screen and the
 * clicked view. Selector 0 runs the back-button handler and any other value runs the capture
 * handler.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class GpsCameraClickListener implements View.OnClickListener {
    public final int selector;
    public final GPSCameraScreen screen;

    public GpsCameraClickListener(GPSCameraScreen gpsCameraScreen, int i) {
        this.selector = i;
        this.screen = gpsCameraScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                GPSCameraScreen.onBackButtonClick(this.screen, view);
                return;
            default:
                GPSCameraScreen.onCaptureClick(this.screen, view);
                return;
        }
    }
}
