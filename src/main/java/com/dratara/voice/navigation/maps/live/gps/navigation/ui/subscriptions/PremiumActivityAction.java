package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import kotlin.jvm.functions.Function0;

// Lambdas created in PremiumActivity.onCreate; type selects the target.
public final class PremiumActivityAction implements Function0 {
    public final int type;
    public final PremiumActivity activity;

    @Override
    public final Object invoke() {
        // Only type 0 handles back; any other value, not only 1, calls launchNextAfterBilling.
        switch (this.type) {
            case 0:
                return PremiumActivity$onCreate$1$1.launchHandleBackClick(this.activity);
            default:
                return PremiumActivity$onCreate$1$1.launchNextAfterBilling(this.activity);
        }
    }

    public PremiumActivityAction(PremiumActivity premiumActivity, int i) {
        this.type = i;
        this.activity = premiumActivity;
    }
}
