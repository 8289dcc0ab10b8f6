/*
 * Forwards two SDK callbacks to SplashActivity: the end of consent gathering, with any form error,
 * goes to onConsentGathered, and an ad's paid event goes to onAdPaid.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.ump.FormError;
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAdsID.GoogleConsentForm;

public final class SplashConsentListener implements GoogleConsentForm.OnConsentGatheringCompleteListener, OnPaidEventListener {
    /**
     * One listener object serves both interfaces, so it can be registered with the consent form
     * and with the ad.
     */
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAdsID.GoogleConsentForm.OnConsentGatheringCompleteListener
    public void consentGatheringComplete(FormError formError) {
        this.activity.onConsentGathered(formError);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue adValue) {
        // The AdValue goes straight to the app open ad's paid-event handler.
        this.activity.onAdPaid(adValue);
    }
}
