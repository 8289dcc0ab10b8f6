/*
 * Calls back into PremiumActivity: type 0 runs its back handling, and any other value moves on
 * after billing.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambdas created in PremiumActivity.onCreate; type selects the target.
public final class PremiumActivityAction implements Function0 {
    public final int type;
    /**
     * A strong reference to the activity; the lambda acts on this instance whenever it runs.
     */
    public final PremiumActivity activity;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.activity.handleBackClick(); return Unit.INSTANCE;
            default:
                this.activity.navigateToNextAfterBilling(); return Unit.INSTANCE;
        }
    }

    public PremiumActivityAction(PremiumActivity premiumActivity, int i) {
        this.type = i;
        this.activity = premiumActivity;
    }
}
