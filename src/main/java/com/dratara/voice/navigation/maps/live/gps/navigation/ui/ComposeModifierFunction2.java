/*
 * Wraps two recomposition calls as a Kotlin Function2 that takes a Composer and an Integer flags
 * value. Both branches share the content field but type it differently: selector 0 reads it as a
 * Compose Modifier for NavigationScreenKt, and any other selector reads it as a String for
 * TerryTestPremiumScreenKt. In both cases argOne and argTwo are passed through unchanged and in
 * the same order.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.TerryTestPremiumScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposeModifierFunction2 implements Function2 {
    public final int selector;
    /**
     * Typed as Object so that one class can carry either a Modifier or a String; the selector
     * decides which cast applies.
     */
    public final Object content;
    public final int argOne;
    public final int argTwo;

    public ComposeModifierFunction2(Object content, int argOne, int argTwo, int selector) {
        this.selector = selector;
        this.content = content;
        this.argOne = argOne;
        this.argTwo = argTwo;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.selector) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.content;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) flagsArg).intValue();
                    return NavigationScreenKt.recomposeWithModifier(modifier, this.argOne, this.argTwo, composer, intValue);
                }
            default:
                {
                    String text = (String) this.content;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Integer) flagsArg).intValue();
                    return TerryTestPremiumScreenKt.recomposeWithText(text, this.argOne, this.argTwo, composer, intValue);
                }
        }
    }
}
