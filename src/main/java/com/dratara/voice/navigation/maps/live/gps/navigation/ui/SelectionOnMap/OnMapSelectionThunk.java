/*
 * Wraps one of two zero-argument actions as a Function0, keyed by classId. A classId of 0 routes
 * to the activity's back handling, and any other value dismisses the banner ad through a
 * MutableState.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class OnMapSelectionThunk implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    /**
     * Its expected type depends on classId: an OnMapSelectionActivity for 0, a MutableState
     * otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object target;

    public OnMapSelectionThunk(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OnMapSelectionActivity.onBackClick((OnMapSelectionActivity) this.target);
            default:
                return LocationOnMapScreenComposeKt.dismissBannerAd((MutableState) this.target);
        }
    }
}
