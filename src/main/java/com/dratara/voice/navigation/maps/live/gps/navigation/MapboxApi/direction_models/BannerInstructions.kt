package com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models

import androidx.annotation.Keep

@Keep
data class BannerInstructions(
    val primary: Primary?
)

/**
 * modifier is the turn direction, such as "left" or "slight right".
 */
@Keep
data class Primary(
    val text: String?,
    val modifier: String?
)
