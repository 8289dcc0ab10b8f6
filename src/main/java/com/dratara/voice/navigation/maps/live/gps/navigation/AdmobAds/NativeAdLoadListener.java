/*
 * Packs two roles into one class by reusing two Object fields. The four-argument constructor
 * stores an Activity, FrameLayout and flag for a native ad load, and onNativeAdLoaded sends kind 0
 * to HomeNativeAdManager and other kinds to SmallNativeAdManager. The three-argument constructor
 * fixes kind 2 and stores a ConfigCacheClient and ConfigContainer, which then passes on to
 * ConfigCacheClient.a.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

// Serves both as a native ad load listener (kinds 0 and 1) and as a config cache continuation (kind 2).
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener, SuccessContinuation {
    public final int kind;
    /**
     * Its meaning depends on the role: the third argument of the ad display methods, or the
     * fromCache value for kind 2.
     */
    public final boolean flag;
    public final Object activity;
    public final Object layout;

    public NativeAdLoadListener(Activity activity, FrameLayout frameLayout, boolean flag, int i) {
        this.kind = i;
        this.activity = activity;
        this.layout = frameLayout;
        this.flag = flag;
    }

    public NativeAdLoadListener(ConfigCacheClient configCacheClient, boolean fromCache, ConfigContainer configContainer) {
        this.kind = 2;
        this.activity = configCacheClient;
        this.flag = fromCache;
        this.layout = configContainer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The casts assume the four-argument constructor. A kind 2 instance would reach the
        // default case and fail the Activity cast.
        switch (this.kind) {
            case 0:
                HomeNativeAdManager.showLoadedNativeAdView((Activity) this.activity, (FrameLayout) this.layout, this.flag, ad);
                return;
            default:
                SmallNativeAdManager.showLoadedNativeAd((Activity) this.activity, (FrameLayout) this.layout, this.flag, ad);
                return;
        }
    }

    @Override
    public Task then(Object confirm) {
        // The continuation's input is cast to Void, so the preceding task is expected to yield no
        // value.
        return ConfigCacheClient.a((ConfigCacheClient) this.activity, this.flag, (ConfigContainer) this.layout, (Void) confirm);
    }
}
