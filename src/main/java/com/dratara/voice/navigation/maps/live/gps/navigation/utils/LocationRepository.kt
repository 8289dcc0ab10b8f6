package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface

/**
 * Starts location updates as soon as it is built and hands every fix to the LocationInterface on
 * the main thread, until stopLocation. Callers build it only once location permission is granted.
 */
@SuppressLint("MissingPermission")
class LocationRepository(context: Context, private val locationInterface: LocationInterface) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val locationListener = LocationListener { location: Location ->
        locationInterface.onLocationChange(location)
    }

    init {
        // Every enabled provider is asked, so a network-only setting still gives fixes.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, locationListener, Looper.getMainLooper())
            }
        }
    }

    fun stopLocation() {
        locationManager.removeUpdates(locationListener)
    }

    companion object {
        private const val UPDATE_INTERVAL_MS = 1000L
    }
}
