package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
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
