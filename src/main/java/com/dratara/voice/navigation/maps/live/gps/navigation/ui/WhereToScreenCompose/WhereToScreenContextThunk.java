/*
 * Binds a Context to one of two where-to screen actions. A classId of 0 runs handleBackClick, and
 * every other value opens the search screen through WhereToScreen$openSearchScreen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class WhereToScreenContextThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    /**
     * The same Context goes to either action; invoke adds no logic of its own.
     */
    public final Context context;

    public WhereToScreenContextThunk(Context context, int classId) {
        this.classId = classId;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return WhereToScreenViewKt.handleBackClick(this.context);
            default:
                return WhereToScreenViewKt.WhereToScreen$openSearchScreen(this.context);
        }
    }
}
