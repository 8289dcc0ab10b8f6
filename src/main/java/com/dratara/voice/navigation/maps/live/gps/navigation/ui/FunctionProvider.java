/*
 * Wraps another no-argument callback and, on invoke, hands it to one of four static helpers chosen
 * by id, returning the helper's result. Ids 0 to 2 go to the navigation dialog handlers; anything
 * else goes to the search screen's GPS-enabled handler.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class FunctionProvider implements Function0 {
    public final int classId;
    public final Function0 function;

    public FunctionProvider(Function0 function0, int i) {
        this.classId = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Function0 function0 = this.function;
        switch (i) {
            case 0:
                return NavigationScreenKt.onDialogConfirmed(function0);
            case 1:
                return NavigationScreenKt.onDialogDismissed(function0);
            case 2:
                return NavigationScreenKt.onDialogCancelled(function0);
            default:
                return SearchLocationScreen.invokeOnGpsEnabled(function0);
        }
    }
}
