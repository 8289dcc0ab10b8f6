/*
 * Starts a subscription purchase from a premium screen. Some types call
 * SubscriptionViewModel.makePurchase directly with the stored Activity; others pass the view model
 * and Activity to a screen helper.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import android.app.Activity;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Purchase button lambdas of the premium screens; type selects the target.
public final class PurchaseClickHandler implements Function0 {
    public final int type;
    public final SubscriptionViewModel viewModel;
    /**
     * The same Activity is passed to every branch, whether direct or through a helper.
     */
    public final Activity activity;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                WeeklyWithTrialScreenContentKt.startWeeklyTrialPurchase(this.viewModel, this.activity); return Unit.INSTANCE;
            case 1:
                NewPremiumScreenKt.makePurchase(this.viewModel, this.activity); return Unit.INSTANCE;
            case 2:
                this.viewModel.makePurchase(this.activity); return Unit.INSTANCE;
            case 3:
                PremiumWeekly1Kt.selectAndPurchase(this.viewModel, this.activity); return Unit.INSTANCE;
            // Type 2 and every value other than 0, 1 and 3 make the same direct call to the view
            // model.
            default:
                this.viewModel.makePurchase(this.activity); return Unit.INSTANCE;
        }
    }

    public PurchaseClickHandler(SubscriptionViewModel subscriptionViewModel, Activity activity, int i) {
        this.type = i;
        this.viewModel = subscriptionViewModel;
        this.activity = activity;
    }
}
