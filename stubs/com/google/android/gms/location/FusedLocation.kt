// Stand-in for play-services-location's fused location client: hands on to the platform LocationManager.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Entry points; each client works on the application context's LocationManager. */
object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext ?: context)

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient =
        SettingsClient(context.applicationContext ?: context)
}

/** Providers the fused client reads and listens to (passive would only repeat their fixes). */
internal val FUSED_SOURCES = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused")

internal fun Context.locationManager(): LocationManager =
    getSystemService(Context.LOCATION_SERVICE) as LocationManager

class FusedLocationProviderClient internal constructor(private val context: Context) {

    private val listeners = HashMap<LocationCallback, List<LocationListener>>()

    /**
     * The newest last-known fix of the GPS, network and fused providers; the result is null when
     * none has one, and the task fails with the SecurityException when location permission is missing.
     */
    val lastLocation: Task<Location?>
        get() = try {
            val manager = context.locationManager()
            val newest = FUSED_SOURCES.filter { it in manager.allProviders }
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            Tasks.forResult(newest)
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }

    /**
     * Registers a listener on each enabled provider, on [looper] (null: the calling thread's looper,
     * else the main one), and forwards every fix to [callback] as a one-location LocationResult.
     * A second request with the same callback replaces the first.
     */
    fun requestLocationUpdates(
        request: LocationRequest,
        callback: LocationCallback,
        looper: Looper?
    ): Task<Void?> {
        val manager = context.locationManager()
        val target = looper ?: Looper.myLooper() ?: Looper.getMainLooper()
        listeners.remove(callback)?.forEach { manager.removeUpdates(it) }
        val registered = ArrayList<LocationListener>()
        for (provider in manager.getProviders(true).filter { it in FUSED_SOURCES }) {
            val listener = LocationListener { location ->
                callback.onLocationResult(LocationResult(listOf(location)))
            }
            manager.requestLocationUpdates(provider, request.interval, 0f, listener, target)
            registered.add(listener)
        }
        listeners[callback] = registered
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.forEach { context.locationManager().removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

/** What the client is asked for; only the interval reaches the LocationManager. */
class LocationRequest {
    var interval: Long = 60_000L
    var fastestInterval: Long = 10_000L
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        private const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}

open class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

/** Fixes delivered together, oldest first. */
class LocationResult(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}
