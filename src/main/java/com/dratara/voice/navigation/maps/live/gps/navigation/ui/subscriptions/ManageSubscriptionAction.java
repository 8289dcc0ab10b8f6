package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

// Subscription management lambdas of the premium screens; type selects the target.
public final class ManageSubscriptionAction implements Function0 {
    public final int type;
    public final ManagedActivityResultLauncher launcher;
    public final Context context;

    @Override
    public final Object invoke() {
        // Type 0 targets a nested WeeklyWithTrialScreen lambda rather than a top-level function.
        // Values outside 0 to 2 reach TerryTestPremiumScreen.
        switch (this.type) {
            case 0:
                return WeeklyWithTrialScreenKt$WeeklyWithTrialScreen$5$1$2$1.openSubscriptionManagement(this.launcher, this.context);
            case 1:
                return NewPremiumScreenKt.launchSubscriptionManagement(this.launcher, this.context);
            case 2:
                return PremiumNewWeeklyWithTrialKt.openSubscriptionManagement(this.launcher, this.context);
            default:
                return TerryTestPremiumScreenKt.openManageSubscriptions(this.launcher, this.context);
        }
    }

    /**
     * The launcher comes before the context, with the type last.
     */
    public ManageSubscriptionAction(ManagedActivityResultLauncher managedActivityResultLauncher, Context context, int i) {
        this.type = i;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
    }
}
