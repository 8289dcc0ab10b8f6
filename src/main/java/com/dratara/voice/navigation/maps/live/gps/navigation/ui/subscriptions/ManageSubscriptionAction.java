/*
 * Starts subscription management from a premium screen by handing the stored
 * ManagedActivityResultLauncher and Context to a screen helper. Type picks which screen's helper
 * runs.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Subscription management lambdas of the premium screens; type selects the target.
public final class ManageSubscriptionAction implements Function0 {
    public final int type;
    /**
     * Passed unchanged to the helper in every branch.
     */
    public final ManagedActivityResultLauncher launcher;
    public final Context context;

    @Override
    public final Object invoke() {
        // Type 0 (WeeklyWithTrialScreen's inline lambda) runs the same check as PremiumNewWeeklyWithTrial.
        // Values outside 0 to 2 reach TerryTestPremiumScreen.
        switch (this.type) {
            case 0:
                PremiumNewWeeklyWithTrialKt.openSubscriptionManagement(this.launcher, this.context); return Unit.INSTANCE;
            // Type 1 is the only one that uses NewPremiumScreen's helper; types 0 and 2 share one
            // helper.
            case 1:
                NewPremiumScreenKt.launchSubscriptionManagement(this.launcher, this.context); return Unit.INSTANCE;
            case 2:
                PremiumNewWeeklyWithTrialKt.openSubscriptionManagement(this.launcher, this.context); return Unit.INSTANCE;
            default:
                TerryTestPremiumScreenKt.openManageSubscriptions(this.launcher, this.context); return Unit.INSTANCE;
        }
    }

    /**
     * The int comes last here but is stored as type. The launcher and Context keep their order.
     */
    public ManageSubscriptionAction(ManagedActivityResultLauncher managedActivityResultLauncher, Context context, int i) {
        this.type = i;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
    }
}
