/*
 * Checks whether the device location settings satisfy a high-accuracy request and, when they can
 * be fixed, shows the system dialog asking the user to turn location on. registerLauncher must run
 * before the activity is started, and before enableGps, whose resolvable-failure path uses the
 * launcher. enableGps stores its two callbacks in the public fields that the launcher's result
 * handler reads when the dialog returns, while the success and failure listeners call the
 * parameters directly. A second enableGps call before the dialog returns replaces the callbacks
 * the first dialog reports to.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class GpsUtils(private val activity: AppCompatActivity) {

    private lateinit var enableGpsLauncher: ActivityResultLauncher<IntentSenderRequest>

    var onGpsEnabled: (() -> Unit)? = null
    var onGpsCancelled: (() -> Unit)? = null

    fun registerLauncher() {
        enableGpsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // Any result other than RESULT_OK, including dismissing the dialog, counts as
            // cancelled.
            if (it.resultCode == Activity.RESULT_OK) {
                onGpsEnabled?.invoke()
            } else {
                onGpsCancelled?.invoke()
            }
        }
    }

    fun enableGps(
        onEnabled: () -> Unit,
        onCancelled: () -> Unit
    ) {
        this.onGpsEnabled = onEnabled
        this.onGpsCancelled = onCancelled

        // High-accuracy request used to check the location settings
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(activity)

        settingsClient.checkLocationSettings(builder.build())
            .addOnSuccessListener {
                onEnabled.invoke()  // GPS already ON
            }
            .addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // If launching the dialog throws SendIntentException, the request is reported
                    // as cancelled.
                    try {
                        val intentSenderRequest = IntentSenderRequest.Builder(
                            exception.resolution
                        ).build()
                        enableGpsLauncher.launch(intentSenderRequest)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        onCancelled.invoke()
                    }
                } else {
                    onCancelled.invoke()
                }
            }
    }
}
