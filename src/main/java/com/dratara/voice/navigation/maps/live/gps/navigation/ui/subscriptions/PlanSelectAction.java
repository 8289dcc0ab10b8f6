package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;

// Plan selection lambdas shared by the premium screens; type selects the target.
public final class PlanSelectAction implements Function0 {
    public final int type;
    public final SubscriptionViewModel viewModel;

    @Override
    public final Object invoke() {
        // Types 0 and 1 call selectWeeklyPlan and selectMonthlyPlan. Any value outside 0 to 2 ends
        // in resetSelectedSubscription.
        switch (this.type) {
            case 0:
                return NewPremiumScreenKt.selectWeeklyPlan(this.viewModel);
            case 1:
                return NewPremiumScreenKt.selectMonthlyPlan(this.viewModel);
            case 2:
                return PremiumNewWeeklyWithTrialKt.selectSubscriptionOption(this.viewModel);
            default:
                return PremiumWeekly1Kt.resetSelectedSubscription(this.viewModel);
        }
    }

    public PlanSelectAction(SubscriptionViewModel subscriptionViewModel, int i) {
        this.type = i;
        this.viewModel = subscriptionViewModel;
    }
}
