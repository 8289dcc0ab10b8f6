/*
 * Plain holder of one day's forecast as strings: min/max temperature, icon, day and week times.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast

class DayForecastModel(
    var temperatureDayMin: String,
    var temperatureDayMax: String,
    var iconDay: String,
    var timeDay: String,
    var timeWeek: String
)
