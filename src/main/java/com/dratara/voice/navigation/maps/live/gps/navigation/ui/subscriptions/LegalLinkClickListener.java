package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import android.content.Context;

import kotlin.jvm.functions.Function0;

// Link click lambdas of the premium screens; type selects the target.
public final class LegalLinkClickListener implements Function0 {
    public final int type;
    public final Context context;

    public LegalLinkClickListener(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Codes are grouped by screen, but the privacy and terms order varies. For
        // WeeklyWithTrialScreen, 0 is privacy and 1 is terms; for NewPremiumScreen, 2 is terms and
        // 3 is privacy.
        switch (this.type) {
            case 0:
                return WeeklyWithTrialScreenKt$WeeklyWithTrialScreen$5$1$2$1.openPrivacyPolicy(this.context);
            case 1:
                return WeeklyWithTrialScreenKt$WeeklyWithTrialScreen$5$1$2$1.openGoogleTerms(this.context);
            case 2:
                return NewPremiumScreenKt.openGoogleTerms(this.context);
            case 3:
                return NewPremiumScreenKt.openPrivacyPolicy(this.context);
            case 4:
                return PremiumNewWeeklyWithTrialKt.openGooglePrivacy(this.context);
            case 5:
                return PremiumNewWeeklyWithTrialKt.openGoogleTerms(this.context);
            case 6:
                // Type 6 calls manageSubscription with only a context, unlike
                // ManageSubscriptionAction, which also takes a launcher.
                return PremiumWeekly1Kt.manageSubscription(this.context);
            case 7:
                return PremiumWeekly1Kt.openPrivacyPolicy(this.context);
            case 8:
                return PremiumWeekly1Kt.openGoogleTerms(this.context);
            case 9:
                return TerryTestPremiumScreenKt.openPrivacyPolicy(this.context);
            // Any code outside 0 to 9 reaches TerryTestPremiumScreen's openGoogleTerms.
            default:
                return TerryTestPremiumScreenKt.openGoogleTerms(this.context);
        }
    }
}
