/*
 * Packages one argument-less WeeklyWeatherScreen action, chosen by type at construction, as a
 * Kotlin Function0 so the screen can hand it to code expecting a no-argument lambda.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * type selects the WeeklyWeatherScreen member to call: 0 finishActivity, 1 enableMapLoc, any other
 * value onBackClicked. invoke returns Unit.
 */
public final class WeeklyWeatherScreenSupplier implements Function0 {

    public final int type;

    public final WeeklyWeatherScreen screen;

    public WeeklyWeatherScreenSupplier(WeeklyWeatherScreen weeklyWeatherScreen, int i) {
        this.type = i;
        this.screen = weeklyWeatherScreen;
    }

    /**
     * Each case returns Unit.INSTANCE directly, so no branch falls through into the next one.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.screen.finishActivity(); return Unit.INSTANCE;
            case 1:
                this.screen.enableMapLoc(); return Unit.INSTANCE;
            default:
                this.screen.onBackClicked(); return Unit.INSTANCE;
        }
    }
}
