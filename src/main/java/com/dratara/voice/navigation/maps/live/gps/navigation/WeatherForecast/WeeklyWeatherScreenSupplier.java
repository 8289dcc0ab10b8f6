package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast;

import kotlin.jvm.functions.Function0;

/**
 * type selects the WeeklyWeatherScreen static to call: 0 finishActivity, 1 supplyValue, any other
 * value supplyDefaultValue. invoke returns whatever that method returns.
 */
public final class WeeklyWeatherScreenSupplier implements Function0 {

    public final int type;

    public final WeeklyWeatherScreen screen;

    public WeeklyWeatherScreenSupplier(WeeklyWeatherScreen weeklyWeatherScreen, int i) {
        this.type = i;
        this.screen = weeklyWeatherScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return WeeklyWeatherScreen.finishActivity(this.screen);
            case 1:
                return WeeklyWeatherScreen.supplyValue(this.screen);
            default:
                return WeeklyWeatherScreen.supplyDefaultValue(this.screen);
        }
    }
}
