/*
 * Native ad load callback that carries the context a loaded ad needs. The AdmobNativeAdListener,
 * Activity and FrameLayout are captured at construction, and when a NativeAd arrives they are
 * passed with it to MediumNativeAdManager.onLangNativeLoaded for kind 0 or to
 * onSettingsNativeLoaded for any other kind.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public final class MediumNativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    /**
     * Passed through unchanged to the handler; this class never calls it itself.
     */
    public final MediumNativeAdManager.AdmobNativeAdListener listener;
    public final Activity activity;
    /**
     * Held until the load callback fires, so the instance keeps references to the Activity and
     * this container while the request is pending.
     */
    public final FrameLayout layout;

    public MediumNativeAdLoadListener(MediumNativeAdManager.AdmobNativeAdListener admobNativeAdListener, Activity activity, FrameLayout frameLayout, int i) {
        this.kind = i;
        this.listener = admobNativeAdListener;
        this.activity = activity;
        this.layout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 0:
                {
                    Activity activity = this.activity;
                    FrameLayout frameLayout = this.layout;
                    MediumNativeAdManager.onLangNativeLoaded(this.listener, activity, frameLayout, nativeAd);
                    return;
                }
            default:
                {
                    Activity activity = this.activity;
                    FrameLayout frameLayout = this.layout;
                    MediumNativeAdManager.onSettingsNativeLoaded(this.listener, activity, frameLayout, nativeAd);
                    return;
                }
        }
    }
}
