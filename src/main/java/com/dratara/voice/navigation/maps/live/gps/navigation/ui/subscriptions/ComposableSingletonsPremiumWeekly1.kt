package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dratara.voice.navigation.maps.live.gps.navigation.R

// Content of the continue button on the weekly premium screen.
internal val premiumWeeklyContinueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.continue_),
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal
    )
}
