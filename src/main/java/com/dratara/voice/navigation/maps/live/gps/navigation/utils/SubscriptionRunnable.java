/*
 * Packages one SubscriptionHelper notification as a Runnable, so it can run later or on another
 * thread; mode, fixed at construction, names the static notify method that run calls with the
 * helper.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

/**
 * Each mode value runs one SubscriptionHelper notification. Values 0 to 6 map to the cases below.
 * Any other value, not only 7, runs notifyBillingInitialized.
 */
public final class SubscriptionRunnable implements Runnable {
    /**
     * Values 1, 5 and 6 all lead to notifyPurchaseFetched, so those three behave the same.
     */
    public final int mode;
    public final SubscriptionHelper helper;

    public SubscriptionRunnable(SubscriptionHelper subscriptionHelper, int mode) {
        this.mode = mode;
        this.helper = subscriptionHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Each notify method is static and receives the helper as an argument rather than
                // being called on it.
                SubscriptionHelper.notifyUnsubscribed(this.helper);
                return;
            case 1:
                SubscriptionHelper.notifyPurchaseFetched(this.helper);
                return;
            case 2:
                SubscriptionHelper.notifyItemNotFound(this.helper);
                return;
            case 3:
                SubscriptionHelper.notifyConnectionFailed(this.helper);
                return;
            case 4:
                SubscriptionHelper.notifySubscribed(this.helper);
                return;
            case 5:
                SubscriptionHelper.notifyPurchaseFetched(this.helper);
                return;
            case 6:
                SubscriptionHelper.notifyPurchaseFetched(this.helper);
                return;
            default:
                SubscriptionHelper.notifyBillingInitialized(this.helper);
                return;
        }
    }
}
