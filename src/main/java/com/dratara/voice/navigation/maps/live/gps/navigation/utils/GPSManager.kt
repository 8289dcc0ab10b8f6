package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

/**
 * Pushes every GPS fix to the one GPSCallback that is set. Fixes arrive on the looper of the
 * thread that called startListening, so an activity gets them on the main thread.
 */
class GPSManager(context: Context) : LocationListener {
    private var locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var gpsCallback: GPSCallback? = null

    /**
     * A null callback drops the fixes that still arrive.
     */
    fun setGPSCallback(callback: GPSCallback?) {
        gpsCallback = callback
    }

    /**
     * Asks the GPS provider for every fix (no minimum time or distance). The caller holds the
     * location permission.
     */
    @SuppressLint("MissingPermission")
    fun startListening(context: Context) {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, this)
    }

    fun stopListening() {
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        gpsCallback?.onGPSUpdate(location)
    }
}
