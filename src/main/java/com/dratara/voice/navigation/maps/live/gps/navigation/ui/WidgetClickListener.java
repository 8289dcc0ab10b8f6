/*
 * Click listener for two WidgetScreen buttons. Selector 0 sends the click to the add-widget
 * handler and any other value sends it to the back-button handler, each given the screen and the
 * clicked view.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

public final class WidgetClickListener implements View.OnClickListener {
    public final int selector;
    public final WidgetScreen screen;

    public WidgetClickListener(WidgetScreen widgetScreen, int i) {
        this.selector = i;
        this.screen = widgetScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                WidgetScreen.onAddWidgetClick(this.screen, view);
                return;
            default:
                WidgetScreen.onBackButtonClick(this.screen, view);
                return;
        }
    }
}
