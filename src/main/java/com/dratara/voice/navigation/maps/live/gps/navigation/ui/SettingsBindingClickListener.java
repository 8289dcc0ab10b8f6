/*
 * Click listener for SettingsScreen's distance unit choice that carries the screen's view binding
 * along with the screen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivitySettingsBinding;

public final class SettingsBindingClickListener implements View.OnClickListener {
    public final int classId;
    public final ActivitySettingsBinding binding;
    public final SettingsScreen screen;

    /**
     * Binding first gives id 0, so clicks run the kilometers handler.
     */
    public SettingsBindingClickListener(ActivitySettingsBinding activitySettingsBinding, SettingsScreen settingsScreen) {
        this.classId = 0;
        this.binding = activitySettingsBinding;
        this.screen = settingsScreen;
    }

    /**
     * Screen first gives id 1, so clicks run the miles handler; only the argument order tells the
     * two constructors apart.
     */
    public SettingsBindingClickListener(SettingsScreen settingsScreen, ActivitySettingsBinding activitySettingsBinding) {
        this.classId = 1;
        this.binding = activitySettingsBinding;
        this.screen = settingsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any id other than 0 means miles.
        switch (this.classId) {
            case 0:
                SettingsScreen.kilometersClick(this.binding, this.screen, view);
                return;
            default:
                SettingsScreen settingsScreen = this.screen;
                SettingsScreen.milesClick(this.binding, settingsScreen, view);
                return;
        }
    }
}
