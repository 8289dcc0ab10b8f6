package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Content of the "Continue" button on the premium screen.
internal val newPremiumContinueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Continue",
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
