package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import androidx.activity.result.ActivityResult;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel;

import kotlin.jvm.functions.Function1;

// Forwards an activity result to the matching screen's subscription check.
public final class ActivityResultCallback2 implements Function1 {
    public final int type;
    public final SubscriptionViewModel viewModel;

    @Override
    public final Object invoke(Object o) {
        // Types 0 to 2 are explicit; any other value routes to WeeklyWithTrialScreen.
        switch (this.type) {
            case 0:
                // The argument must be an ActivityResult. Any other type fails with
                // ClassCastException before the target is called.
                return NewPremiumScreenKt.onActivityResultCheckSubscription(this.viewModel, (ActivityResult) o);
            case 1:
                return PremiumNewWeeklyWithTrialKt.onLauncherResult(this.viewModel, (ActivityResult) o);
            case 2:
                return TerryTestPremiumScreenKt.onSubscriptionResult(this.viewModel, (ActivityResult) o);
            default:
                return WeeklyWithTrialScreenKt.onSubscriptionResult(this.viewModel, (ActivityResult) o);
        }
    }

    public ActivityResultCallback2(SubscriptionViewModel subscriptionViewModel, int i) {
        this.type = i;
        this.viewModel = subscriptionViewModel;
    }
}
