package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast;

import kotlin.jvm.functions.Function0;

/**
 * type selects which WeatherScreen static runs on invoke: 0 onGpsDialogDismissed, 1 supplyValue,
 * any other value supplyDefaultValue.
 */
public final class WeatherScreenSupplier implements Function0 {

    public final int type;

    public final WeatherScreen screen;

    public WeatherScreenSupplier(WeatherScreen weatherScreen, int i) {
        this.type = i;
        this.screen = weatherScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return WeatherScreen.onGpsDialogDismissed(this.screen);
            case 1:
                return WeatherScreen.supplyValue(this.screen);
            default:
                return WeatherScreen.supplyDefaultValue(this.screen);
        }
    }
}
