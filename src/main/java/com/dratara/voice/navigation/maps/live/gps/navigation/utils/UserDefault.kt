package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.content.Context
import android.location.Location
import android.view.View
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.isNetworkAvailable
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.visible
import java.util.Locale

/**
 * Small settings kept in PrefrencesClass's file, and the distance and time formats of the route
 * screens.
 */
object UserDefault {
    private const val DISTANCE_UNIT_KEY = "distanceUnit"
    private const val SPOTLIGHT_KEY = "spotLightDialog"

    /**
     * Two points count as the same place within this many metres.
     */
    private const val RADIUS_METERS = 20f

    private const val METERS_PER_MILE = 1609.344

    private fun prefs(context: Context) =
        context.getSharedPreferences(PrefrencesClass.My_Prefrence_Name, Context.MODE_PRIVATE)

    fun makeVisible(view: View) = view.visible()

    fun makeGone(view: View) = view.gone()

    fun isInternetAvailable(context: Context): Boolean = context.isNetworkAvailable()

    /**
     * "Kilometers" or "Miles" as SettingsScreen stores it; "" until a unit is chosen.
     */
    fun getDistanceUnit(context: Context): String =
        prefs(context).getString(DISTANCE_UNIT_KEY, "") ?: ""

    fun setDistanceUnit(context: Context, unit: String) {
        prefs(context).edit().putString(DISTANCE_UNIT_KEY, unit).apply()
    }

    /**
     * True once the spotlight of MyLocationScreen has been shown.
     */
    fun getSpotLightDialog(context: Context): Boolean =
        prefs(context).getBoolean(SPOTLIGHT_KEY, false)

    fun setSpotLightDialog(context: Context, shown: Boolean) {
        prefs(context).edit().putBoolean(SPOTLIGHT_KEY, shown).apply()
    }

    /**
     * Metres as kilometres with one decimal, for example 1234.0 gives "1.2 km".
     */
    fun convertToKilometers(meters: Double): String =
        String.format(Locale.getDefault(), "%.1f km", meters / 1000)

    /**
     * Metres as miles with one decimal, for example 1609.344 gives "1.0 mi".
     */
    fun convertToMiles(meters: Double): String =
        String.format(Locale.getDefault(), "%.1f mi", meters / METERS_PER_MILE)

    fun formatKilometers(meters: Double): String = convertToKilometers(meters)

    fun formatMiles(meters: Double): String = convertToMiles(meters)

    /**
     * Whole hours and minutes, the seconds dropped: 3 900 000 ms gives "1 h 5 min", 754 000 ms
     * gives "12 min".
     */
    fun convertMillisecondsToTime(milliseconds: Long): String {
        val hours = milliseconds / 3_600_000
        val minutes = milliseconds / 60_000 % 60
        return if (hours > 0) "$hours h $minutes min" else "$minutes min"
    }

    /**
     * The arguments come as (lat1, lat2, lng1, lng2). True when the straight-line distance between
     * the two points is at most RADIUS_METERS.
     */
    fun areCoordinatesInRadius(lat1: Double, lat2: Double, lng1: Double, lng2: Double): Boolean {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0] <= RADIUS_METERS
    }
}
