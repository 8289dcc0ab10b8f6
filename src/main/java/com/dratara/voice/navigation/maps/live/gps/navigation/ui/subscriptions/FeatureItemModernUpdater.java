/*
 * Rebuilds a composable from stored arguments. Compose calls it with a Composer and an Integer,
 * and type picks the target: one of two feature-item update functions, or EffectsKt.a with a
 * stored Function2.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

// Recompose lambda for feature items and effects; value is a String or a Function2 depending on type.
public final class FeatureItemModernUpdater implements Function2 {
    public final int type;
    /**
     * Its runtime class depends on type: types 0 and 1 need a String and any other type needs a
     * Function2. A mismatch throws ClassCastException when invoke runs, not at construction.
     */
    public final Object value;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.type) {
            case 0:
                {
                    String text = (String) this.value;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PremiumNewWeeklyWithTrialKt.updateNewWeeklyFeatureItem(text, this.changed, composer, intValue);
                }
            case 1:
                {
                    String text = (String) this.value;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PremiumWeekly1Kt.updateFeatureItemModern(text, this.changed, composer, intValue);
                }
            default:
                {
                    Function2 function2 = (Function2) this.value;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return EffectsKt.a(function2, this.changed, composer, intValue);
                }
        }
    }

    /**
     * Parameter order differs from field order: the first int becomes changed and the second
     * becomes type.
     */
    public FeatureItemModernUpdater(Object obj, int i, int i2) {
        this.type = i2;
        this.value = obj;
        this.changed = i;
    }
}
