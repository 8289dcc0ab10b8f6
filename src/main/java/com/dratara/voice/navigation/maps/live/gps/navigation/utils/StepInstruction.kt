/*
 * Holds a step's announcement text, optional modifier and distance, default 0.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import androidx.annotation.Keep

@Keep
data class StepInstruction(
    val announcement: String,
    val modifier: String?,
    val distance: Double = 0.0

)
