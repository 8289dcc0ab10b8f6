package com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models

import androidx.annotation.Keep

/**
 * One maneuver of a leg; distance in metres.
 */
@Keep
data class Steps(
    val distance: Double?,
    val geometry: Geometry?,
    val voiceInstructions: ArrayList<VoiceInstructions>?,
    val bannerInstructions: ArrayList<BannerInstructions>?
)
