/*
 * Runnable that carries one ad step to whenever it is run. Kinds 0 and 1 pass the target Activity
 * to MediumNativeAdManager.checkLangActivityAlive or checkSettingsActivityAlive, and any other
 * kind treats the target as an AppOpenAdManager and calls showWelcomeDialog.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds;

import android.app.Activity;

public final class DeferredAdTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAdTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MediumNativeAdManager.checkLangActivityAlive((Activity) this.target);
                return;
            case 1:
                MediumNativeAdManager.checkSettingsActivityAlive((Activity) this.target);
                return;
            default:
                ((AppOpenAdManager) this.target).showWelcomeDialog();
                return;
        }
    }
}
