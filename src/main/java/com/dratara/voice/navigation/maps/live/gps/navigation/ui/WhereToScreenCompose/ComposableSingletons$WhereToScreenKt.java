/*
 * Holds the where-to root content as a single static composable lambda. It is created once when
 * the class loads, and callers share that one instance through getLambda_1$app_release.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$WhereToScreenKt {
    public static final ComposableSingletons$WhereToScreenKt INSTANCE = new ComposableSingletons$WhereToScreenKt();

    /**
     * Built at class load around the INSTANCE singleton, so it carries no per-screen state.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1348902804, false, ComposableSingletons$WhereToScreenKt$1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}
