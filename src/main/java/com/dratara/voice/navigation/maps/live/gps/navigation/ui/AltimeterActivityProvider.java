/*
 * A no-argument callback for AltimeterActivity whose id picks one of three static handlers; that
 * handler's return value becomes the callback's result.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import kotlin.jvm.functions.Function0;

public final class AltimeterActivityProvider implements Function0 {
    public final int classId;
    public final AltimeterActivity activity;

    public AltimeterActivityProvider(AltimeterActivity altimeterActivity, int i) {
        this.classId = i;
        this.activity = altimeterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        AltimeterActivity altimeterActivity = this.activity;
        switch (i) {
            case 0:
                return AltimeterActivity.onBackPressedToMain(altimeterActivity);
            case 1:
                return AltimeterActivity.fetchLocationIfMissing(altimeterActivity);
            // Every id other than 0 and 1, negatives included, finishes the activity.
            default:
                return AltimeterActivity.finishActivity(altimeterActivity);
        }
    }
}
