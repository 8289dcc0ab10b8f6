/*
 * Click listener for SettingsScreen whose id picks feedback (0), back (1), rate us (2), share app
 * (3), privacy policy (4), or the update handler for every other id.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int classId;
    public final SettingsScreen screen;

    /**
     * The caller chooses the id per button; two buttons given the same id run the same handler.
     */
    public SettingsClickListener(SettingsScreen settingsScreen, int i) {
        this.classId = i;
        this.screen = settingsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        SettingsScreen settingsScreen = this.screen;
        switch (i) {
            case 0:
                SettingsScreen.feedbackClick(settingsScreen, view);
                return;
            case 1:
                SettingsScreen.backButtonClick(settingsScreen, view);
                return;
            case 2:
                SettingsScreen.rateUsClick(settingsScreen, view);
                return;
            case 3:
                SettingsScreen.shareAppClick(settingsScreen, view);
                return;
            case 4:
                SettingsScreen.privacyPolicyClick(settingsScreen, view);
                return;
            // Ids below 0 or above 4 also land on the update handler.
            default:
                SettingsScreen.updateClick(settingsScreen, view);
                return;
        }
    }
}
