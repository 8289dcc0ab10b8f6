package com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.io.IOException

/**
 * Looks up the first address at the point and hands it, or null when there is none or the lookup
 * fails, to the callback. The callback always runs on the main thread, because callers set views
 * in it. From API 33 the lookup runs through the asynchronous GeocodeListener; below that it blocks
 * the calling thread.
 */
fun Geocoder.getAddress(latitude: Double, longitude: Double, address: (Address?) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getFromLocation(latitude, longitude, 1, GeocodeResultListener(address))
    } else {
        val addresses = try {
            @Suppress("DEPRECATION")
            getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        deliverFirstAddress(addresses.orEmpty(), address)
    }
}

@JvmName("getAddressWith")
fun getAddress(geocoder: Geocoder, latitude: Double, longitude: Double, address: (Address?) -> Unit) =
    geocoder.getAddress(latitude, longitude, address)

/**
 * Posts the first address of the list, or null for an empty list, to the main thread.
 */
fun deliverFirstAddress(addresses: List<Address>, address: (Address?) -> Unit) {
    val first = addresses.firstOrNull()
    Handler(Looper.getMainLooper()).post { address(first) }
}
