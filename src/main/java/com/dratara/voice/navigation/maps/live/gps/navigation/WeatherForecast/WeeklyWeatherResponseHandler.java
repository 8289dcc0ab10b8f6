/*
 * Acts as both the Volley success and the error listener for WeeklyWeatherScreen, sending each
 * JSONObject response to an apply method chosen by type. Codes 0, 1 and 2 mean the same as in
 * WeatherScreenResponseHandler, but an unknown code here falls to the daily forecast instead of
 * the hourly one.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class WeeklyWeatherResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int type;
    public final WeeklyWeatherScreen screen;

    public WeeklyWeatherResponseHandler(WeeklyWeatherScreen weeklyWeatherScreen, int i) {
        this.type = i;
        this.screen = weeklyWeatherScreen;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // The screen is passed both as receiver and as argument, and every error goes to
        // onHourlyForecastError regardless of type.
        this.screen.onHourlyForecastError(this.screen, volleyError);
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object obj) {
        int i = this.type;
        switch (i) {
            case 0:
                this.screen.applyHourlyForecast(this.screen, (JSONObject) obj);
                break;
            case 1:
                this.screen.applyLocationWeather(this.screen, (JSONObject) obj);
                break;
            default:
                this.screen.applyDailyForecast(this.screen, (JSONObject) obj);
                break;
        }
    }
}
