/*
 * Composable content that draws a 24 dp black back-arrow icon from R$drawable.ic_back_arrow, with
 * "Back" as its content description.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.dratara.voice.navigation.maps.live.gps.navigation.R$drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$WhereToScreenViewKt$2 implements Function2 {
    public static final ComposableSingletons$WhereToScreenViewKt$2 INSTANCE = new ComposableSingletons$WhereToScreenViewKt$2();

    public ComposableSingletons$WhereToScreenViewKt$2() {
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
        // the painter is not reloaded.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The icon is fixed at 24 dp square and tinted black regardless of theme. The description
        // "Back" is the text that accessibility services read out for it.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R$drawable.ic_back_arrow, composer, 0), "Back", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), Color.Companion.getBlack_0d7_KjU(), composer, 3512, 0);
    }
}
