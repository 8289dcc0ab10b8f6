/*
 * Pairs a language's name, locale code and image resource with a mutable selection flag.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AppModels

import androidx.annotation.Keep

@Keep
data class LanguageDataClass(

    val image: Int,
    val language: String,
    val locale: String,

    var isLanguageSelected: Boolean,
)
