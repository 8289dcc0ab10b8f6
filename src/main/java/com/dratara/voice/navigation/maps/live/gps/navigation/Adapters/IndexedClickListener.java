/*
 * Binds a fixed item position to a click. onClick receives only the view, so the position is
 * captured at construction and handed on, either to a Function1 for kind 0 or to
 * ViewPagerAdapter.onItemClick for any other kind.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Click listener that also passes the item position to its handler.
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public IndexedClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(this.position);
                return;
            default:
                ViewPagerAdapter.onItemClick((ViewPagerAdapter) this.target, this.position, view);
                return;
        }
    }
}
