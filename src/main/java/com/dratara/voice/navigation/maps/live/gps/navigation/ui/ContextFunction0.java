/*
 * Binds an Android Context to one of four NavigationScreenKt actions and exposes it as a
 * no-argument Kotlin Function0. The selector chosen at construction picks the action, and 3 or any
 * other unlisted value reaches closeOnGpsDenied.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextFunction0 implements Function0 {
    public final int selector;
    public final Context context;

    public ContextFunction0(Context context, int i) {
        this.selector = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return NavigationScreenKt.openVoiceSearch(this.context);
            case 1:
                return NavigationScreenKt.openSearch(this.context);
            case 2:
                return NavigationScreenKt.openPremium(this.context);
            default:
                return NavigationScreenKt.closeOnGpsDenied(this.context);
        }
    }
}
