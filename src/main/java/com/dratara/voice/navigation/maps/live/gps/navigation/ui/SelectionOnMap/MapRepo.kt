/*
 * Turns a latitude/longitude pair into a readable address on the IO dispatcher. The caller always
 * gets a String back: either the formatted address or a localized fallback message, never an
 * exception.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap

import android.content.Context
import android.location.Geocoder
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapRepo(private val context: Context, private val geocoder: Geocoder) {
    suspend fun getAddressFromLocation(lat: Double, lng: Double): String {
        return withContext(Dispatchers.IO) {
            try {
                // Requests at most one result. This lookup runs synchronously, which is why the
                // whole body is moved onto Dispatchers.IO.
                val addresses = geocoder.getFromLocation(lat, lng, 1)
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]
                    val lines = ArrayList<String>()
                    // When the address has no lines, maxAddressLineIndex is -1, so the range 0..-1
                    // is empty and fullAddress ends up empty.
                    for (i in 0..address.maxAddressLineIndex) {
                        lines.add(address.getAddressLine(i))
                    }
                    val fullAddress = lines.joinToString("\n")
                    // Addresses with fewer than three comma-separated parts are returned
                    // unchanged. For example, "A, B" splits into two parts and is kept whole.
                    val parts = fullAddress.split(",")
                    // Drop the leading part when the address has at least three comma-separated parts
                    if (parts.size >= 3) parts.subList(1, parts.size).joinToString(", ").trim()
                    else fullAddress
                } else {
                    context.getString(R.string.address_not_found)
                }
            } catch (e: Exception) {
                // Any failure during the lookup, such as an I/O error, is mapped to the
                // network-issue text rather than propagated.
                context.getString(R.string.network_issue)
            }
        }
    }
}
