/*
 * One object acts as both the success and the error listener for a Volley request made for
 * WeatherScreen, with the type fixed at construction choosing the parser: 1 location weather, 2
 * daily forecast, any other value hourly forecast.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class WeatherScreenResponseHandler implements Response.ErrorListener, Response.Listener {
    public final int type;
    public final WeatherScreen screen;

    public WeatherScreenResponseHandler(WeatherScreen weatherScreen, int i) {
        this.type = i;
        this.screen = weatherScreen;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // Errors ignore type, so every failed request, whatever it was fetching, reaches
        // onHourlyForecastError.
        this.screen.onHourlyForecastError(volleyError);
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object obj) {
        int i = this.type;
        switch (i) {
            case 1:
                // The cast requires the request to deliver a JSONObject; any other response type
                // throws ClassCastException here, and the same applies to the other two branches.
                this.screen.parseLocationWeather((JSONObject) obj);
                break;
            case 2:
                this.screen.parseDailyForecast((JSONObject) obj);
                break;
            default:
                this.screen.parseHourlyForecast((JSONObject) obj);
                break;
        }
    }
}
