/*
 * Carries a message so a toast can be shown later from a Runnable; id 0 shows it as a normal
 * message and any other id shows it as an error.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

public final class DrawRouteRunnable implements Runnable {
    public final int classId;
    public final String message;
    public final DrawRouteScreen screen;

    public DrawRouteRunnable(DrawRouteScreen drawRouteScreen, String str, int i) {
        this.classId = i;
        this.screen = drawRouteScreen;
        // Stored as given; a null message is passed straight to the screen's toast method.
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        String str = this.message;
        DrawRouteScreen drawRouteScreen = this.screen;
        switch (i) {
            case 0:
                DrawRouteScreen.showToastMessage(drawRouteScreen, str);
                return;
            default:
                DrawRouteScreen.showErrorToast(drawRouteScreen, str);
                return;
        }
    }
}
