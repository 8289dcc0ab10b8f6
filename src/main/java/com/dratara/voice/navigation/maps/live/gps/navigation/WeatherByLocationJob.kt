/*
 * Like WeatherByCoordsJob, run passes longitude and then latitude to updateLocationWeather.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

class WeatherByLocationJob(private val activity: MainActivity, private val longitude: Double, private val latitude: Double) {

    fun run() {
        activity.updateLocationWeather(longitude, latitude)
    }
}
