/*
 * Restarts one of two full premium screens during recomposition. Compose supplies a Composer and
 * an Integer, and the stored modifier, view model, both click callbacks and both changed masks are
 * passed back unchanged to that screen's update function.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose lambda for the TerryTestPremiumScreen (variant 0) and WeeklyWithTrialScreen screens.
public final class PremiumScreenRecomposer implements Function2 {
    /**
     * 0 picks TerryTestPremiumScreen's update; any other value, negative values included, picks
     * WeeklyWithTrialScreen's.
     */
    public final int variant;
    public final Modifier modifier;
    public final SubscriptionViewModel viewModel;
    public final Function0 onBackClick;
    public final Function0 onCloseClick;
    /**
     * Both ints go to the update function after the two callbacks, changed first and changed1
     * second.
     */
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return TerryTestPremiumScreenKt.updateTerryTestPremiumScreen(this.modifier, this.viewModel, this.onBackClick, this.onCloseClick, this.changed, this.changed1, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return WeeklyWithTrialScreenKt.updateWeeklyWithTrialScreen(this.modifier, this.viewModel, this.onBackClick, this.onCloseClick, this.changed, this.changed1, composer, intValue);
                }
        }
    }

    /**
     * Constructor order differs from field use: i and i2 become changed and changed1, and the
     * third int, not the first, is the variant.
     */
    public PremiumScreenRecomposer(int i, int i2, int i3, Modifier modifier, SubscriptionViewModel subscriptionViewModel, Function0 function0, Function0 function02) {
        this.variant = i3;
        this.modifier = modifier;
        this.viewModel = subscriptionViewModel;
        this.onBackClick = function0;
        this.onCloseClick = function02;
        this.changed = i;
        this.changed1 = i2;
    }
}
