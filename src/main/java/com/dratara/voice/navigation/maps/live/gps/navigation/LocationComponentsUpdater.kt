/*
 * Reads the saved latitude and longitude and passes them, with a geocoded locality, to UI jobs.
 * update first checks activity.gpsTracker, and without a tracker or a usable location it runs only
 * the unavailable-location job. A stored pair of exactly 0.0, 0.0 is treated as no fix and follows
 * a different set of jobs than a real position. Geocoding runs on the caller's dispatcher, while
 * every UI job is switched to Dispatchers.Main.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.location.Geocoder
import android.util.Log
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale

class LocationComponentsUpdater(private val activity: MainActivity) {
    suspend fun update() {
        val gps = activity.gpsTracker
        // A null tracker and one whose canGetLocation is false both lead to
        // showLocationUnavailable.
        if (gps != null && gps.canGetLocation()) {
            // Each SharedPrefManager(activity) call creates a new instance; the coordinates come
            // from stored preferences, not from the tracker.
            var lat = SharedPrefManager(activity).latitude
            var lon = SharedPrefManager(activity).longitude

            Log.d(activity.TAG, "Main Activity: ${SharedPrefManager(activity).longitude},${SharedPrefManager(activity).latitude}")

            // No stored position yet: look up the locality, then always show the stored coordinates
            if (lat == 0.0 && lon == 0.0) {
                lon = SharedPrefManager(activity).longitude
                lat = SharedPrefManager(activity).latitude
                val geocoder = Geocoder(activity, Locale.getDefault())
                try {
                    // Asks for at most one address; an IOException thrown here is caught below, so
                    // the coordinate job after the try still runs.
                    val list = geocoder.getFromLocation(lat, lon, 1)
                    if (!list.isNullOrEmpty()) {
                        // locality may be null and is passed on as is, since the show helpers take
                        // String?.
                        val locality = list[0].locality
                        withContext(Dispatchers.Main) {
                            showLocality(locality, activity)
                        }
                    }
                } catch (e: IOException) { e.printStackTrace() }
                withContext(Dispatchers.Main) { showStoredCoordinates(activity, lon, lat) }
            } else {
                // With a real fix the coordinates are shown before geocoding, so that job does not
                // wait on the lookup.
                withContext(Dispatchers.Main) { showCoordinates(activity, lon, lat) }
                val geocoder = Geocoder(activity, Locale.getDefault())
                // If getFromLocation throws IOException, the trace is printed and neither the
                // locality job nor the dialog job runs.
                try {
                    val list = geocoder.getFromLocation(lat, lon, 1)
                    if (!list.isNullOrEmpty()) {
                        val locality = list[0].locality
                        withContext(Dispatchers.Main) { showLocalityFound(locality, activity) }
                    } else {
                        // A null or empty result list runs the dialog job instead of an address
                        // job.
                        withContext(Dispatchers.Main) { showNoLocality(activity) }
                    }
                } catch (e: IOException) { e.printStackTrace() }
            }
        } else {
            withContext(Dispatchers.Main) { showLocationUnavailable(activity) }
        }
    }

    /**
     * Each helper builds a job object and runs it at once; update calls every one of them inside
     * withContext(Dispatchers.Main).
     */
    companion object {
        // Longitude comes first, as updateLocationWeather takes it.
        private fun showCoordinates(activity: MainActivity, lon: Double, lat: Double) =
            WeatherByCoordsJob(activity, lon, lat).run()

        /**
         * Takes longitude before latitude, the same order as showCoordinates.
         */
        private fun showStoredCoordinates(activity: MainActivity, lon: Double, lat: Double) =
            WeatherByLocationJob(activity, lon, lat).run()

        private fun showLocality(locality: String?, activity: MainActivity) =
            AddressTextJob(locality, activity).run()

        private fun showLocalityFound(locality: String?, activity: MainActivity) =
            AddressResetJob(locality, activity).run()

        private fun showNoLocality(activity: MainActivity) = ShowDialogJob(activity).run()

        private fun showLocationUnavailable(activity: MainActivity) = ShowDialogAgainJob(activity).run()
    }
}
