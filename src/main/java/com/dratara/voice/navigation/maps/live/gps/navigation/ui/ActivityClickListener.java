/*
 * One click listener type serves eight screens. The id fixed at construction selects which
 * screen's static handler runs, and the clicked view is passed through unchanged.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 pick a specific screen; any other value routes to the ThankYouScreen exit
     * handler.
     */
    public final int classId;
    /**
     * Must be an instance of the screen type its id selects; a mismatch fails with
     * ClassCastException on click, not at construction.
     */
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity appCompatActivity, int i) {
        this.classId = i;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                AltimeterActivity.onBackButtonClicked((AltimeterActivity) appCompatActivity, view);
                return;
            case 1:
                CompassScreen.openMainActivity((CompassScreen) appCompatActivity, view);
                return;
            case 2:
                FamousPlacesScreen.onBackButtonClicked((FamousPlacesScreen) appCompatActivity, view);
                return;
            case 3:
                IntroductionScreen.onNextClick((IntroductionScreen) appCompatActivity, view);
                return;
            case 4:
                NearByPlacesResponseScreen.onBackClicked((NearByPlacesResponseScreen) appCompatActivity, view);
                return;
            case 5:
                NearByPlacesScreen.onBackClick((NearByPlacesScreen) appCompatActivity, view);
                return;
            case 6:
                SpeedoMeterScreen.backButtonClick((SpeedoMeterScreen) appCompatActivity, view);
                return;
            default:
                ThankYouScreen.exitButtonClick((ThankYouScreen) appCompatActivity, view);
                return;
        }
    }
}
