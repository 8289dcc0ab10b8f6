/*
 * Fetches the device's current location and forwards it to a caller-supplied LocationInterface.
 * getCurrentLocation sets up a fresh Volley queue and GPS tracker, then a LocationRepository whose
 * callback saves each fix, stops the repository's updates, looks up a city name off the main
 * thread and hands the location to the caller on the main thread. getLocation separately refreshes
 * dashboard components through LocationComponentsUpdater.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.LocationComponentsUpdater
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationHelper(
    val context: Context,
    private val activity: Activity,
    val locationInterface: LocationInterface
) {

    private var requestQueue: RequestQueue? = null
    private var gpsTracker: GpsTracker? = null
     /**
      * Assigned only by getCurrentLocation, and reading it before that throws
      * UninitializedPropertyAccessException. The callback reads this property, so it acts on
      * whichever repository was created last.
      */
     lateinit var locationRepository: LocationRepository

     fun getCurrentLocation() {
        // Stopping any earlier queue before replacing it keeps repeated calls from leaving the
        // previous queue's dispatch threads running.
        requestQueue?.stop()
        requestQueue = Volley.newRequestQueue(context)
        gpsTracker = GpsTracker(context, activity)

        locationRepository = LocationRepository(context, object : LocationInterface {

            override fun onLocationChange(location: Location) {
                // The work runs on Dispatchers.IO because the preference write and the Geocoder
                // lookup block, and a new scope is created for each fix.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        val accuracy = location.altitude

                        Log.d("LocationInformation", "Latitude: $latitude, Longitude: $longitude")

                        // The fix is stored before geocoding, so the coordinates are kept even if
                        // the lookup fails. The third value passed is the altitude read above.
                        SharedPrefManager(context).saveLocation(latitude, longitude, accuracy)
                        // Further updates from the repository stop once a fix has been received
                        // and saved.
                        locationRepository.stopLocation()

                        // Reverse geocode location to get city name
                        // Falls back when there are no results, no locality or the lookup throws.
                        val city = try {
                            val geocoder = Geocoder(context, Locale.getDefault())
                            // Asks for at most one address, so only the locality of the first
                            // returned address can become the city.
                            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
                            addresses?.firstOrNull()?.locality ?: "Unknown City"
                        } catch (e: Exception) {
                            Log.e("LocationHelper", "Error fetching location details", e)
                            "Unknown City"
                        }

                        // Switch to main thread
                        withContext(Dispatchers.Main) {
                            Log.d("jdoe","from helper: called")
                            // The caller is notified on the main thread, so it may touch views.
                            // The city is only logged and is not passed on.
                            locationInterface.onLocationChange(location)
                            Log.d("LocationInformation", "City: $city")

                        }
                    } catch (e: Exception) {
                        // Any failure outside the geocoding try, such as the preference write,
                        // ends up here, and the caller is not notified of this fix.
                        Log.e("LocationHelper", "Error fetching location details", e)
                    }
                }
            }
        })
    }

    /**
     * Refreshes the dashboard from the stored location: coordinates to the weather request, the
     * locality to the address of page 0.
     */
    suspend fun getLocation(activity: MainActivity) = LocationComponentsUpdater(activity).update()
}
