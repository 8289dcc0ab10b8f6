/*
 * Exposes two NumberLocatorScreen actions as a no-argument Kotlin function bound to one screen.
 * Selector 0 calls handleBackPressed and any other value calls onDoneKeySearch.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class NumberLocatorSupplier implements Function0 {
    public final int selector;
    public final NumberLocatorScreen screen;

    public NumberLocatorSupplier(NumberLocatorScreen numberLocatorScreen, int i) {
        this.selector = i;
        this.screen = numberLocatorScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return NumberLocatorScreen.handleBackPressed(this.screen);
            default:
                return NumberLocatorScreen.onDoneKeySearch(this.screen);
        }
    }
}
