/*
 * Stores one last location (latitude, longitude and altitude) in the private "AppPreferences" file
 * and reads each value back as a Double.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.content.Context

class SharedPrefManager(context: Context) {

    private val sharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

    /**
     * SharedPreferences has no Double type, so the values are kept as Float and read back rounded
     * to Float precision.
     */
    fun saveLocation(latitude: Double, longitude: Double, altitude: Double) {
        with(sharedPreferences.edit()) {
            putFloat("latitude", latitude.toFloat())
            putFloat("longitude", longitude.toFloat())
            putFloat("altitude", altitude.toFloat())
            apply()
        }
    }

    /**
     * Returns 0.0 when nothing was saved, the same as a saved zero.
     */
    fun getLatitude(): Double {
        return sharedPreferences.getFloat("latitude", 0f).toDouble()
    }

    fun getLongitude(): Double {
        return sharedPreferences.getFloat("longitude", 0f).toDouble()
    }

    // The same values read as properties, the form most callers use.
    val latitude: Double @JvmName("latitude") get() = getLatitude()
    val longitude: Double @JvmName("longitude") get() = getLongitude()

    fun getAltitude(): Double {
        return sharedPreferences.getFloat("altitude", 0f).toDouble()
    }
}
