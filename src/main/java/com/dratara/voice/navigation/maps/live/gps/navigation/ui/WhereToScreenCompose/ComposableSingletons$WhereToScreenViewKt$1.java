/*
 * Composable content that shows the where-to title as a material3 Text. The string is resolved
 * from the R$string.whereto resource at composition time.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dratara.voice.navigation.maps.live.gps.navigation.R$string;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$WhereToScreenViewKt$1 implements Function2 {
    public static final ComposableSingletons$WhereToScreenViewKt$1 INSTANCE = new ComposableSingletons$WhereToScreenViewKt$1();

    public ComposableSingletons$WhereToScreenViewKt$1() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When i masked with 11 equals 2 and the composer may skip, the earlier output is kept and
        // the string lookup is not repeated.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        String stringResource = StringResources_androidKt.stringResource(R$string.whereto, composer, 0);
        // Only the text itself is supplied. The remaining parameters are passed as null or zero
        // placeholders.
        TextKt.Text__4IGK_g(stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
    }
}
