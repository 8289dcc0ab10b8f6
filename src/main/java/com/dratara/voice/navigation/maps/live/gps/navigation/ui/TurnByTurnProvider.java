/*
 * No-argument callback for TurnByTurnNavigationScreen that returns the result of its back handler
 * for id 0, its GPS-enabled handler for id 1, and its GPS-denied handler otherwise.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class TurnByTurnProvider implements Function0 {
    public final int classId;
    public final TurnByTurnNavigationScreen screen;

    public TurnByTurnProvider(TurnByTurnNavigationScreen turnByTurnNavigationScreen, int i) {
        this.classId = i;
        this.screen = turnByTurnNavigationScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        TurnByTurnNavigationScreen turnByTurnNavigationScreen = this.screen;
        switch (i) {
            case 0:
                return TurnByTurnNavigationScreen.handleBackPressed(turnByTurnNavigationScreen);
            case 1:
                return TurnByTurnNavigationScreen.onGpsEnabled(turnByTurnNavigationScreen);
            // Unknown ids are treated as a GPS denial, the same as 2.
            default:
                return TurnByTurnNavigationScreen.onGpsDenied(turnByTurnNavigationScreen);
        }
    }
}
