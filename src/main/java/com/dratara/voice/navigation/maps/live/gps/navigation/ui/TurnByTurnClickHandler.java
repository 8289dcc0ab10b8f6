/*
 * Single click-listener class for four TurnByTurnNavigationScreen controls, with each instance
 * bound to one screen and one selector. Selector 0 goes to the banner handler, 1 to volume, 2 to
 * zoom in, and any other value to zoom out. The clicked view is passed along with the screen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class TurnByTurnClickHandler implements View.OnClickListener {
    public final int selector;
    public final TurnByTurnNavigationScreen screen;

    public TurnByTurnClickHandler(TurnByTurnNavigationScreen screen, int i) {
        this.selector = i;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TurnByTurnNavigationScreen.onBannerClick(this.screen, view);
                return;
            case 1:
                TurnByTurnNavigationScreen.onVolumeClick(this.screen, view);
                return;
            case 2:
                TurnByTurnNavigationScreen.onZoomInClick(this.screen, view);
                return;
            default:
                TurnByTurnNavigationScreen.onZoomOutClick(this.screen, view);
                return;
        }
    }
}
