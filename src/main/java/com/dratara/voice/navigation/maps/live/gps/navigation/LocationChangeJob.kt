/*
 * Handles a new location fix by recording the coordinates in Constants and preferences, stopping
 * updates and reverse-geocoding the city for the widget. It then calls locationComponents.
 * Geocoding runs on the calling thread, and only the city update is posted to the UI thread.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.location.Geocoder
import android.location.Location
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import java.util.Locale

class LocationChangeJob(private val location: Location, private val activity: MainActivity) {

    fun run() {
        Constants.currentLatitude = location.latitude
        Constants.currentLongitude = location.longitude
        Constants.currentAltitude = location.altitude

        SharedPrefManager(activity).saveLocation(location.latitude, location.longitude, location.altitude)

        // Updates are stopped before the slow geocoder call.
        activity.locationRepository.stopLocation()
        val geocoder = Geocoder(activity, Locale.getDefault())
        try {
            // Asks for at most one result. This call can block on a network lookup and throws
            // IOException when the service is unavailable, which the catch below handles.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            // A null or empty list or a null locality becomes "Unknown City" in updateWidgetCityName.
            val address = addresses?.firstOrNull()?.locality
            activity.runOnUiThread {
                LocationChangeJob.updateWidgetCityName(address)
            }
        } catch (e: Exception) {
            // Any failure sets the widget city to "Unknown City" instead of leaving the previous
            // value.
            e.printStackTrace()
            activity.runOnUiThread {
                LocationChangeJob.updateWidgetCityName(null)
            }
        }
        // Runs whether or not geocoding succeeds.
        activity.locationComponents()
    }

    companion object {
        @JvmStatic fun updateWidgetCityName(address: String?) {
            Constants.cityNameforWidget = address ?: "Unknown City"
        }
    }
}
