/*
 * Handles each location update during turn-by-turn navigation by finding the route point nearest
 * the screen's current position. When the nearest point is unchanged, and the user has neither
 * arrived nor strayed past DEVIATION_THRESHOLD, no work is done. Otherwise the update either ends
 * navigation on arrival, redraws a route from the current position when deviating, or refreshes
 * distance, time and the remaining route line. State kept on the screen across calls
 * (lastNearbyPointPosition, isDeviating) decides which branch runs, and all view work happens on
 * the main dispatcher.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TurnByTurnNavigationScreen.handleLocationResult(locationResult: LocationResult) {
    // With no route response or no route points there is nothing to match against, so the update
    // is ignored.
    if (Constants.mapBoxResponse == null || featureList.isEmpty()) return

    // -1.0 means "no distance yet", so the first non-null point always becomes the nearest; if
    // every point is null, newPosition stays 0.
    var nearestDistance = -1.0
    var newPosition = 0

    // Iterate over a snapshot so the route list can change meanwhile
    for ((index, point) in featureList.toList().withIndex()) {
        if (point == null) continue
        // Distance is taken from the screen's currentLat/currentLng, not from the fix carried in
        // locationResult.
        val currentLoc = Location("current").apply {
            latitude = currentLat.toDouble()
            longitude = currentLng.toDouble()
        }
        val pointLoc = Location("point").apply {
            latitude = point.latitude()
            longitude = point.longitude()
        }
        val distance = currentLoc.distanceTo(pointLoc).toDouble()
        // Strict < keeps the earliest index on ties: if points 3 and 7 are both 12 m away,
        // newPosition is 3.
        if (nearestDistance == -1.0 || distance < nearestDistance) {
            nearestDistance = distance
            nearestPoint = point
            newPosition = index
        }
    }

    val arrived = hasReachedDestination()
    val shouldDeviate = nearestDistance > DEVIATION_THRESHOLD

    // If the nearest point has not changed, all UI work is skipped, unless the user has arrived or
    // left the route meanwhile: near the last point, or drifting off beside one, the index stays.
    if (newPosition == lastNearbyPointPosition && !arrived && !shouldDeviate) return
    lastNearbyPointPosition = newPosition

    // Arrival is checked before deviation, so reaching the destination never triggers a reroute in
    // the same update.
    if (arrived) {
        onDestinationReached()
        return
    }

    withContext(Dispatchers.Main) {
        try {
            currentStyle?.let {
                if (shouldDeviate) {
                    // Only the first update past the threshold reroutes; later ones do nothing
                    // while isDeviating stays true.
                    if (!isDeviating) {
                        val deviationParams = Bundle().apply { putString("Activity", "TurnbyTurn Activity") }
                        FirebaseEventHelper.logEvent(this@handleLocationResult, "RouteDeviatedTurnbyTurn", deviationParams)

                        Log.e(TAG, "Deviation started at Lat: $currentLat, Lng: $currentLng")

                        isDeviating = true
                        binding.tvBanner.text = getString(R.string.adjustroute)
                        binding.ivType.visibility = View.GONE

                        val currentLatLng = LatLng(currentLat.toDouble(), currentLng.toDouble())
                        val destinationLatLng = LatLng(destinationLatitude, destinationLongitude)
                        val location = locationResult.lastLocation
                        // Location.speed is in metres per second, so the bearing is used only
                        // above 1 m/s; slower or missing fixes draw the route with bearing 0.
                        if (location != null && location.speed > 1f) {
                            Log.d(TAG, "onLocationResult: if")
                            drawRouteFromCurrentLocation(location.bearing, currentLatLng, destinationLatLng)
                        } else {
                            Log.d(TAG, "onLocationResult: else")
                            drawRouteFromCurrentLocation(0f, currentLatLng, destinationLatLng)
                        }
                    } else Unit
                } else {
                    if (isDeviating) {
                        Log.e(TAG, "Returned to route at Lat: $currentLat, Lng: $currentLng")

                        // Clearing the flag lets a later departure from the route trigger a fresh
                        // reroute.
                        isDeviating = false
                        updateInstructionFromRoute()
                    } else Unit
                    getTraveledDistance()
                    updateDistanceAndTime(remainingDistance, totalDuration)
                    // Only points from the nearest one onward are drawn: with 50 points and
                    // nearest index 20, indices 20 to 49 are drawn. The guard covers a list that
                    // shrank after the snapshot.
                    val nextPoints = if (newPosition < featureList.size) {
                        featureList.subList(newPosition, featureList.size)
                    } else emptyList()
                    updateRouteOnMap(nextPoints)
                }
            }
        } catch (e: Exception) {
            // lastNearbyPointPosition has already advanced, so a failed update is not retried
            // while the nearest point stays the same.
            Log.e(TAG, "Error updating route: ${e.message}")
        }
    }
}
