/*
 * Click listener for SpeedoMeterScreen that passes the screen, its view binding and the clicked
 * view to either the play/pause handler (id 0) or the end-trip handler (any other id).
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivitySpeedoMeterScreenBinding;

public final class SpeedoMeterClickListener implements View.OnClickListener {
    public final int classId;
    public final ActivitySpeedoMeterScreenBinding binding;
    public final SpeedoMeterScreen screen;

    public SpeedoMeterClickListener(SpeedoMeterScreen speedoMeterScreen, ActivitySpeedoMeterScreenBinding activitySpeedoMeterScreenBinding, int i) {
        this.classId = i;
        this.screen = speedoMeterScreen;
        // The binding is captured here, so every click hands the handler the binding that existed
        // when the listener was made.
        this.binding = activitySpeedoMeterScreenBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        SpeedoMeterScreen speedoMeterScreen = this.screen;
        ActivitySpeedoMeterScreenBinding activitySpeedoMeterScreenBinding = this.binding;
        switch (i) {
            case 0:
                SpeedoMeterScreen.playPauseClick(speedoMeterScreen, activitySpeedoMeterScreenBinding, view);
                return;
            // Any non-zero id ends the trip.
            default:
                SpeedoMeterScreen.endTripClick(speedoMeterScreen, activitySpeedoMeterScreenBinding, view);
                return;
        }
    }
}
