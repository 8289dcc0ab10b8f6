package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.theme.MyApplicationTheme
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper

class WhereToScreen : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        window.statusBarColor = android.graphics.Color.WHITE
        // The status bar is painted white above, so light appearance switches its icons to dark to
        // keep them readable.
        windowInsetsController.isAppearanceLightStatusBars = true

        FirebaseEventHelper.logEvent(this,"Where_To_Screen_Landed")

        setContent {
            WhereToScreenUI()
        }
    }
}

/**
 * The screen's content: the view model is made once with the composition's context and kept
 * across recompositions, and the screen is drawn in the app theme clear of the system bars.
 */
@Composable
fun WhereToScreenUI() {
    val context = LocalContext.current
    val viewModel = remember { WhereToViewModel(context) }
    MyApplicationTheme {
        WhereToScreen(Modifier.systemBarsPadding(), viewModel)
    }
}
