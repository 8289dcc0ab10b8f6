/*
 * Draws the WhereToScreen inside the theme's content slot. It hands the screen a modifier padded
 * for the system bars and the view model captured at construction.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$WhereToScreenKt$1$1 implements Function2 {
    final WhereToViewModel $viewModel;

    public ComposableSingletons$WhereToScreenKt$1$1(WhereToViewModel whereToViewModel) {
        this.$viewModel = whereToViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // Bridges the untyped Function2 call to the typed composable overload below; p2 must be a
        // Number or the cast throws.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // When i masked with 11 equals 2 and the composer reports it may skip, skipToGroupEnd
        // keeps this group's earlier output and nothing new is emitted.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            WhereToScreenViewKt.WhereToScreen(WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion), this.$viewModel, composer, 64);
        }
    }
}
