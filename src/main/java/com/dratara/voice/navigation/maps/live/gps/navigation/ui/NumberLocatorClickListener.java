/*
 * Click listener shared by two NumberLocatorScreen buttons. Selector 0 sends the click to the
 * back-button handler and any other value sends it to the find-now handler, each receiving the
 * screen and the clicked view.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class NumberLocatorClickListener implements View.OnClickListener {
    public final int selector;
    public final NumberLocatorScreen screen;

    public NumberLocatorClickListener(NumberLocatorScreen numberLocatorScreen, int i) {
        this.selector = i;
        this.screen = numberLocatorScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                NumberLocatorScreen.onBackButtonClick(this.screen, view);
                return;
            default:
                NumberLocatorScreen.onFindNowClick(this.screen, view);
                return;
        }
    }
}
