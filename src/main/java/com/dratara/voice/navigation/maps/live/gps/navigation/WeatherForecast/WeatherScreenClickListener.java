/*
 * Routes a view click to one of two WeatherScreen handlers chosen by the type fixed at
 * construction: 0 calls onBackClicked and any other value calls onSevenDaysArrowClick, each
 * receiving the clicked view.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast;

import android.view.View;

public final class WeatherScreenClickListener implements View.OnClickListener {
    public final int type;
    public final WeatherScreen screen;

    public WeatherScreenClickListener(WeatherScreen weatherScreen, int i) {
        this.type = i;
        this.screen = weatherScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            this.screen.onBackClicked(view);
        } else {
            this.screen.onSevenDaysArrowClick(view);
        }
    }
}
