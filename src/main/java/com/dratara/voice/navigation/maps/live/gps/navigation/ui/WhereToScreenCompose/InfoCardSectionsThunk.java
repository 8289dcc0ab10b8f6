/*
 * Turns a callback into a card click handler. A classId of 0 routes it through
 * onCurrentLocationCardClick, and any other value routes it through onWhereToCardClick.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose;

import kotlin.jvm.functions.Function0;

public final class InfoCardSectionsThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    /**
     * Passed on unchanged to whichever handler classId selects.
     */
    public final Function0 callback;

    public InfoCardSectionsThunk(Function0 callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return WhereToScreenViewKt.onCurrentLocationCardClick(this.callback);
            default:
                return WhereToScreenViewKt.onWhereToCardClick(this.callback);
        }
    }
}
