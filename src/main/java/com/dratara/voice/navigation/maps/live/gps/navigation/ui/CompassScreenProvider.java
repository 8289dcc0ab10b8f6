/*
 * Supplies CompassScreen with a no-argument callback. The stored id chooses back handling, a
 * location refresh or finishing the screen, and the chosen method's result is returned.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class CompassScreenProvider implements Function0 {
    public final int classId;
    public final CompassScreen screen;

    public CompassScreenProvider(CompassScreen compassScreen, int i) {
        this.classId = i;
        this.screen = compassScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        CompassScreen compassScreen = this.screen;
        switch (i) {
            case 0:
                return CompassScreen.handleBackPressed(compassScreen);
            case 1:
                return CompassScreen.refreshLocation(compassScreen);
            // Ids outside 0 and 1 all end the screen.
            default:
                return CompassScreen.finishActivity(compassScreen);
        }
    }
}
