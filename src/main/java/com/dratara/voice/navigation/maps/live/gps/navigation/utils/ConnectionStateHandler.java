/*
 * Kotlin callback that asks a SubscriptionHelper to set up its billing connection again each time
 * it is invoked.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The argument is ignored: both modes reconnect through setupConnection.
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
                // Returning Unit.INSTANCE satisfies Kotlin callers that treat this as a function
                // returning Unit.
                this.helper.setupConnection(); return Unit.INSTANCE;
            default:
                this.helper.setupConnection(); return Unit.INSTANCE;
        }
    }
}
