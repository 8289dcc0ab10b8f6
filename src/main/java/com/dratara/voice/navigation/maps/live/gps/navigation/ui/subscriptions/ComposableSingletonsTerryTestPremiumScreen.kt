package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dratara.voice.navigation.maps.live.gps.navigation.R

// Grey close icon shown on the premium test screen.
internal val premiumCloseIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.close),
        modifier = Modifier.padding(6.dp),
        tint = Color(0xFF9E9E9E)
    )
}
