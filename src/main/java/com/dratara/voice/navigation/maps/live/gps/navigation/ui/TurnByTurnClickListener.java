/*
 * Click listener for TurnByTurnNavigationScreen that forwards the screen, its view binding and the
 * clicked view to the recenter handler (id 0) or the stop-navigation handler (any other id).
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityTurnByTurnNavigationBinding;

public final class TurnByTurnClickListener implements View.OnClickListener {
    public final int classId;
    public final ActivityTurnByTurnNavigationBinding binding;
    /**
     * Holding the screen and binding keeps both reachable for as long as a view references this
     * listener.
     */
    public final TurnByTurnNavigationScreen screen;

    public TurnByTurnClickListener(TurnByTurnNavigationScreen turnByTurnNavigationScreen, ActivityTurnByTurnNavigationBinding activityTurnByTurnNavigationBinding, int i) {
        this.classId = i;
        this.screen = turnByTurnNavigationScreen;
        this.binding = activityTurnByTurnNavigationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        TurnByTurnNavigationScreen turnByTurnNavigationScreen = this.screen;
        ActivityTurnByTurnNavigationBinding activityTurnByTurnNavigationBinding = this.binding;
        // The id is not checked, so any id other than 0 stops navigation.
        switch (i) {
            case 0:
                TurnByTurnNavigationScreen.onRecenterClick(turnByTurnNavigationScreen, activityTurnByTurnNavigationBinding, view);
                return;
            default:
                TurnByTurnNavigationScreen.onStopNavigationClick(turnByTurnNavigationScreen, activityTurnByTurnNavigationBinding, view);
                return;
        }
    }
}
