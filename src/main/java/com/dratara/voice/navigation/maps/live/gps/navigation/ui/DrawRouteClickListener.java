/*
 * Routes clicks on DrawRouteScreen's controls to its static handlers: id 0 starts navigation, 1
 * zooms in, and every other id zooms out.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class DrawRouteClickListener implements View.OnClickListener {
    public final int classId;
    public final DrawRouteScreen screen;

    public DrawRouteClickListener(DrawRouteScreen drawRouteScreen, int i) {
        this.classId = i;
        // The screen stays referenced for as long as the view holding this listener keeps it.
        this.screen = drawRouteScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        DrawRouteScreen drawRouteScreen = this.screen;
        switch (i) {
            case 0:
                DrawRouteScreen.onStartNavigationClicked(drawRouteScreen, view);
                return;
            case 1:
                DrawRouteScreen.onZoomInClicked(drawRouteScreen, view);
                return;
            default:
                DrawRouteScreen.onZoomOutClicked(drawRouteScreen, view);
                return;
        }
    }
}
