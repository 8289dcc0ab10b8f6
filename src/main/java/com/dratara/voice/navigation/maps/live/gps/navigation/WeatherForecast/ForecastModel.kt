/*
 * Plain holder of one forecast entry's temperature, icon, time and date strings.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast

class ForecastModel(
    var temperatureDay: String,
    var iconDay: String,
    var timeDay: String,
    var dateDay: String
)
