package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Billing error lambdas of the premium screens; type selects the target.
public final class BillingErrorCallback implements Function1 {
    public final int type;
    public final Context context;

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to String, so a null message passes through but a non-String value
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                return NewPremiumScreenKt$NewPremiumScreen$4.showErrorToast(this.context, (String) o);
            case 1:
                return PremiumNewWeeklyWithTrialKt$PremiumNewWeeklyWithTrial$5.showLoadError(this.context, (String) o);
            case 2:
                return PremiumWeekly1Kt$PremiumWeekly1$5.showErrorToast(this.context, (String) o);
            case 3:
                return TerryTestPremiumScreenKt$TerryTestPremiumScreen$3.showErrorToast(this.context, (String) o);
            default:
                // Every type outside 0 to 3 lands here.
                return WeeklyWithTrialScreenKt$WeeklyWithTrialScreen$2.showErrorToast(this.context, (String) o);
        }
    }

    public BillingErrorCallback(Context context, int i) {
        this.type = i;
        this.context = context;
    }
}
