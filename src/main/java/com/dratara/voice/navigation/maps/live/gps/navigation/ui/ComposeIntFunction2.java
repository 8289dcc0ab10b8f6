/*
 * Adapts five Compose recomposition entry points to Kotlin's Function2, so they can be called with
 * a Composer and an Integer flags value. The stored int value is forwarded unchanged. Selectors 0
 * to 2 go to NavigationScreenKt, and 3 or any other value goes to WhereToScreenViewKt.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import androidx.compose.runtime.Composer;

import com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose.WhereToScreenViewKt;

import kotlin.jvm.functions.Function2;

public final class ComposeIntFunction2 implements Function2 {
    public final int selector;
    public final int value;

    public ComposeIntFunction2(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.selector;
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer, because unboxing null throws
        // NullPointerException.
        int intValue = ((Integer) flagsArg).intValue();
        switch (i) {
            case 0:
                return NavigationScreenKt.recomposeFirst(this.value, composer, intValue);
            case 1:
                return NavigationScreenKt.recomposeSecond(this.value, composer, intValue);
            case 2:
                return NavigationScreenKt.recomposeThird(this.value, composer, intValue);
            case 3:
                return WhereToScreenViewKt.recomposeFirst(this.value, composer, intValue);
            default:
                return WhereToScreenViewKt.recomposeSecond(this.value, composer, intValue);
        }
    }
}
