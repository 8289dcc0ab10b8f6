/*
 * Bundles small helpers used across screens: activity launch, back-press handling, debounced
 * clicks, fullscreen and inset handling, sensor and location-provider checks, reverse geocoding
 * and camera moves. All views wired through setSafeOnClickListener share one GlobalClickLock. The
 * address lookup and the camera move both read saved coordinates from SharedPrefManager instead of
 * asking the device for a fix. The functions at the end forward to the extensions so the receiver
 * can be passed as a first argument.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.LocationManager
import android.util.Log
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.CameraAnimatorOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.flyTo
import java.util.Locale
import kotlinx.coroutines.withContext

/**
 * The bundle lambda runs with the new Intent as receiver before startActivity, so extras and flags
 * set there go with it.
 */
inline fun <reified T> Context.launchActivity(bundle: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(bundle))
}

fun ComponentActivity.addBackPressedCallback(backPress: () -> Unit) {
    // With this as lifecycle owner, the callback is active only while the activity is at least
    // started and is removed on destroy; being enabled, it replaces the default back behavior.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPress.invoke()
        }
    })
}

fun View.setSafeOnClickListener(
    debounceTime: Long = 800L,
    onSafeClick: (View) -> Unit
) {
    // The lock is global, so with the default 800 ms a tap at 0 ms runs, a tap on another button
    // at 500 ms is dropped, and one at 900 ms runs.
    setOnClickListener { targetView ->
        if (!GlobalClickLock.isLocked) {
            GlobalClickLock.lock(debounceTime)
            onSafeClick.invoke(targetView)
        }
    }
}

suspend fun Context.getAddressFromLocation(): String? {
    // Runs on the IO dispatcher because the Geocoder lookup blocks; any exception is logged and
    // yields null.
    return withContext(DispatcherProvider.io) {
        try {
            val latitude = SharedPrefManager(this@getAddressFromLocation).latitude
            val longitude = SharedPrefManager(this@getAddressFromLocation).longitude

            val geocoder = Geocoder(this@getAddressFromLocation, Locale.getDefault())
            // At most one result is requested, so only its first address line is returned.
            val addressList = geocoder.getFromLocation(latitude, longitude, 1)

            if (!addressList.isNullOrEmpty()) {
                addressList[0].getAddressLine(0) // returns the full address
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e("LocationUtils", "Error fetching address: ${e.message}")
            null
        }
    }
}

fun Activity.enterFullscreenMode() {
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
}

fun Activity.exitFullscreenMode() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

fun View.applySystemBarPadding() {
    // Pads only top and bottom, using the system-gesture insets, which can differ from the bar
    // heights; returning the insets unconsumed lets child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val sysGestures = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
        v.updatePadding(top = sysGestures.top, bottom = sysGestures.bottom)
        insets
    }
}

fun Context.isCompassSensorAvailable(): Boolean {
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    // A missing magnetic-field sensor counts as no compass and also shows a long toast.
    val hasSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null

    if (!hasSensor) {
        Toast.makeText(this, getString(R.string.compass_not_available), Toast.LENGTH_LONG).show()
    }

    return hasSensor
}

fun Context.isGpsEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // True when either provider is on, so with GPS off but network location on this still returns
    // true.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || // Check for GPS
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) // Check for network location
}
fun MapView.moveToCurrentLocation(
    context: Context,
    zoomLevel: Double = 15.0
) {
    val location = SharedPrefManager(context)
    // Point.fromLngLat takes longitude first.
    val currentPoint = Point.fromLngLat(location.longitude, location.latitude)
    camera.also { camera ->
        camera.playAnimatorsTogether(
            camera.createBearingAnimator(
                CameraAnimatorOptions.cameraAnimatorOptions(15.0) {
                    startValue(15.0) }
            ) {
                duration = 1000
                interpolator = AnticipateOvershootInterpolator()
            },
            camera.createPitchAnimator(
                CameraAnimatorOptions.cameraAnimatorOptions(30.0) {
                    startValue(15.0) }
            ) {
                duration = 1000
            }
        )
    }
    val cameraOptions = CameraOptions.Builder()
        .center(currentPoint)
        .zoom(zoomLevel)
        .build()
    getMapboxMap().flyTo(
        cameraOptions,
        MapAnimationOptions.Builder().duration(1000).build()
    )
}
inline fun <reified T> createIntent(context: Context) = Intent(context, T::class.java)

// The extensions above in the form some callers use, with the receiver passed as the first
// argument. Each needs its own JVM name, since an extension compiles to the same signature.
@JvmName("addBackPressedCallbackTo")
fun addBackPressedCallback(activity: ComponentActivity, backPress: () -> Unit) =
    activity.addBackPressedCallback(backPress)

@JvmName("getAddressFromLocationOf")
suspend fun getAddressFromLocation(context: Context): String? = context.getAddressFromLocation()

@JvmName("enterFullscreenModeOf")
fun enterFullscreenMode(activity: Activity) = activity.enterFullscreenMode()

@JvmName("exitFullscreenModeOf")
fun exitFullscreenMode(activity: Activity) = activity.exitFullscreenMode()

@JvmName("applySystemBarPaddingTo")
fun applySystemBarPadding(view: View) = view.applySystemBarPadding()

@JvmName("isCompassSensorAvailableIn")
fun isCompassSensorAvailable(context: Context): Boolean = context.isCompassSensorAvailable()

@JvmName("isGpsEnabledIn")
fun isGpsEnabled(context: Context): Boolean = context.isGpsEnabled()

@JvmName("moveToCurrentLocationOf")
fun moveToCurrentLocation(mapView: MapView, context: Context, zoomLevel: Double = 15.0) =
    mapView.moveToCurrentLocation(context, zoomLevel)
