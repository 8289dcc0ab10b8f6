package com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models

import androidx.annotation.Keep

/**
 * distance in metres, duration in seconds.
 */
@Keep
data class Route(
    val legs: ArrayList<Leg>?,
    val duration: Double?,
    val distance: Double?,
    val geometry: Geometry?
)
