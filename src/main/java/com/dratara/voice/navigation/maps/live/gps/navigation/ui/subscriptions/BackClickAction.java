/*
 * Wraps a single Function0 so the premium screens can hand it to click handlers. Type picks
 * whether the callback runs directly or is passed to a screen helper (plan card, back, close,
 * header back or icon back), which decides how to run it.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared lambda for the screens' back/close callbacks; type selects the target.
public final class BackClickAction implements Function0 {
    public final int type;
    /**
     * The wrapped action. Direct cases return its own result, so the caller gets whatever it
     * returns; helper cases return Unit.
     */
    public final Function0 callback;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                NewPremiumScreenKt.onPlanCardClick(this.callback); return Unit.INSTANCE;
            case 1:
                return this.callback.invoke();
            case 2:
                return this.callback.invoke();
            case 3:
                return this.callback.invoke();
            case 4:
                return this.callback.invoke();
            case 5:
                PremiumNewWeeklyWithTrialKt.runBackClick(this.callback); return Unit.INSTANCE;
            case 6:
                PremiumNewWeeklyWithTrialKt.runCloseClick(this.callback); return Unit.INSTANCE;
            case 7:
                return this.callback.invoke();
            case 8:
                PremiumWeekly1Kt.invokeOnBackClickFromIcon(this.callback); return Unit.INSTANCE;
            case 9:
                TerryTestPremiumScreenKt.onHeaderBackClick(this.callback); return Unit.INSTANCE;
            case 10:
                return this.callback.invoke();
            case 11:
                return this.callback.invoke();
            // Reached by 12 and above or by any negative type, and runs the callback directly.
            default:
                return this.callback.invoke();
        }
    }

    public BackClickAction(Function0 function0, int i) {
        this.type = i;
        this.callback = function0;
    }
}
