/*
 * Wraps one argument-less WeatherScreen action as a Kotlin Function0 so it can be passed wherever
 * Kotlin code expects a no-argument lambda; the action is picked once by type at construction.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * type selects which WeatherScreen member runs on invoke: 0 onGpsDialogDismissed, 1 onBackPressedFinish,
 * any other value requestLocationAfterGps.
 */
public final class WeatherScreenSupplier implements Function0 {

    public final int type;

    public final WeatherScreen screen;

    public WeatherScreenSupplier(WeatherScreen weatherScreen, int i) {
        this.type = i;
        this.screen = weatherScreen;
    }

    /**
     * Each branch runs its action and then returns Unit.INSTANCE, the value a Kotlin caller
     * expects from a function that returns Unit.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.screen.onGpsDialogDismissed(); return Unit.INSTANCE;
            case 1:
                this.screen.onBackPressedFinish(); return Unit.INSTANCE;
            default:
                this.screen.requestLocationAfterGps(); return Unit.INSTANCE;
        }
    }
}
