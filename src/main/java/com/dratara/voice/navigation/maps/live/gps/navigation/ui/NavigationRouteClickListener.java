/*
 * Click listener for NavigationRouteScreen: id 0 is the current-location button, 1 is close, 2 is
 * back, and any other id runs the destination handler.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class NavigationRouteClickListener implements View.OnClickListener {
    public final int classId;
    public final NavigationRouteScreen screen;

    /**
     * The id is not checked here; only the switch in onClick interprets it.
     */
    public NavigationRouteClickListener(NavigationRouteScreen navigationRouteScreen, int i) {
        this.classId = i;
        this.screen = navigationRouteScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        NavigationRouteScreen navigationRouteScreen = this.screen;
        switch (i) {
            case 0:
                NavigationRouteScreen.onCurrentLocationClick(navigationRouteScreen, view);
                return;
            case 1:
                NavigationRouteScreen.onCloseClick(navigationRouteScreen, view);
                return;
            case 2:
                NavigationRouteScreen.onBackClick(navigationRouteScreen, view);
                return;
            // The default branch also catches out-of-range ids, so a mistyped id opens the
            // destination handler instead of failing.
            default:
                NavigationRouteScreen.onDestinationClick(navigationRouteScreen, view);
                return;
        }
    }
}
