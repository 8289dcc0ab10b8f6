/*
 * Click listener that also carries a list for three TurnByTurnNavigationScreen step handlers.
 * Selector 0 uses onApiStepsClick, 1 uses onDrawStepsClick, and any other value uses
 * onRouteStepsClick. The raw List is kept by reference rather than copied, so any changes its
 * owner makes are visible when the click arrives.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

import java.util.List;

public final class TurnByTurnListClickListener implements View.OnClickListener {
    public final int selector;
    public final TurnByTurnNavigationScreen screen;
    public final List items;

    public TurnByTurnListClickListener(TurnByTurnNavigationScreen turnByTurnNavigationScreen, List list, int i) {
        this.selector = i;
        this.screen = turnByTurnNavigationScreen;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TurnByTurnNavigationScreen.onApiStepsClick(this.screen, this.items, view);
                return;
            case 1:
                TurnByTurnNavigationScreen.onDrawStepsClick(this.screen, this.items, view);
                return;
            default:
                TurnByTurnNavigationScreen.onRouteStepsClick(this.screen, this.items, view);
                return;
        }
    }
}
