/*
 * Adapts two LanguagesActivity handlers to a one-argument Kotlin function. Selector 0 expects a
 * View and forwards it to the click handler. Any other value expects a Boolean, unboxes it and
 * forwards it to the toggle handler, and a null Boolean throws on unboxing.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LanguagesFunction1 implements Function1 {
    public final int selector;
    public final LanguagesActivity activity;

    public LanguagesFunction1(LanguagesActivity languagesActivity, int i) {
        this.selector = i;
        this.activity = languagesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return LanguagesActivity.handleViewClick(this.activity, (View) obj);
            default:
                return LanguagesActivity.handleToggle(this.activity, ((Boolean) obj).booleanValue());
        }
    }
}
