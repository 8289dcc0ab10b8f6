package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0; each invoke calls loadInterstitial$lambda$7 again and returns its result.
 */
public final class InterstitialAdSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return AdsManagerInterstitial.loadInterstitial$lambda$7();
    }
}
