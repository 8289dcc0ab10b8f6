/*
 * Builds a Mapbox Directions request for a travel profile and two points, runs it on the IO
 * dispatcher, and parses the JSON reply into a MapboxResponse. fetchRoute builds the coordinate
 * path, buildUrlParameters adds query options chosen by profile plus the token, and the
 * callback-based AndroidNetworking GET is then awaited as a suspension. Failures reach the caller
 * as exceptions.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.MVVM

import android.util.Log

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models.MapboxResponse
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RouteRepository {

    /**
     * Returns a builder holding apiUrl, the shared options and the profile's extras; a profile
     * outside the four listed gets only the shared options and the token.
     */
    fun buildUrlParameters(apiUrl: String, profile: String): StringBuilder {
        val urlParameters = StringBuilder(apiUrl)
        urlParameters.append("?alternatives=true&geometries=geojson&language=en&overview=full&steps=true")

        // Both driving profiles add depart_at, while walking and cycling add continue_straight
        // instead; walking alone leaves out roundabout_exits.
        when (profile) {
            "driving-traffic" -> {
                urlParameters.append("&banner_instructions=true&roundabout_exits=true&voice_instructions=true&voice_units=imperial&depart_at=${currentDepartAt()}")
            }
            "walking" -> {
                urlParameters.append("&banner_instructions=true&voice_instructions=true&voice_units=imperial&continue_straight=true")
            }
            "cycling" -> {
                urlParameters.append("&banner_instructions=true&roundabout_exits=true&voice_instructions=true&voice_units=imperial&continue_straight=true")
            }
            "driving" -> {
                urlParameters.append("&banner_instructions=true&roundabout_exits=true&voice_instructions=true&voice_units=imperial&depart_at=${currentDepartAt()}")
            }
        }

        urlParameters.append("&access_token=YOUR_MAPBOX_ACCESS_TOKEN")
        return urlParameters
    }

    /**
     * Formats the current device-local time to the minute, with the colon already encoded, so 9:05
     * gives a value ending in T09%3A05 that can be appended to the URL as is.
     */
    private fun currentDepartAt(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH'%3A'mm", Locale.US).format(Date())

    suspend fun fetchRoute(
        profile: String,
        origin: LatLng,
        destination: LatLng
    ): MapboxResponse = withContext(Dispatchers.IO) {
        // Coordinates go longitude first, then latitude, with origin and destination separated by
        // a semicolon.
        var API_URL =
            "${Constants.directionsBaseUrl}/directions/v5/mapbox/$profile/${origin.longitude},${origin.latitude};${destination.longitude},${destination.latitude}"

        var urlParameters = buildUrlParameters(API_URL, profile).toString()

        // Bridge the callback-based request into the coroutine
        val responseJson = suspendCoroutine<JSONObject> { continuation ->

            AndroidNetworking.get(urlParameters)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    // Resumes with the raw JSON, while a null body resumes with an exception so
                    // the caller's try/catch receives it.
                    override fun onResponse(response: JSONObject?) {
                        val routes = response?.getJSONArray("routes")
                        Log.d("fetchRoute", "onResponse: routes: ${routes?.length()}")
                        if (response != null) {
                            continuation.resume(response)
                        } else {
                            continuation.resumeWithException(Exception("Null response"))
                        }
                    }



                    // Network or HTTP failures become a plain Exception carrying the library's
                    // message, which RouteViewModel turns into an Error state.
                    override fun onError(anError: ANError?) {
                        continuation.resumeWithException(Exception("API call failed: ${anError?.message}"))

                    }
                })

        }

        // Gson maps the JSON text onto MapboxResponse and leaves fields missing from the JSON
        // null, which is why the view model checks routes for null.
        return@withContext Gson().fromJson(responseJson.toString(), MapboxResponse::class.java)
    }
}
