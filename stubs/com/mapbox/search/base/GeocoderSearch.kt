// Stand-in for the Mapbox Search SDK's geocoding server: queries go to the platform android.location.Geocoder.
package com.mapbox.search.base

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.search.SearchRequestTask
import com.mapbox.search.result.SearchAddress
import com.mapbox.search.result.SearchResult
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The one Geocoder of the running Application (a new Application, as in each Robolectric test,
 * gets a new one). Lookups run on [executor]; answers are posted to the main looper.
 *
 * A test feeds answers with `shadowOf(GeocoderSearch.geocoder()).setFromLocation(addresses)` (or
 * setErrorMessage for a failure), and may set [executor] to `Executor { it.run() }` so that one
 * `shadowOf(Looper.getMainLooper()).idle()` delivers the answer.
 */
object GeocoderSearch {
    /** Asked of the Geocoder before ordering and cutting, so the nearest places are not cut first. */
    private const val MAX_LOOKUP = 50

    @JvmField
    @Volatile
    var executor: Executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "search-geocoder").apply { isDaemon = true }
    }

    private var owner: Application? = null
    private var geocoder: Geocoder? = null

    @JvmStatic
    @Synchronized
    fun geocoder(): Geocoder {
        val app = currentApplication() ?: throw IllegalStateException("No Application is running")
        val known = geocoder
        if (known != null && owner === app) return known
        return Geocoder(app, Locale.getDefault()).also { geocoder = it; owner = app }
    }

    /** The running Application, read from the framework (the SDK is never handed a Context). */
    internal fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
    } catch (e: ReflectiveOperationException) {
        null
    }

    internal class Task : SearchRequestTask {
        @Volatile override var isDone: Boolean = false
        @Volatile override var isCancelled: Boolean = false
        override fun cancel() { isCancelled = true }
    }

    /** Runs [block] on the main looper unless [task] is cancelled by then. */
    internal fun post(task: Task, block: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (!task.isCancelled) {
                task.isDone = true
                block()
            }
        }
    }

    /**
     * Looks [query] up off the main thread. Places come back nearest to [proximity] first (in the
     * Geocoder's order without one), at most [limit]; an empty list when nothing matched.
     */
    internal fun find(
        query: String,
        proximity: Point?,
        limit: Int,
        task: Task,
        onResults: (List<SearchResult>) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        fun deliver(addresses: List<Address>) {
            val results = addresses
                .filter { it.hasLatitude() && it.hasLongitude() }
                .map { toResult(it, query, proximity) }
                .let { found -> if (proximity == null) found else found.sortedBy { it.distanceMeters } }
                .take(limit.coerceAtLeast(0))
            post(task) { onResults(results) }
        }

        fun fail(e: Exception) = post(task) { onError(e) }

        executor.execute {
            if (task.isCancelled) return@execute
            try {
                if (!Geocoder.isPresent()) throw IOException("No geocoder on this device")
                val geocoder = geocoder()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocationName(query, MAX_LOOKUP, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) = deliver(addresses)
                        override fun onError(errorMessage: String?) = fail(IOException(errorMessage ?: "Geocoder failed"))
                    })
                } else {
                    @Suppress("DEPRECATION")
                    deliver(geocoder.getFromLocationName(query, MAX_LOOKUP).orEmpty())
                }
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    private fun toResult(address: Address, query: String, proximity: Point?): SearchResult {
        val lines = (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it)?.takeIf(String::isNotBlank) }
        val name = address.featureName?.takeIf { it.isNotBlank() } ?: lines.firstOrNull() ?: query
        val searchAddress = SearchAddress(
            houseNumber = address.subThoroughfare,
            street = address.thoroughfare,
            neighborhood = address.subLocality,
            place = address.locality,
            district = address.subAdminArea,
            region = address.adminArea,
            postcode = address.postalCode,
            country = address.countryName,
            fullAddress = lines.takeIf { it.isNotEmpty() }?.joinToString(", "),
        )
        val coordinate = Point.fromLngLat(address.longitude, address.latitude)
        val distance = proximity?.let { distanceMeters(it, coordinate) }
        return SearchResult(
            id = "geocoder:${address.latitude},${address.longitude}:$name",
            name = name,
            address = searchAddress,
            coordinate = coordinate,
            distanceMeters = distance,
            categories = null,
        )
    }

    /** Great-circle (haversine) distance on a sphere of radius 6,371 km. */
    internal fun distanceMeters(from: Point, to: Point): Double {
        val lat1 = Math.toRadians(from.latitude())
        val lat2 = Math.toRadians(to.latitude())
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude() - from.longitude())
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 6_371_000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }
}
