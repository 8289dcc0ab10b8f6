/*
 * Draws the label that fills a subscription purchase button inside a row: a blue box with centred
 * bold white text, whose wording depends on a remote flag and on the caller's trial state.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.R

@Composable
fun RowScope.WeeklyWithTrialButtonLabel(isTrialAvailable: State<Boolean>) {
    // Both stops use the same colour, so this gradient paints a solid fill; changing one stop
    // turns it into a real gradient.
    val gradient = Brush.horizontalGradient(
        listOf(Color(0xFF226DF6), Color(0xFF226DF6))
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = gradient),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = when {
                // Branch order matters: while this flag is set the label reads continue even if a
                // trial is available, so go-with-trial appears only when the flag is off and the
                // state is true.
                FirebaseUtils.weeklyUpfrontId -> stringResource(id = R.string.continue_)
                isTrialAvailable.value -> stringResource(id = R.string.go_with_trial)
                else -> stringResource(id = R.string.continue_)
            },
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
