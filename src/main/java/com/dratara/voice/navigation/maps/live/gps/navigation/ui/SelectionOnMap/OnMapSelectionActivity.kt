/*
 * Hosts the pick-a-point-on-map screen in Compose and decides where the chosen point goes.
 * onCreate sets an edge-to-edge window with a white status bar, logs a landing event, then renders
 * SelectLocationOnMapScreens with a MapVModel from MapViewFactory. The confirm lambda reads the
 * view model's current uiState. Depending on the "from" extra, it either returns the destination
 * as an activity result or starts DrawRouteScreen with origin and destination. Back logs an event
 * and finishes through onBackClick.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.DrawRouteScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper

class OnMapSelectionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        window.statusBarColor = android.graphics.Color.WHITE
        // A light status-bar appearance gives dark icons, so they stay visible on the white bar
        // set above.
        WindowCompat.getInsetsController(window, window.decorView).let {
            it.isAppearanceLightStatusBars = true
        }
        FirebaseEventHelper.logEvent(this, "Select_On_Map_Screen_Landed")
        setContent {
            MaterialTheme {
                // viewModel() stores the instance with this activity, so recompositions and
                // configuration changes reuse the same MapVModel instead of calling the factory
                // again.
                val viewModel: MapVModel = viewModel(factory = MapViewFactory(this))
                SelectLocationOnMapScreens(
                    Modifier.systemBarsPadding(),
                    viewModel,
                    {
                        // A missing or unrecognised "from" value falls into the else branch and
                        // opens the route screen.
                        val from = intent.getStringExtra("from")
                       when (from){
                           // Map screens expect the picked destination back as a result
                           "TrafficMap","Satellite_MAP"-> {
                               val data = Intent().apply {
                                   // Values are read from uiState.value at click time. Whatever
                                   // the state holds then is sent, including the 0.0 defaults if
                                   // nothing was picked.
                                   putExtra("destinationLatitude", viewModel.uiState.value.destinationLat)
                                   putExtra("destinationLongitude", viewModel.uiState.value.destinationLng)
                                   putExtra("selectedAddress", viewModel.uiState.value.selectedAddress)
                               }
                               setResult(Activity.RESULT_OK, data)
                               finish()
                           }
                           else -> {
                               val intent = Intent(
                                   this,
                                   DrawRouteScreen::class.java
                               )
                               intent.putExtra("originLatitude", viewModel.uiState.value.currentLat)
                               intent.putExtra("originLongitude", viewModel.uiState.value.currentLng)
                               intent.putExtra("destinationLatitude", viewModel.uiState.value.destinationLat)
                               intent.putExtra("destinationLongitude", viewModel.uiState.value.destinationLng)
                               startActivity(intent)
                               // Finishing removes this picker from the back stack, so going back
                               // from the route screen skips it.
                               finish()
                           }
                       }

                    },
                    remember(this@OnMapSelectionActivity) {
                        { onBackClick(this@OnMapSelectionActivity) }
                    }
                )
            }
        }
    }

    companion object {
        // The named form the Java thunk calls; it gets the lambda's Unit back.
        @JvmStatic fun onBackClick(activity: OnMapSelectionActivity): Any = with(activity) {
                            FirebaseEventHelper.logEvent(
                                activity,
                                "Select_On_Map_Back_Clicked"
                            )
                            finish()
        }
    }

}
