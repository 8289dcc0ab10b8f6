/*
 * Root content of the where-to screen. It reads the Android Context from the composition, builds a
 * WhereToViewModel from it once, and renders the app theme with the $1$1 lambda, bound to that
 * model, as its content. The view model is held in the composer's remembered slot, so each
 * recomposition reuses the same instance instead of creating a new one.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$WhereToScreenKt$1 implements Function2 {
    public static final ComposableSingletons$WhereToScreenKt$1 INSTANCE = new ComposableSingletons$WhereToScreenKt$1();

    public ComposableSingletons$WhereToScreenKt$1() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The context comes from LocalContext, so the view model is built from whatever Context
        // hosts this composition.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The view model is created once and kept across recompositions.
        composer.startReplaceGroup(1012981192);
        Object remembered = composer.rememberedValue();
        // An Empty slot means this group is composing for the first time. Later passes find the
        // stored model and skip construction.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new WhereToViewModel(context);
            composer.updateRememberedValue(remembered);
        }
        WhereToViewModel whereToViewModel = (WhereToViewModel) remembered;
        composer.endReplaceGroup();
        // The child content lambda is remembered as well, so the same wrapper object is reused
        // across recompositions. Both false arguments go to the theme's first two parameters.
        ThemeKt.MyApplicationTheme(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1157877304, true, new ComposableSingletons$WhereToScreenKt$1$1(whereToViewModel), composer, 54), composer, 384, 3);
    }
}
