package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import kotlin.jvm.functions.Function0;

// Billing success lambdas of the premium screens; type selects the target.
public final class BillingCallback implements Function0 {
    /**
     * No view model or context is captured; each target is a static call, so the type is the only
     * state.
     */
    public final int type;

    public BillingCallback(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // Types above 3 or below 0 all reach WeeklyWithTrialScreen.
        switch (this.type) {
            case 0:
                return NewPremiumScreenKt$NewPremiumScreen$4.markSubscribed();
            case 1:
                return PremiumNewWeeklyWithTrialKt$PremiumNewWeeklyWithTrial$5.markSubscribed();
            case 2:
                return PremiumWeekly1Kt$PremiumWeekly1$5.markSubscribed();
            case 3:
                return TerryTestPremiumScreenKt$TerryTestPremiumScreen$3.markSubscribed();
            default:
                return WeeklyWithTrialScreenKt$WeeklyWithTrialScreen$2.markSubscribed();
        }
    }
}
