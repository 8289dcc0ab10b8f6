package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import kotlin.jvm.functions.Function0;

// Shared lambda for the screens' back/close callbacks; type selects the target.
public final class BackClickAction implements Function0 {
    public final int type;
    public final Function0 callback;

    @Override
    public final Object invoke() {
        // Codes 0 to 11 pick fixed targets. Any other value, including a negative one, falls to
        // the default, so 12 is only one of many codes that reach it.
        switch (this.type) {
            case 0:
                return NewPremiumScreenKt.onPlanCardClick(this.callback);
            case 1:
                return NewPremiumScreenKt.onBackPressedCallback(this.callback);
            case 2:
                return NewPremiumScreenKt.onCloseClicked(this.callback);
            case 3:
                return PremiumActivityKt.navigateAfterBillingCallback(this.callback);
            case 4:
                return PremiumActivityKt.navigateAfterBillingAction(this.callback);
            case 5:
                return PremiumNewWeeklyWithTrialKt.runBackClick(this.callback);
            case 6:
                return PremiumNewWeeklyWithTrialKt.runCloseClick(this.callback);
            case 7:
                return PremiumWeekly1Kt.invokeOnBackClick(this.callback);
            case 8:
                return PremiumWeekly1Kt.invokeOnBackClickFromIcon(this.callback);
            case 9:
                return TerryTestPremiumScreenKt.onHeaderBackClick(this.callback);
            case 10:
                return TerryTestPremiumScreenKt.invokeOnBackClick(this.callback);
            case 11:
                return WeeklyWithTrialScreenKt.runBackClickFromIcon(this.callback);
            default:
                return WeeklyWithTrialScreenKt.runBackClickFromHandler(this.callback);
        }
    }

    /**
     * The callback comes first and the code second, the reverse of the field order. The code is
     * not range-checked here.
     */
    public BackClickAction(Function0 function0, int i) {
        this.type = i;
        this.callback = function0;
    }
}
