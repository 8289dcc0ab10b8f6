/*
 * Routes clicks from a ViewPager item to one of two static ViewPagerAdapter handlers. It passes
 * the adapter and that item's ItemviewViewpagerBinding so the handler acts on the right page's
 * views, and all three values are set once in the constructor.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Adapters;

import android.view.View;

import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemviewViewpagerBinding;

public final class ViewPagerClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewPagerAdapter adapter;
    /**
     * Held per listener, so each page item needs its own instance bound to its own binding.
     */
    public final ItemviewViewpagerBinding binding;

    public ViewPagerClickListener(ViewPagerAdapter adapter, ItemviewViewpagerBinding itemviewViewpagerBinding, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.binding = itemviewViewpagerBinding;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs onPermissionClick. Any other value, not just 1, runs
        // onCameraGpsClick.
        switch (this.kind) {
            case 0:
                ViewPagerAdapter.onPermissionClick(this.adapter, this.binding, view);
                return;
            default:
                ViewPagerAdapter.onCameraGpsClick(this.adapter, this.binding, view);
                return;
        }
    }
}
