/*
 * Drives the pick-a-location-on-map screen. Its state lives in a Compose State that the screen
 * reads and that only this class and its companion write. Once the style loads, the map centres on
 * the user's first reported position. Each tap marks the point, recentres the camera, resolves the
 * address through MapRepo and then publishes it. Saving checks the stored address before invoking
 * the navigation callback, and both back and save log analytics events.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.IconOnMapSelection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.location
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MapVModel(
    private val repository: MapRepo
) : ViewModel() {

    private val _uiState = mutableStateOf(UIStatesMap())
    val uiState: State<UIStatesMap> = _uiState

    /**
     * Holds the coroutine for the most recent tap. A new tap cancels it, and because cancellation
     * takes effect at suspension points (withContext, delay), an older lookup cannot overwrite a
     * newer tap's result.
     */
    private var mapClickJob: Job? = null

    fun initializeMap(mapView: MapView, context: Context) {
        // Location tracking is set up only inside this callback, so it starts after the style has
        // finished loading.
        mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11") {
            onStyleLoaded(mapView, this@MapVModel, it)
        }
    }

    fun onBackPressed(context: Context, finish: () -> Unit) {
        val bundle = Bundle().apply {
            putString("Status", "Back Pressed")
        }
        FirebaseEventHelper.logEvent(context, "Backpress_Select_Location", bundle)
        finish()
    }

    fun onMapClick(
        point: Point,
        context: Context,
        mapView: MapView,
        iconOnMapSelection: IconOnMapSelection
    ) {
        mapClickJob?.cancel()
        mapClickJob = viewModelScope.launch {
            // The loading flag and address card are shown immediately, before the slow lookup
            // begins.
            _uiState.value =
                _uiState.value.copy(isLoading = true, showAddressCard = true)

            iconOnMapSelection.showResults(Point.fromLngLat(point.longitude(), point.latitude()))
            mapView.getMapboxMap().setCamera(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(point.longitude(), point.latitude()))
                    .zoom(14.0)
                    .build()
            )
            val address = repository.getAddressFromLocation(point.latitude(), point.longitude())
            // The spinner stays up for the lookup time plus a further 3000ms; a 1s lookup shows
            // loading for about 4s.
            delay(3000)
            // The destination coordinates are stored together with the address, so the card and
            // save step refer to the same tapped point.
            _uiState.value = _uiState.value.copy(isLoading = false, selectedAddress = address, destinationLat = point.latitude(), destinationLng =  point.longitude() )

            // The toast appears only when the returned text matches this literal exactly.
            if (address == "Network issue please try again") {
                Toast.makeText(context, context.getString(R.string.network_issue), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onSaveLocation(context: Context, navigateToRoute: () -> Unit) {
        // Rejects an empty address or one equal to the network-issue literal. It shows a toast,
        // logs a failure event and returns without navigating.
        if (_uiState.value.selectedAddress.isEmpty() || _uiState.value.selectedAddress == "Network issue please try again") {
            Toast.makeText(context, context.getString(R.string.pleasetryagain), Toast.LENGTH_SHORT).show()
            val bundle = Bundle().apply {
                putString("Reason", "Invalid or Network Issue Address")
            }
            FirebaseEventHelper.logEvent(context, "Save_Failed_Network_issue", bundle)
            return
        }
        val bundle = Bundle().apply {
            putString("Status", "Save Button Clicked")
        }
        FirebaseEventHelper.logEvent(context, "Save_Button_Clicked", bundle)
        navigateToRoute()
    }
    companion object {
        /**
         * Defined in the companion but still able to write the private _uiState, because a
         * companion object can access its class's private members.
         */
        @JvmStatic fun onStyleLoaded(mapView: MapView, viewModel: MapVModel, style: Style) {
            mapView.location.updateSettings { enableLocationComponent(this) }
            mapView.location.addOnIndicatorPositionChangedListener(object :
                OnIndicatorPositionChangedListener {
                override fun onIndicatorPositionChanged(point: Point) {
                    // Only the current position is replaced; the copy keeps every other state
                    // field intact.
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        currentLat = point.latitude(),
                        currentLng = point.longitude()
                    )
                    mapView.getMapboxMap().setCamera(
                        CameraOptions.Builder()
                            .center(Point.fromLngLat(point.longitude(), point.latitude()))
                            .zoom(14.0)
                            .build()
                    )
                    // Only center on the user's position once
                    mapView.location.removeOnIndicatorPositionChangedListener(this)
                }
            })
        }

        /**
         * Turning on the location component is what makes the indicator position listener start
         * firing.
         */
        private fun enableLocationComponent(locationComponentSettings: LocationComponentSettings) {
            locationComponentSettings.enabled = true
        }
    }
}
