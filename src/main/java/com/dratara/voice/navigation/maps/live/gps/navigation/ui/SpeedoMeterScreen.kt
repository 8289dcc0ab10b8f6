/*
 * Runs a trip speedometer screen. GPS fixes arrive through the LocationListener callback, and each
 * accurate fix moves two speedometer needles, adds to a running trip distance and updates the
 * maximum and average speed labels. A Play/Pause control toggles a chronometer, and pauseOffset
 * keeps its elapsed time across pauses. Each switch into play asks for GPS updates again. onCreate
 * must run setTrackerPreferences before setLocationManager and the click listeners, because that
 * is where locationManager and the preference handles are assigned. Updates are removed only in
 * onDestroy, so readings keep counting while the timer is paused.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import java.util.Locale
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.SmallNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivitySpeedoMeterScreenBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SpeedoMeterGpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity

class SpeedoMeterScreen : AppCompatActivity(), LocationListener {
    /**
     * The previous accepted fix, used as the start of the next distance segment. It stays null
     * until the first fix with an accuracy of 20 m or better, so that first fix adds no distance.
     */
    private var lastLocation: Location? = null

    /**
     * count, temp, temp1, temp2 and temp4 hold the speed statistics in whole km/h. The end of
     * updateLocation shows how they change.
     */
    private var count: Int = 0
    private var temp: Int = 0
    private var temp1: Int = 0
    private var temp2: Int = 0
    private var temp4: Int = 0
    /**
     * Trip distance in metres. It is summed from segments longer than 1 m and written to the
     * "distance" preferences after every accepted fix.
     */
    private var savedDistance = 0f
    private lateinit var preferences: SharedPreferences
    private lateinit var distancePref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var locationManager: LocationManager

    private lateinit var binding: ActivitySpeedoMeterScreenBinding

    /**
     * isPlay is the toggle the button flips. isRunning tracks whether the chronometer is actually
     * ticking, and pauseOffset keeps the milliseconds already shown while it is stopped.
     */
    private var isPlay = false
    private var isRunning = false
    private var pauseOffset: Long = 0

    private var radioVal = 0
    private lateinit var speedoMeterGpsTracker: SpeedoMeterGpsTracker

    /**
     * Sets the button label to the start string, which playPauseClick replaces with pause or play
     * on the first tap.
     */
    private fun clickListeners() {
        addBackPressedCallback(this) {
            navigateBackToMain()
        }
        com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
            this,
            "SpeedoMeter_Play_Clicked"
        )
        binding.startStopText.text = getString(R.string.start)
        binding.playLayout.setOnClickListener {
            playPauseClick(binding, it)
        }
        binding.endTripLayout.setOnClickListener {
            endTripClick(binding, it)
        }
        binding.backIcon.setOnClickListener {
            backButtonClick(it)
        }
    }

    private fun navigateBackToMain() {
        com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
            this,
            "SpeedoMeter_BackPress"
        )
        launchActivity<MainActivity>()
    }

    private fun playPauseClick(binding: ActivitySpeedoMeterScreenBinding, it: View?) {

        com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
            this,
            "SpeedoMeter_Play_Clicked"
        )

        // The first tap sets isPlay to true, so the screen begins paused and the first tap starts
        // timing.
        isPlay = !isPlay

        if (isPlay) {
            com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
                this,
                "SpeedoMeter_PAUSE_Clicked"
            )
            if (!isRunning) {
                // Back-dating the base by pauseOffset resumes the count where it stopped. With
                // 30000 ms stored, the chronometer shows 0:30 at once and keeps counting.
                binding.timeduration.base = SystemClock.elapsedRealtime() - pauseOffset
                binding.timeduration.start()
                isRunning = true
            }

            com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
                this,
                "SpeedoMeter_PAUSE"
            )
            binding.startStopText.text = getString(R.string.pause)
            binding.startStopImage.setImageResource(R.drawable.pause)
            // Registers this listener for GPS again. Nothing happens if GPS is off or no location
            // permission is granted.
            setLocationManager()
        } else {
            if (isRunning) {
                com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
                    this,
                    "SpeedoMeter_Play_Clicked"
                )
                // Stores how much time was shown so the next resume can continue from there. For
                // example, a base set 10 s ago gives 10000.
                pauseOffset = SystemClock.elapsedRealtime() - binding.timeduration.base
                binding.timeduration.stop()
                isRunning = false
            }

            com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
                this,
                "SpeedoMeter_PLAY"
            )
            binding.startStopText.text = getString(R.string.play)
            binding.startStopImage.setImageResource(R.drawable.playicon)
        }
    }

    private fun endTripClick(binding: ActivitySpeedoMeterScreenBinding, view: View?) {
        com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
            this,
            "SpeedoMeter_End_Trip_Clicked"
        )

        // Resetting base and pauseOffset zeroes the displayed time before leaving for
        // MainActivity.
        binding.timeduration.base = SystemClock.elapsedRealtime()
        pauseOffset = 0

        if (!isRunning) {
            binding.timeduration.stop()
        }

        launchActivity<MainActivity>()
    }

    private fun backButtonClick(it: View?) {
        com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
            this,
            "SpeedoMeter_BackButton"
        )
        launchActivity<MainActivity>()
    }

    private fun loadNative() {
        SmallNativeAdManager.loadAndShowNative(
            true,
            this,
            true,
            binding.adlayoutHome,
            FirebaseUtils.native,
            object : SmallNativeAdManager.AdmobNativeAdListener {
                // Hides the placeholder text once the ad is shown. On failure the whole ad layout
                // is hidden instead.
                override fun onAdLoaded() {
                    binding.txtAdExit.gone()
                    com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
                        this@SpeedoMeterScreen,
                        "SpeedoMeter_Native_Load"
                    )
                }

                override fun onAdFailed() {
                    com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
                        this@SpeedoMeterScreen,
                        "SpeedoMeter_Native_failed"
                    )
                    binding.nativeAdLayout.gone()
                }
            }
        )
    }

    /**
     * Requests GPS updates only when the GPS provider is enabled and either fine or coarse
     * permission is held. Otherwise it returns without asking for permission or telling the user.
     */
    private fun setLocationManager() {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES,
                    this
                )
            }
        }
    }


    private fun setTrackerPreferences() {
        preferences = getSharedPreferences("Mynewpreferences", MODE_PRIVATE)
        radioVal = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE).getInt(
            KEY_SAVED_RADIO_BUTTON_INDEX,
            0
        )
        speedoMeterGpsTracker = SpeedoMeterGpsTracker(this)
        distancePref = applicationContext.getSharedPreferences(
            "distance",
            MODE_PRIVATE
        )
        StatusBarUtils.applyCustomization(this)

        // Must be assigned before setLocationManager or onDestroy use it. onDestroy checks
        // isInitialized for that reason.
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        lastLocation = null
    }

    private fun statusBar() {
        supportActionBar?.hide()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLocation(location: Location) {

        // Fixes without accuracy, or with an error radius above 20 m, are dropped entirely. They
        // neither move the needles nor add distance.
        if (location.hasAccuracy() && location.accuracy <= 20) {
            val currentSpeed = location.speed
            // m/s to km/h
            val speed = (currentSpeed * 60 * 60 / 1000).toInt()
            // Zero-pads to three digits, e.g. 18 becomes "018", which toFloat reads back as 18.0.
            // If that parse fails, the catch sets both needles to 5.
            val speedString = String.format(Locale.US, "%03d", speed)

            try {
                binding.pointerSpeedometer.speedTo(speedString.toFloat())
                binding.pointerSpeedometer2.speedTo(speedString.toFloat())
            } catch (e: NumberFormatException) {
                binding.pointerSpeedometer.speedTo(5f)
                binding.pointerSpeedometer2.speedTo(5f)
            }

            lastLocation?.let { lastLoc ->
                val distance = lastLoc.distanceTo(location)
                // Segments of 1 m or less are ignored so GPS jitter does not inflate the distance,
                // but lastLocation still moves to the new fix.
                if (distance > 1) {
                    savedDistance += distance
                }
            }
            lastLocation = location

            // Converts metres to kilometres with two decimals, e.g. 1534 m shows as 1.53 km.
            val distanceInKm = savedDistance / 1000
            val formattedDistance = String.format("%.2f km", distanceInKm)

            binding.distanceTextView.text = formattedDistance
            editor = distancePref.edit()
            editor.putFloat("saved_distance", savedDistance)
            editor.apply()

            // The maximum only rises. temp2 and count grow only when a new maximum is set, so
            // temp4 is the integer mean of the successive maxima: readings 10, 30, 20 give max 30
            // and average (10 + 30) / 2 = 20. Because temp starts at 0, the first positive speed
            // always raises count before the division, so count is never zero there.
            if (speed > 0) {
                if (temp < speed) {
                    temp = speed
                    temp1 = speed
                    temp2 += speed
                    count += 1
                }
                temp4 = temp2 / count
            }

            // Runs even when speed is 0, so the labels keep their last values.
            binding.maxSpeed.text = "$temp1"
            binding.averageSpeed.text = "$temp4"
        }
    }


    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun handleBackPressed(screen: SpeedoMeterScreen): Any = screen.navigateBackToMain()
        @JvmStatic fun playPauseClick(screen: SpeedoMeterScreen, binding: ActivitySpeedoMeterScreenBinding, view: View?) = screen.playPauseClick(binding, view)
        @JvmStatic fun endTripClick(screen: SpeedoMeterScreen, binding: ActivitySpeedoMeterScreenBinding, view: View?) = screen.endTripClick(binding, view)
        @JvmStatic fun backButtonClick(screen: SpeedoMeterScreen, view: View?) = screen.backButtonClick(view)
        private const val KEY_SAVED_RADIO_BUTTON_INDEX = "SAVED_RADIO_BUTTON_INDEX"
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 0.1F
        /**
         * Minimum interval in milliseconds passed to requestLocationUpdates. With a 0.1 m minimum
         * distance, nearly every GPS fix is delivered.
         */
        private const val MIN_TIME_BW_UPDATES = (5).toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySpeedoMeterScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()
        com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
            this,
            "SpeedoMeter_Landed"
        )
        // This flag decides whether the native ad is requested. When it is off, the ad container
        // is hidden.
        if (FirebaseUtils.speedo_Meter_Activity_Native_Ad) {
            com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
                this,
                "SpeedoMeter_Native_request"
            )
            loadNative()
        } else {
            binding.nativeAdLayout.gone()
        }

        statusBar()
        setTrackerPreferences()
        setLocationManager()
        clickListeners()
    }


    override fun onLocationChanged(location: Location) {
        updateLocation(location)
    }
    override fun onPause() {
        super.onPause()
        com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
            this,
            "SpeedoMeter_Paused"
        )
    }

    override fun onDestroy() {
        // locationManager is lateinit, so this check avoids an exception if the activity is
        // destroyed before setTrackerPreferences assigned it.
        if (::locationManager.isInitialized) {
            locationManager.removeUpdates(this)
        }
        super.onDestroy()
    }

    /**
     * These remaining listener callbacks are required by the interface and do nothing here.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}
