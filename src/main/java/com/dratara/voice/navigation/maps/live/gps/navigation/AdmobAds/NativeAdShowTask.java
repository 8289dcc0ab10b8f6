/*
 * Runnable that shows an already loaded NativeAd when run. It holds the ad together with the
 * Activity and FrameLayout it belongs in, and run passes all three to
 * MediumNativeAdManager.showLangNativeAd for kind 0 or to showSettingsNativeAd for any other kind.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdShowTask implements Runnable {
    public final int kind;
    public final NativeAd ad;
    public final Activity activity;
    public final FrameLayout layout;

    public NativeAdShowTask(NativeAd nativeAd, Activity activity, FrameLayout frameLayout, int i) {
        this.kind = i;
        this.ad = nativeAd;
        this.activity = activity;
        this.layout = frameLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MediumNativeAdManager.showLangNativeAd(this.activity, this.layout, this.ad);
                return;
            default:
                MediumNativeAdManager.showSettingsNativeAd(this.activity, this.layout, this.ad);
                return;
        }
    }
}
