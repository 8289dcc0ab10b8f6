/*
 * Routes keyboard editor actions from a TextView to one of two screens. Selector 0 passes the
 * target as a Function0 to NumberLocatorScreen, and any other value passes it as a
 * SearchLocationScreen. The boolean returned tells Android whether the action was consumed.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int selector;
    public final Object target;

    public EditorActionListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.selector) {
            case 0:
                return NumberLocatorScreen.handleEditorAction((Function0) this.target, textView, i, keyEvent);
            default:
                return SearchLocationScreen.handleEditorAction((SearchLocationScreen) this.target, textView, i, keyEvent);
        }
    }
}
