/*
 * Shows a billing failure message by passing the error string and the stored Context to the toast
 * helper in NewPremiumScreenKt.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Billing error lambdas of the premium screens; type selects the target.
public final class BillingErrorCallback implements Function1 {
    public final int type;
    /**
     * Kept for the life of the lambda so the toast can be shown whenever the lambda runs.
     */
    public final Context context;

    @Override
    public final Object invoke(Object o) {
        switch (this.type) {
            case 0:
                NewPremiumScreenKt.showErrorToast(this.context, (String) o); return Unit.INSTANCE;
            case 1:
                NewPremiumScreenKt.showErrorToast(this.context, (String) o); return Unit.INSTANCE;
            case 2:
                NewPremiumScreenKt.showErrorToast(this.context, (String) o); return Unit.INSTANCE;
            case 3:
                NewPremiumScreenKt.showErrorToast(this.context, (String) o); return Unit.INSTANCE;
            default:
                NewPremiumScreenKt.showErrorToast(this.context, (String) o); return Unit.INSTANCE;
        }
    }

    public BillingErrorCallback(Context context, int i) {
        this.type = i;
        this.context = context;
    }
}
