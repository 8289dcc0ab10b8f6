/*
 * Turns the latitude and longitude kept by SharedPrefManager into a readable address and holds it
 * as Compose state, so readers recompose when it changes. Construction logs an event and starts
 * one background reverse-geocoding job. Only a successful lookup replaces the placeholder, and the
 * private setter leaves fetchAddress as the only writer.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose

import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.location.Geocoder

class WhereToViewModel(private val context: Context) : ViewModel() {

    /**
     * This placeholder stays if the lookup finds nothing or fails.
     */
    var currentAddress by mutableStateOf("Current Location")
        private set

    init {
        Log.d("currentAddressGetting", "init Called  $currentAddress")
        FirebaseEventHelper.logEvent(context,"WhereTo_Activity_Landed")
        fetchAddress()
    }

    private fun fetchAddress() {
        Log.d("currentAddressGetting", "fetchAddress: entrance $currentAddress")
        // The synchronous Geocoder call can block, so it runs on IO. viewModelScope cancels the
        // job when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val latitude = SharedPrefManager(context).getLatitude()
                val longitude = SharedPrefManager(context).getLongitude()
                Log.d("currentAddressGetting", "LatLng = ($latitude, $longitude)")
                val geocoder = Geocoder(context, Locale.getDefault())
                // With maxResults set to 1, this gives at most one address, or null or empty when
                // none is found.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0].getAddressLine(0)
                    Log.d("currentAddressGetting", "Address fetched: $address")
                    // The state is written on the main thread, where Compose reads it.
                    withContext(Dispatchers.Main) {
                        currentAddress = address
                    }
                } else {
                    Log.d("currentAddressGetting", "No address found")
                }

            } catch (e: Exception) {
                Log.e("currentAddressGetting", "Error fetching address: ${e.message}")
            }
        }
    }
}
