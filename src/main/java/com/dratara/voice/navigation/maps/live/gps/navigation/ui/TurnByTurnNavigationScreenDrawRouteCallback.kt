/*
 * Handles the HTTP reply to a route request and chooses the candidate route with the lowest score.
 * That route is turned into the screen's shared state: featureList, stepsList, and the distance
 * and duration counters. Network, HTTP and JSON failures each post the no-route banner to the UI
 * thread. onResponse fills featureList and the counters on the callback thread. It then posts
 * handleRouteSteps, which shows the steps, speaks the first one and draws the featureList built
 * before it.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.location.Location
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.AppUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StepInstruction
import com.mapbox.geojson.Point
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList

/**
 * The bearing and location are fixed when the callback is created, and every candidate route is
 * scored against them.
 */
class TurnByTurnNavigationScreenDrawRouteCallback(
    private val screen: TurnByTurnNavigationScreen,
    private val lastKnownBearing: Float,
    private val currentLocation: LatLng
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Log.e(screen.TAG, "Route request failed: ${e.message}")
        screen.runOnUiThread { showNoRouteBannerOnFailure(screen) }
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            Log.e(screen.TAG, "Route response error: ${response.message}")
            response.close()
            screen.runOnUiThread { showNoRouteBannerOnResponse(screen) }
            return
        }

        // string() reads the whole body. A missing body only logs, and the banner is left as it
        // was.
        val jsonData = response.body?.string() ?: run {
            Log.e(screen.TAG, "Empty response body")
            return
        }

        try {
            val jsonObject = JSONObject(jsonData)
            // A reply without a "routes" array throws here and ends in the catch below, which
            // shows the banner.
            val routes = jsonObject.getJSONArray("routes")
            Log.d(screen.TAG, "onResponse: routes: ${routes.length()}")

            if (routes.length() == 0) {
                Log.e(screen.TAG, "No routes found")
                screen.runOnUiThread { showNoRouteBannerAfterSteps(screen) }
                return
            }

            var bestScore = Double.MAX_VALUE
            // Route 0 is the default, so a route is always chosen once at least one exists.
            var bestRoute: JSONObject = routes.getJSONObject(0)
            val DEVIATION_PENALTY = 10000
            val BEARING_WEIGHT = 30

            // Lowest score wins: penalizes bearing mismatch, distance from the user and U-turns
            for (i in 0 until routes.length()) {
                val route = routes.getJSONObject(i)
                val duration = route.getDouble("duration")
                val distance = route.getDouble("distance")
                // Bearing and U-turn checks look only at the first step of the first leg.
                val step0 = route.getJSONArray("legs").getJSONObject(0).getJSONArray("steps").getJSONObject(0)
                val bearingAfter = step0.getJSONObject("maneuver").optDouble("bearing_after", 0.0)
                val bearingDiff = AppUtils.bearingDifference(lastKnownBearing, bearingAfter)

                val coords = route.getJSONObject("geometry").getJSONArray("coordinates")
                var minDistToRoute = Double.MAX_VALUE

                // Measures to the nearest vertex of the geometry, not to the nearest segment.
                for (j in 0 until coords.length()) {
                    val pt = coords.getJSONArray(j)
                    // GeoJSON positions are ordered [longitude, latitude].
                    val lat = pt.getDouble(1)
                    val lon = pt.getDouble(0)
                    val userLoc = Location("user").apply {
                        latitude = currentLocation.latitude
                        longitude = currentLocation.longitude
                    }
                    val routeLoc = Location("route").apply {
                        latitude = lat
                        longitude = lon
                    }

                    val dist = userLoc.distanceTo(routeLoc).toDouble()
                    if (dist < minDistToRoute) minDistToRoute = dist
                }

                // Example: duration 600, bearing difference 20 and distance 5000 score 600 + 600 +
                // 500 = 1700.
                var score = duration + (BEARING_WEIGHT * bearingDiff) + (distance / 10.0)

                // Past 300 m the whole distance is added, not only the excess. In the example, 450
                // m raises the score to 2150.
                if (minDistToRoute > 300.0) score += minDistToRoute

                val type = step0.getJSONObject("maneuver").optString("type", "")
                // A U-turn first step adds 10000, which outweighs most differences in duration.
                if (type == "uturn") score += DEVIATION_PENALTY

                Log.d(screen.TAG, "Route $i → duration: $duration, distance: $distance, bearing: $bearingAfter, diff: $bearingDiff, minDistToRoute: $minDistToRoute, score: $score")

                if (score < bestScore) {
                    bestScore = score
                    bestRoute = route
                }
            }

            Log.d(screen.TAG, "onResponse: best route: $bestRoute")

            val coordinates = bestRoute.getJSONObject("geometry").getJSONArray("coordinates")
            // The user's position is prepended, so the drawn line starts at the user. Route
            // coordinate k ends up at index k + 1.
            screen.featureList.clear()
            screen.featureList.add(Point.fromLngLat(currentLocation.longitude, currentLocation.latitude))
            for (i in 0 until coordinates.length()) {
                val coords = coordinates.getJSONArray(i)
                screen.featureList.add(Point.fromLngLat(coords.getDouble(0), coords.getDouble(1)))
            }

            val legs = bestRoute.getJSONArray("legs")
            if (legs.length() > 0) {
                val steps = legs.getJSONObject(0).getJSONArray("steps")
                screen.stepsList.clear()

                val newSteps = ArrayList<StepInstruction>()

                for (i in 0 until steps.length()) {
                    val step = steps.getJSONObject(i)

                    val bannerInstructions = step.optJSONArray("bannerInstructions")
                    val voiceInstructions = step.optJSONArray("voiceInstructions")

                    // Steps without voice instructions are skipped, so newSteps can be shorter
                    // than steps, and their indices need not match.
                    if (voiceInstructions != null && voiceInstructions.length() > 0) {
                        val text = voiceInstructions.getJSONObject(0).optString("announcement")
                        val modifier = if (bannerInstructions != null && bannerInstructions.length() > 0) {
                            val banner = bannerInstructions.getJSONObject(0)
                            banner.optJSONObject("primary")?.optString("modifier")
                        } else null
                        // A step without a distance is stored as 0.0.
                        val distance= step.optDouble("distance",0.0)
                        newSteps.add(StepInstruction(text, modifier,distance))
                    }
                }

                // Posted to the UI thread. The counters below are set on this thread and may
                // change before the posted block runs.
                screen.runOnUiThread {
                    handleRouteSteps(screen, newSteps, steps)
                }
            }

            // Whole seconds become milliseconds, truncated first: 125.7 gives 125000.
            screen.totalDuration = bestRoute.getDouble("duration").toLong() * 1000
            screen.initialDistance = bestRoute.getDouble("distance")
            screen.remainingDistance = screen.initialDistance
            screen.traveledDistance = 0.0

            screen.updateDistanceAndTime(screen.remainingDistance, screen.totalDuration)
            screen.isDeviating = false
            // These flags are set last, after the route data and counters are filled.
            screen.isRouteDrawn = true

        } catch (e: Exception) {
            Log.e(screen.TAG, "Failed parsing route JSON: ${e.message}")
            screen.runOnUiThread { showNoRouteBanner(screen) }
        }
    }

    // The named forms the Java bridges call (as the anonymous callback of drawRouteFromCurrentLocation).
    companion object {
    @JvmStatic
    fun showNoRouteBanner(screen: TurnByTurnNavigationScreen) {
        // All four banner helpers below set the same text. They differ only in which failure path
        // calls them.
        screen.binding.tvBanner.text = screen.getString(R.string.noroute)
    }

    @JvmStatic
    fun showNoRouteBannerOnFailure(screen: TurnByTurnNavigationScreen) {
        screen.binding.tvBanner.text = screen.getString(R.string.noroute)
    }

    @JvmStatic
    fun showNoRouteBannerOnResponse(screen: TurnByTurnNavigationScreen) {
        screen.binding.tvBanner.text = screen.getString(R.string.noroute)
    }

    @JvmStatic
    fun showNoRouteBannerAfterSteps(screen: TurnByTurnNavigationScreen) {
        screen.binding.tvBanner.text = screen.getString(R.string.noroute)
    }

    @JvmStatic
    fun handleRouteSteps(screen: TurnByTurnNavigationScreen, newSteps: ArrayList<StepInstruction>, steps: JSONArray) {
        screen.showSteps(newSteps)

        // Tapping the maneuver icon shows the same step list again.
        screen.binding.ivType.setOnClickListener { onStepsIconClicked(screen, newSteps) }

        if (steps.length() > 0) {
            val firstStep = steps.getJSONObject(0)
            // The banner reads the raw first step. That step can differ from newSteps[0] when the
            // first step had no voice instruction.
            val announcement = screen.parseInstructionFromStep(firstStep)
            val modifier = screen.parseModifierFromStep(firstStep)
            screen.binding.tvBanner.text = announcement
            // Without a modifier, the icon keeps its previous image and visibility.
            if (!modifier.isNullOrEmpty()) {
                val iconRes = screen.getDrawableForModifier(modifier)
                screen.binding.ivType.setImageResource(iconRes)
                screen.binding.ivType.visibility = View.VISIBLE
            }
            // textToSpeech is lateinit; skip speaking while it is not initialized yet
            val textToSpeech = try {
                screen.textToSpeech
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (textToSpeech != null && !screen.isMute) {
                // QUEUE_FLUSH drops any utterance still queued, so the new route's first
                // instruction replaces older speech.
                textToSpeech.speak(announcement, TextToSpeech.QUEUE_FLUSH, null, null)
            }
            // The step position is reset only when the route has steps.
            screen.lastStepPosition = 0
        }

        // Progress along featureList restarts at its first point.
        screen.lastNearbyPointPosition = 0
        // Draws the featureList that was filled before this UI-thread block ran.
        screen.updateRouteOnMap(screen.featureList)
    }

    private fun onStepsIconClicked(screen: TurnByTurnNavigationScreen, newSteps: ArrayList<StepInstruction>) {
        screen.showSteps(newSteps)
    }
    }
}
