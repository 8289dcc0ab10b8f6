/*
 * Restarts the PremiumNewWeeklyWithTrial screen during recomposition. It calls that screen's
 * update function with the stored arguments plus the Composer and Integer that Compose passes in.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose lambda for the PremiumNewWeeklyWithTrial screen.
public final class PremiumScreenUpdater implements Function2 {
    public final Modifier modifier;
    public final SubscriptionViewModel viewModel;
    public final int changed;
    public final Function0 onBackClick;
    public final Function0 onCloseClick;
    public final int changed1;
    /**
     * The third constructor int. It is passed after changed1, so swapping the two ints at
     * construction would send the wrong bits to the update function.
     */
    public final int defaultBits;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // Argument order differs from the constructor: changed sits between viewModel and
        // onBackClick.
        return PremiumNewWeeklyWithTrialKt.updatePremiumNewWeeklyWithTrial(this.modifier, this.viewModel, this.changed, this.onBackClick, this.onCloseClick, this.changed1, this.defaultBits, composer, intValue);
    }

    public PremiumScreenUpdater(int i, int i2, int i3, Modifier modifier, SubscriptionViewModel subscriptionViewModel, Function0 function0, Function0 function02) {
        this.modifier = modifier;
        this.viewModel = subscriptionViewModel;
        this.changed = i;
        this.onBackClick = function0;
        this.onCloseClick = function02;
        this.changed1 = i2;
        this.defaultBits = i3;
    }
}
