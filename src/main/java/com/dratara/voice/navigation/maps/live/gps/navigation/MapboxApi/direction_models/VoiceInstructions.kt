/*
 * One spoken prompt of a Steps entry; announcement may be null.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models

import androidx.annotation.Keep

@Keep
data class VoiceInstructions(
    val announcement: String?
)
