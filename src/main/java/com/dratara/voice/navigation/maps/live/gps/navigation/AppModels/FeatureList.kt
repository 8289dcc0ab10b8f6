/*
 * Holds one feature entry: an icon resource with padding, a title, an optional second text and a
 * description, each text with its own font weight.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AppModels

import androidx.annotation.Keep
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

@Keep
data class FeatureList(
    val icon:Int,
    val iconPadding:Dp,
    val title:String,
    val titleStyle:FontWeight,
    val secondTxt:String?,
    val secondTxtStyle:FontWeight,
    val description:String,
    val desStyle:FontWeight,





    )
