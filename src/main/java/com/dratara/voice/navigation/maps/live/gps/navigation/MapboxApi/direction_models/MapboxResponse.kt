package com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models

import androidx.annotation.Keep

/**
 * A Directions API answer as Gson reads it. code is "Ok" when routes were found.
 */
@Keep
data class MapboxResponse(
    val code: String?,
    val routes: ArrayList<Route>?
)
