/*
 * Restarts NewPremiumScreen or PremiumWeekly1 during recomposition. Both take the same argument
 * list, so one class holds the modifier, view model, changed bits, back callback and default bits,
 * and variant picks which update function receives them along with the Composer and Integer from
 * Compose.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose lambda for the NewPremiumScreen (variant 0) and PremiumWeekly1 screens.
public final class PremiumWeekly1UpdateScope implements Function2 {
    /**
     * Set from the last constructor argument; 0 selects NewPremiumScreen and any other value
     * selects PremiumWeekly1.
     */
    public final int variant;
    public final Modifier modifier;
    public final SubscriptionViewModel viewModel;
    public final int changed;
    public final Function0 onBackClick;
    public final int changed1;
    public final int defaultBits;

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return NewPremiumScreenKt.updateNewPremiumScreen(this.modifier, this.viewModel, this.changed, this.onBackClick, this.changed1, this.defaultBits, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PremiumWeekly1Kt.updatePremiumWeekly1(this.modifier, this.viewModel, this.changed, this.onBackClick, this.changed1, this.defaultBits, composer, intValue);
                }
        }
    }

    /**
     * The ints map in order to changed, changed1 and defaultBits, with i4 as the variant. There is
     * no close callback here, unlike PremiumScreenRecomposer and PremiumScreenUpdater.
     */
    public PremiumWeekly1UpdateScope(Modifier modifier, SubscriptionViewModel subscriptionViewModel, int i, Function0 function0, int i2, int i3, int i4) {
        this.variant = i4;
        this.modifier = modifier;
        this.viewModel = subscriptionViewModel;
        this.changed = i;
        this.onBackClick = function0;
        this.changed1 = i2;
        this.defaultBits = i3;
    }
}
