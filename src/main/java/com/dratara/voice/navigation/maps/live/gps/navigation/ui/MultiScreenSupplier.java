/*
 * Collects back-press handlers from several screens, plus one Lottie animation-state read, behind
 * a single no-argument Kotlin function. The Object target is cast according to the selector, so
 * the pair given to the constructor must agree: 0 FamousPlacesScreen, 1 LottieAnimationState, 2
 * NearByPlacesResponseScreen, 3 PlacesDetailsScreen, 4 SearchLocationScreen, 5 SettingsScreen, and
 * any other value SpeedoMeterScreen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class MultiScreenSupplier implements Function0 {
    public final int selector;
    public final Object target;

    public MultiScreenSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return FamousPlacesScreen.handleBackPressed((FamousPlacesScreen) this.target);
            case 1:
                return NavigationScreenKt.readAnimationState((LottieAnimationState) this.target);
            case 2:
                return NearByPlacesResponseScreen.handleBackPressed((NearByPlacesResponseScreen) this.target);
            case 3:
                return PlacesDetailsScreen.handleBackPressed((PlacesDetailsScreen) this.target);
            case 4:
                return SearchLocationScreen.handleBackPressed((SearchLocationScreen) this.target);
            case 5:
                return SettingsScreen.handleBackPressed((SettingsScreen) this.target);
            default:
                return SpeedoMeterScreen.handleBackPressed((SpeedoMeterScreen) this.target);
        }
    }
}
