/*
 * Paid-event listener for ads whose tracking call also needs the host object. Kind 0 casts the
 * stored callback to an AdView for trackInlineAdaptiveImpression, and any other kind casts it to
 * an Activity for trackLanguageNativeImpression.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import android.app.Activity;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdPaidEventListener implements OnPaidEventListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which both View and Activity implement, so one field can hold
     * either host.
     */
    public final KeyEvent.Callback target;

    public AdPaidEventListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 0:
                CollapsibleBannerAdManager.trackInlineAdaptiveImpression((AdView) this.target, adValue);
                return;
            default:
                MediumNativeAdManager.trackLanguageNativeImpression((Activity) this.target, adValue);
                return;
        }
    }
}
