/*
 * Changes the plan selection in SubscriptionViewModel: type 0 picks the weekly plan, 1 the monthly
 * plan and 2 a screen-specific option. Any other value resets the selection through
 * PremiumWeekly1's helper.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Plan selection lambdas shared by the premium screens; type selects the target.
public final class PlanSelectAction implements Function0 {
    public final int type;
    public final SubscriptionViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                NewPremiumScreenKt.selectWeeklyPlan(this.viewModel); return Unit.INSTANCE;
            case 1:
                NewPremiumScreenKt.selectMonthlyPlan(this.viewModel); return Unit.INSTANCE;
            case 2:
                PremiumNewWeeklyWithTrialKt.selectSubscriptionOption(this.viewModel); return Unit.INSTANCE;
            default:
                // Any type other than 0, 1 or 2, negative values included, lands here.
                PremiumWeekly1Kt.resetSelectedSubscription(this.viewModel); return Unit.INSTANCE;
        }
    }

    public PlanSelectAction(SubscriptionViewModel subscriptionViewModel, int i) {
        this.type = i;
        this.viewModel = subscriptionViewModel;
    }
}
