/*
 * Gives each ad placement its own revenue-tracking callback from a single class. An instance is
 * built with a kind number and, when registered as an OnPaidEventListener, sends every AdValue it
 * receives to the static tracking method for that placement in one of several ad manager classes.
 * The same instance can also act as a native ad load listener, and kind is its only state.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

// Routes paid events to the handler selected by kind; kind 11 and unknown kinds go to the default handler.
public final class AdEventRouter implements OnPaidEventListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * The only field. Every handler is static and receives just the AdValue, so placements are
     * told apart solely by this number.
     */
    public final int kind;

    public AdEventRouter(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind: every instance passes loaded native ads to storeLanguageNativeAd.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        MediumNativeAdManager.storeLanguageNativeAd(nativeAd);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // The numbers are not grouped by manager: kind 0 goes to trackLangNativeImpression and
        // kind 10 to trackNativeImpression, both on MediumNativeAdManager, while kind 12 goes to
        // MediumPreLoadNativeAdManager.
        switch (this.kind) {
            case 0:
                MediumNativeAdManager.trackLangNativeImpression(adValue);
                return;
            case 1:
                MediumNativeAdManager.trackSettingsNativeImpression(adValue);
                return;
            case 2:
                AdsManagerInterstitial.trackInstantInterstitialImpression(adValue);
                return;
            case 3:
                AppOpenAdManager.trackAppOpenImpression(adValue);
                return;
            case 4:
                CollapsibleBannerAdManager.trackSplashBannerImpression(adValue);
                return;
            case 5:
                CollapsibleBannerAdManager.trackSimpleBannerImpression(adValue);
                return;
            case 6:
                CollapsibleBannerAdManager.trackDashboardCollapsibleImpression(adValue);
                return;
            case 7:
                CollapsibleBannerAdManager.trackCollapsibleBottomImpression(adValue);
                return;
            case 8:
                CollapsibleBannerAdManager.trackCollapsibleBannerImpression(adValue);
                return;
            case 9:
                HomeNativeAdManager.trackHomeNativeImpression(adValue);
                return;
            case 10:
                MediumNativeAdManager.trackNativeImpression(adValue);
                return;
            case 12:
                MediumPreLoadNativeAdManager.trackPreloadNativeImpression(adValue);
                return;
            default:
                SmallNativeAdManager.trackSmallNativeImpression(adValue);
                return;
        }
    }
}
