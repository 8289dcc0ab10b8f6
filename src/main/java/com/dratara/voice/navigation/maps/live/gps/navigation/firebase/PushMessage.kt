/*
 * Holds the fields of one push; @Keep stops shrinking from renaming them.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.firebase

import androidx.annotation.Keep

@Keep
data class PushMessage(
    val title: String?,
    val body: String?,
    val deeplink: String? = null,
)
