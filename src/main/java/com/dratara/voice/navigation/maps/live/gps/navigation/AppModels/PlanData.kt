/*
 * Describes one plan card: title, price text, icon, background brush and price padding, plus an
 * optional tag whose colour defaults to Color.Unspecified.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AppModels

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Keep
data class PlanData(
    val title: String,
    val price: String,
    val icon: Int,
    val tag: String? = null,
    val tagColor: Color = Color.Unspecified,
    val bgTop: Brush,
    val pricePadding:Int

)
