/*
 * Marks the user as subscribed in the shared Constants singleton when a premium screen's billing
 * flow reports success.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Billing success lambdas of the premium screens; type selects the target.
public final class BillingCallback implements Function0 {
    /**
     * Only tells instances apart. Every branch, the default included, makes the same
     * setSubscribed(true) call, so any int value gives the same result.
     */
    public final int type;

    public BillingCallback(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Constants.INSTANCE.setSubscribed(true); return Unit.INSTANCE;
            case 1:
                Constants.INSTANCE.setSubscribed(true); return Unit.INSTANCE;
            case 2:
                Constants.INSTANCE.setSubscribed(true); return Unit.INSTANCE;
            case 3:
                Constants.INSTANCE.setSubscribed(true); return Unit.INSTANCE;
            default:
                Constants.INSTANCE.setSubscribed(true); return Unit.INSTANCE;
        }
    }
}
