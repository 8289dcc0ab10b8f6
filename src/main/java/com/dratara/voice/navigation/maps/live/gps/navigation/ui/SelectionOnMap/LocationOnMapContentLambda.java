/*
 * Packs a flag, a callback and an int into one Function2 so that a Compose content slot can be
 * passed around as an object. invoke casts its two arguments to a Composer and an Integer, then
 * forwards them, together with the stored values, to one of three static functions in
 * LocationOnMapScreenComposeKt chosen by classId.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LocationOnMapContentLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final boolean flag;
    public final Function0 callback;
    public final int changed;

    public LocationOnMapContentLambda(boolean flag, Function0 callback, int changed, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.classId;
        Composer composer = (Composer) p1;
        // p2 must be an Integer; any other type makes this cast throw ClassCastException, and null
        // makes the unboxing throw.
        int intValue = ((Integer) p2).intValue();
        // Values 0 and 1 each pick their own body. Every other classId, negatives included, runs
        // the Pic_by_Street_View1Suggestions body.
        switch (i) {
            case 0:
                return LocationOnMapScreenComposeKt.ShowStructureSuggestions$lambda$19$lambda$18$lambda$17$lambda$14$lambda$11$lambda$10(this.flag, this.callback, this.changed, composer, intValue);
            case 1:
                return LocationOnMapScreenComposeKt.Thank_you__feedback_Dialog_UI$lambda$45$lambda$44$lambda$43$lambda$42(this.flag, this.callback, this.changed, composer, intValue);
            default:
                return LocationOnMapScreenComposeKt.Pic_by_Street_View1Suggestions$lambda$41$lambda$40$lambda$39$lambda$38$lambda$35$lambda$32(this.flag, this.callback, this.changed, composer, intValue);
        }
    }
}
