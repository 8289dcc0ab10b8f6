/*
 * Provides two prebuilt composable lambdas. One is a 24dp back-arrow icon labelled "Back" for
 * accessibility. The other is a square loading badge with a centred spinner. Both are held as vals
 * in an object, so each lambda is created once and can be passed wherever a composable content
 * slot is expected.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratara.voice.navigation.maps.live.gps.navigation.R

internal object ComposableSingletonsLocationOnMapScreenComposeKt {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "Back",
            modifier = Modifier.size(24.dp)
        )
    }
    /**
     * The 80dp box minus 16dp padding on each side leaves 80 - 2 × 16 = 48dp inside, which exactly
     * fits the 48dp spinner.
     */
    val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.Companion
                .size(80.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(16.dp),
            contentAlignment = Alignment.Companion.Center
        ) {
            // The colour is read from the enclosing MaterialTheme when this lambda is composed, so
            // the spinner follows whichever theme wraps the call site.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
