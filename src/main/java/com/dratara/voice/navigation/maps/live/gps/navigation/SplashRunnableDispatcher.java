/*
 * Runs one deferred action chosen by caseId, with target holding whatever that action needs.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

// Routes a posted Runnable to a splash or location handler, chosen by caseId.
public final class SplashRunnableDispatcher implements Runnable {
    public final int caseId;
    /**
     * Its type depends on caseId: a SplashActivity for ids 0 and 1, and a String for every other
     * id. A mismatch throws ClassCastException in run.
     */
    public final Object target;

    public SplashRunnableDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                ((SplashActivity) this.target).hideBannerLayout();
                return;
            case 1:
                ((SplashActivity) this.target).hideBannerLayout();
                return;
            default:
                LocationChangeJob.updateWidgetCityName((String) this.target);
                return;
        }
    }
}
