/*
 * Given a Context at invoke time, passes it with a fixed RelativeLayout to one of two
 * NavigationScreenKt helpers and returns the helper's result.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function1;

public final class LayoutContextCallback implements Function1 {
    public final int classId;
    public final RelativeLayout layout;

    public LayoutContextCallback(RelativeLayout relativeLayout, int i) {
        this.classId = i;
        this.layout = relativeLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        RelativeLayout relativeLayout = this.layout;
        // The argument must be a Context, or the cast throws ClassCastException before any helper
        // runs.
        Context context = (Context) obj;
        switch (i) {
            case 0:
                return NavigationScreenKt.passThroughCoolapsibleLayout(relativeLayout, context);
            default:
                return NavigationScreenKt.passThroughBannerLayout(relativeLayout, context);
        }
    }
}
