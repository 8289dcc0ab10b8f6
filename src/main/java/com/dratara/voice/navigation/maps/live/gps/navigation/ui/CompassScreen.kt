/*
 * Shows a compass needle and heading label together with the device's coordinates and street
 * address. onCreate closes the screen when no compass sensor exists; otherwise it optionally loads
 * a banner, builds the location and GPS helpers, and creates a Compass. Each azimuth from the
 * Compass is posted to the UI thread, where the needle is rotated and the label reformatted.
 * Coordinates come from GpsTracker at start, or from saved preferences once the GPS dialog
 * succeeds, and then reach fetchAddressFromCoordinates, which fills the labels and
 * reverse-geocodes. The compass starts in onStart and onResume and stops in onPause.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.location.Address
import android.view.View
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.CompassHelpingClass.Compass
import com.dratara.voice.navigation.maps.live.gps.navigation.CompassHelpingClass.SOWTFormatter
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.getAddress
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityCompassBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.isCompassSensorAvailable
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import java.util.Locale
import kotlinx.coroutines.launch

class CompassScreen : AppCompatActivity(), LocationInterface {
    private lateinit var binding: ActivityCompassBinding
    private var azimuthFormatter: SOWTFormatter? = null
    private var compass: Compass? = null
    /**
     * Angle the needle was last animated to, used as the start angle of the next rotation; it
     * begins at 0, so the first animation starts from an unrotated needle.
     */
    private var currentAzimuth = 0f

    private lateinit var locationHelper: LocationHelper
    private var gpsTracker: GpsTracker? = null
    private lateinit var gpsUtils: GpsUtils
    /**
     * Assigned only in updateCurrentAddress, so reading it before an address has arrived would
     * throw.
     */
    private lateinit var currentAddress: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()

        // The check runs before any helper is built, so after finish the compass stays null and
        // the safe calls in onStart and onResume do nothing.
        if (!isCompassSensorAvailable(this)) {
            finish() // close the screen if no compass sensor
            return
        }

        // Only a value of exactly true requests the banner; anything else hides the banner
        // container.
        if (FirebaseUtils.compass_Activity_Banner_Ad == true) {
            FirebaseEventHelper.logEvent(this, "Compass_Screen_Banner_Request")
            loadBanner()
        } else{
            binding.bannerLayout.gone()
        }

        FirebaseEventHelper.logEvent(this, "Compass_Screen_Landed")


        locationHelper = LocationHelper(this, this, this)

        gpsUtils = GpsUtils(this)
        // Registered here in onCreate, before showsDialog can ask gpsUtils to enable GPS.
        gpsUtils.registerLauncher()

        actionBar()

        clickListeners()

        // getsetData creates the formatter before the compass listener, so updateAzimuthLabel
        // finds a formatter when the first azimuth arrives.
        getsetData()
    }

    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(binding.bannerLayout, this, object : CollapsibleBannerAdManager.AdmobBannerAdListener{
            override fun onAdFailed() {
                FirebaseEventHelper.logEvent(this@CompassScreen, "Compass_Screen_Banner_failed")
                binding.bannerLayout.gone()
            }

            override fun onAdLoaded() {
                FirebaseEventHelper.logEvent(this@CompassScreen, "Compass_Screen_Banner_load")
            }

            override fun onShow() {
            }
        })


    }

    private fun actionBar() {
        StatusBarUtils.applyCustomization(this)

        supportActionBar?.hide()
    }

    private fun clickListeners() {
        binding.ivNavMenu.setOnClickListener { openMainActivity(this, it) }

        addBackPressedCallback(this) { handleBackPressed(this) }
    }

    private fun getsetData() {
        azimuthFormatter = SOWTFormatter(this)
        fetchLocation()
        compassListener()
    }

    private fun compassListener() {
        compass = Compass(this)
        // The compass is only created here; it is started later by onStart and onResume.
        compass!!.setListener(createCompassListener())
    }

    private fun createCompassListener(): Compass.CompassListener {
        return object : Compass.CompassListener {
            override fun onNewAzimuth(azimuth: Float) {
                // Views may only be changed on the main thread, so the update is posted there from
                // whatever thread delivers the azimuth.
                runOnUiThread { updateAzimuth(this@CompassScreen, azimuth) }
            }
        }
    }


    private fun fetchAddressFromCoordinates(latitude: Double, longitude: Double) {
        // With "%s", the double is printed in its plain string form, for example 51.5 becomes
        // "51.5".
        binding.longitudeValue.text = String.format("%s", longitude)
        binding.latitudeValue.text = String.format("%s", latitude)

        val geocoder = Geocoder(this, Locale.getDefault())

        // The address is delivered to the callback as a nullable Address and is passed through
        // unchanged.
        geocoder.getAddress(latitude, longitude) { address ->
            updateCurrentAddress(address)
        }
    }


    private fun updateCurrentAddress(address: Address?) {
        if (address != null) {
            try {
                // The first address line. With none, the assignment throws, the catch swallows
                // it, and the label keeps its previous text.
                currentAddress = address.getAddressLine(0)
                binding.currentAddress.text = currentAddress
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun showsDialog() {
        // If the user enables GPS, the location is refreshed; if the user cancels, the whole
        // screen is closed.
        gpsUtils.enableGps(
            onEnabled = {
                refreshLocation()
            },
            onCancelled = {
                finishActivity(this)
            }
        )

    }

    private fun fetchLocation() {
        gpsTracker = GpsTracker(this, this)
        // When a fix is available, the tracker's coordinates are used at once; otherwise the user
        // is asked to turn on GPS.
        if (gpsTracker!!.canGetLocation()) {
            val lat = gpsTracker!!.latitude
            val lon = gpsTracker!!.longitude
            fetchAddressFromCoordinates(lat, lon)
        } else {
            // Show GPS settings dialog when GPS is disabled
            showsDialog()
        }
    }


    override fun onPause() {
        super.onPause()
        compass?.stop()

        FirebaseEventHelper.logEvent(this, "Altimeter_Activity_Paused")
    }

    override fun onResume() {
        super.onResume()
        compass?.start()
    }

    override fun onStart() {
        super.onStart()
        compass?.start()
    }


    private fun rotateArrowToAzimuth(azimuth: Float) {
        // Angles are negated so that the needle turns against the heading and keeps pointing
        // north, and the pivot is the view's centre. For example, going from 30 to 90 animates the
        // needle from -30 to -90 degrees.
        val rotateAnimation = RotateAnimation(
            -currentAzimuth,
            -azimuth,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // Stored before the animation runs, so the next call starts where this one ends.
        currentAzimuth = azimuth

        rotateAnimation.duration = 500
        rotateAnimation.repeatCount = 0
        // fillAfter keeps the needle at its final angle once the 500 ms animation ends, instead of
        // snapping back.
        rotateAnimation.fillAfter = true

        binding.handMain.startAnimation(rotateAnimation)
    }


    private fun updateAzimuthLabel(azimuth: Float) {
        // If the formatter is null, output is null and the label is cleared.
        val output = azimuthFormatter?.format(azimuth)
        binding.label.text = output
    }


    /**
     * The incoming location is not read. The stored latitude and longitude are loaded inside
     * lifecycleScope, whose coroutine is tied to this activity's lifecycle.
     */
    override fun onLocationChange(location: Location) {
        gpsTracker = GpsTracker(this, this)
        lifecycleScope.launch {
            val lat = SharedPrefManager(this@CompassScreen).getLatitude()
            val lon = SharedPrefManager(this@CompassScreen).getLongitude()

            fetchAddressFromCoordinates(lat, lon)

        }

    }

    private fun refreshLocation() {
        // A stored pair of 0.0 and 0.0 is treated as no saved position, and a new fix is requested
        // from LocationHelper. Any other pair, for example 48.2 and 16.4, is geocoded directly.
        if (SharedPrefManager(this).getLatitude() == 0.0 && SharedPrefManager(this).getLongitude() == 0.0) {
            locationHelper.getCurrentLocation()
        } else {
            fetchAddressFromCoordinates(
                SharedPrefManager(this).getLatitude(),
                SharedPrefManager(this).getLongitude()
            )
        }


    }


    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun openMainActivity(screen: CompassScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this, "Compass_back_button_Pressed")
            launchActivity<MainActivity>()
        }
        /**
         * Logs the same event as the menu button and opens MainActivity when back is pressed.
         */
        @JvmStatic fun handleBackPressed(screen: CompassScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this, "Compass_back_button_Pressed")
            launchActivity<MainActivity>()
        }
        /**
         * Rotates the needle first and then updates the text label for the same azimuth.
         */
        @JvmStatic fun updateAzimuth(screen: CompassScreen, azimuth: Float) = with(screen) {
            rotateArrowToAzimuth(azimuth)
            updateAzimuthLabel(azimuth)
        }
        /**
         * Companion functions can call the private instance members, so each of these simply
         * forwards to the screen passed in.
         */
        @JvmStatic fun refreshLocation(screen: CompassScreen): Any = screen.refreshLocation()
        @JvmStatic fun finishActivity(screen: CompassScreen): Any = screen.finish()
        @JvmStatic fun updateCurrentAddress(screen: CompassScreen, address: Address?): Any = screen.updateCurrentAddress(address)
    }
}
