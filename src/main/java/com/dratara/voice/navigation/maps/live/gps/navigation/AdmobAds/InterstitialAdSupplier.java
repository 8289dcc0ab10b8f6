package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0: the empty lambda loadInstantInterstitial hands AdsLoadingDialog, so invoke
 * does nothing and returns Unit.
 */
public final class InterstitialAdSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
