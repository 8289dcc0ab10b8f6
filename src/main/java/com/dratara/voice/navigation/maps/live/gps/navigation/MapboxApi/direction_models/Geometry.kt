package com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models

import androidx.annotation.Keep

/**
 * GeoJSON line: each coordinate is [longitude, latitude].
 */
@Keep
data class Geometry(
    val coordinates: ArrayList<ArrayList<Double>>
)
