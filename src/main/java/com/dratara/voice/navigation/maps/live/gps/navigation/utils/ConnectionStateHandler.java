package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import kotlin.jvm.functions.Function1;

/**
 * The argument must be a Boolean. A null fails on unboxing, and any other type fails on the cast.
 */
public final class ConnectionStateHandler implements Function1 {
    public final int mode;
    public final SubscriptionHelper helper;

    public ConnectionStateHandler(SubscriptionHelper subscriptionHelper, int i) {
        this.mode = i;
        this.helper = subscriptionHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return SubscriptionHelper$setupConnection$1$1$1.reconnectBillingService(this.helper, ((Boolean) obj).booleanValue());
            default:
                return SubscriptionHelper$setupConnection$1$1$1.reconnectBillingServiceOnSetup(this.helper, ((Boolean) obj).booleanValue());
        }
    }
}
