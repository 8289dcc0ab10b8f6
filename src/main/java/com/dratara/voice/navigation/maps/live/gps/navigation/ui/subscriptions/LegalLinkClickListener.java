/*
 * Opens the privacy page, the terms page or subscription management from a premium screen. Type
 * picks which one, and the stored Context is passed to the helper.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import android.content.Context;

import com.dratara.voice.navigation.maps.live.gps.navigation.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Link click lambdas of the premium screens; type selects the target.
public final class LegalLinkClickListener implements Function0 {
    /**
     * Mapping by value: 0, 3, 4, 7 and 9 open privacy; 1, 2, 5 and 8 open terms; 6 opens
     * subscription management. Values of 10 and above, and any negative value, open terms through
     * the default branch.
     */
    public final int type;
    public final Context context;

    public LegalLinkClickListener(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AppUtils.INSTANCE.googlePrivacy(this.context); return Unit.INSTANCE;
            case 1:
                AppUtils.INSTANCE.openGoogleTerms(this.context); return Unit.INSTANCE;
            case 2:
                AppUtils.INSTANCE.openGoogleTerms(this.context); return Unit.INSTANCE;
            case 3:
                AppUtils.INSTANCE.googlePrivacy(this.context); return Unit.INSTANCE;
            case 4:
                AppUtils.INSTANCE.googlePrivacy(this.context); return Unit.INSTANCE;
            case 5:
                AppUtils.INSTANCE.openGoogleTerms(this.context); return Unit.INSTANCE;
            case 6:
                // The only branch that goes to a screen helper instead of AppUtils.
                PremiumWeekly1Kt.manageSubscription(this.context); return Unit.INSTANCE;
            case 7:
                AppUtils.INSTANCE.googlePrivacy(this.context); return Unit.INSTANCE;
            case 8:
                AppUtils.INSTANCE.openGoogleTerms(this.context); return Unit.INSTANCE;
            case 9:
                AppUtils.INSTANCE.googlePrivacy(this.context); return Unit.INSTANCE;
            default:
                AppUtils.INSTANCE.openGoogleTerms(this.context); return Unit.INSTANCE;
        }
    }
}
