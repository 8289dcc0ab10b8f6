/*
 * Routes the result of a launched activity back into SubscriptionViewModel: type 0 re-checks the
 * subscription directly, while types 1, 2 and any other value hand the ActivityResult and the view
 * model to a screen-level helper.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import androidx.activity.result.ActivityResult;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards an activity result to the matching screen's subscription check.
public final class ActivityResultCallback2 implements Function1 {
    public final int type;
    public final SubscriptionViewModel viewModel;

    @Override
    public final Object invoke(Object o) {
        switch (this.type) {
            case 0:
                // The argument is not read here; the other types cast it to ActivityResult.
                this.viewModel.checkSubscription(); return Unit.INSTANCE;
            case 1:
                PremiumNewWeeklyWithTrialKt.onLauncherResult(this.viewModel, (ActivityResult) o); return Unit.INSTANCE;
            case 2:
                TerryTestPremiumScreenKt.onSubscriptionResult(this.viewModel, (ActivityResult) o); return Unit.INSTANCE;
            // Any type outside 0 to 2, negative values included, ends up here. An argument that is
            // not an ActivityResult makes the cast throw ClassCastException.
            default:
                WeeklyWithTrialScreenKt.onWeeklyTrialResult(this.viewModel, (ActivityResult) o); return Unit.INSTANCE;
        }
    }

    public ActivityResultCallback2(SubscriptionViewModel subscriptionViewModel, int i) {
        this.type = i;
        this.viewModel = subscriptionViewModel;
    }
}
