/*
 * Hosts the Mapbox map screen: onCreate prepares the shared GPS helper, draws edge-to-edge with a
 * white status bar and dark icons, then sets Compose content that logs a landing event and shows
 * MapboxScreen with this activity's MapViewModel.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.gpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.theme.MyApplicationTheme
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils

class MapActivity : AppCompatActivity() {

    /**
     * Scoped to this activity by viewModels(), so one instance survives configuration changes; it
     * is created on first access inside setContent.
     */
    private val mapViewModel: MapViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The turn-on-location prompt's launcher is registered before the activity starts.
        gpsUtils = GpsUtils(this).apply { registerLauncher() }
        // === Enable edge-to-edge ===
        enableEdgeToEdge()

        // ✅ White status bar with dark icons
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        window.statusBarColor = Color.WHITE
        insetsController.isAppearanceLightStatusBars = true

        setContent {
            FirebaseEventHelper.logEvent(this, "Navigation_Activity_Landed")
            MyApplicationTheme {
                // systemBarsPadding keeps the screen clear of the system bars that edge-to-edge
                // drawing now overlaps.
                MapboxScreen(modifier = Modifier.systemBarsPadding(), mapViewModel)
            }
        }
    }
}
