/*
 * Keeps two shared composable lambdas for the where-to view: the title text and the back-arrow
 * icon. Each is built once at class load from its singleton body and exposed through its own
 * getter.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$WhereToScreenViewKt {
    public static final ComposableSingletons$WhereToScreenViewKt INSTANCE = new ComposableSingletons$WhereToScreenViewKt();

    /**
     * Title text, drawn by ComposableSingletons$WhereToScreenViewKt$1.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-989227181, false, ComposableSingletons$WhereToScreenViewKt$1.INSTANCE);

    /**
     * Back-arrow icon, drawn by ComposableSingletons$WhereToScreenViewKt$2.
     */
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-606620076, false, ComposableSingletons$WhereToScreenViewKt$2.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$app_release() {
        return lambda_2;
    }
}
