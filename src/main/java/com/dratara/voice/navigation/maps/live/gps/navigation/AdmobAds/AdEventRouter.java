package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

// Routes paid events to the handler selected by kind; kind 11 and unknown kinds go to the default handler.
public final class AdEventRouter implements OnPaidEventListener, NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public AdEventRouter(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind: every instance passes loaded native ads to handleLanguageNativeLoaded.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        MediumNativeAdManager.handleLanguageNativeLoaded(nativeAd);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kinds 4 to 8 all reach CollapsibleBannerAdManager, but through different handlers.
        // Creators and this switch must agree on each number, or paid events reach the wrong
        // handler.
        switch (this.kind) {
            case 0:
                MediumNativeAdManager$loadAndShowLangNative$1.onLangNativeAdLoaded$lambda$1(adValue);
                return;
            case 1:
                MediumNativeAdManager$loadAndShowSettingsNative$1.onSettingsNativeAdLoaded$lambda$1(adValue);
                return;
            case 2:
                AdsManagerInterstitial.onAdLoaded$lambda$0(adValue);
                return;
            case 3:
                AppOpenAdManager.onAdShowedFullScreenContent$lambda$1(adValue);
                return;
            case 4:
                CollapsibleBannerAdManager.onAdClicked$lambda$21(adValue);
                return;
            case 5:
                CollapsibleBannerAdManager.onAdImpression$lambda$20(adValue);
                return;
            case 6:
                CollapsibleBannerAdManager.onAdFailedToLoad$lambda$19(adValue);
                return;
            case 7:
                CollapsibleBannerAdManager.onAdImpression$lambda$8(adValue);
                return;
            case 8:
                CollapsibleBannerAdManager.onAdClicked$lambda$7(adValue);
                return;
            case 9:
                HomeNativeAdManager.onAdValuePaid$lambda$2$lambda$1(adValue);
                return;
            case 10:
                MediumNativeAdManager.onAdValuePaid$lambda$3$lambda$2(adValue);
                return;
            // A new case 11 would take that kind away from SmallNativeAdManager, which now also
            // receives negative and out-of-range values.
            case 12:
                MediumPreLoadNativeAdManager.onAdValuePaid$lambda$2$lambda$1(adValue);
                return;
            default:
                SmallNativeAdManager.onAdValuePaid$lambda$1$lambda$0(adValue);
                return;
        }
    }
}
