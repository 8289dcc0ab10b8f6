/*
 * Shows stored latitude, longitude and altitude, the GPS tracker's horizontal and vertical
 * accuracy, and a reverse-geocoded address, with an optional collapsible banner ad. In onCreate
 * the view and both helpers must exist before setupGpsTracker and getCurrentLocation, because both
 * lateinit fields are read on that path. If the tracker can't get a location, GpsUtils is asked to
 * enable GPS, which leads either to fetchLocationIfMissing or to closing the screen. Coordinates
 * always come from SharedPrefManager, and each onLocationChange rebuilds the tracker and refills
 * every value. The companion's static forms call the private handlers.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.getAddress
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityAltimeterBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import kotlinx.coroutines.launch
import java.util.Locale

class AltimeterActivity : AppCompatActivity() , LocationInterface {

    private lateinit var gpsTracker: GpsTrackerforAltimeter
    private lateinit var locationHelper: LocationHelper

    lateinit var binding: ActivityAltimeterBinding

    private lateinit var gpsUtils: GpsUtils
    private var finalAddress: String? = null

    private fun getCurrentLocation() {
        if (gpsTracker.canGetLocation()) {
            getLocationData()
        } else {
            showsDialog()
        }
    }

    /**
     * Latitude, longitude and altitude are read from stored preferences, while both accuracy
     * values come from the current gpsTracker instance.
     */
    private fun getLocationData() {
        val lat = SharedPrefManager(this).getLatitude()
        val long = SharedPrefManager(this).getLongitude()
        val altitude = SharedPrefManager(this).getAltitude()
        val accuracy = gpsTracker.accuracy
        val elevationAccuracy = gpsTracker.getVerticalAccuracyMeters()

        val geocoder = Geocoder(this, Locale.getDefault())
        // The address label is filled by handleGeocodedAddress when getAddress hands back a
        // result, separately from the numeric fields below.
        getAddress(geocoder, lat, long) { address -> handleGeocodedAddress(this, address) }

        binding.latitudevalue.text = lat.toString()
        binding.longitudevalue.text = long.toString()
        // Altitude is rounded to one decimal in the default locale, so 123.456 shows as "123.5",
        // or "123,5" where the comma is the decimal mark.
        binding.altitudeText.text = String.format("%.1f", altitude)
        binding.horizonatalaccuracyvalue.text = accuracy.toString()
        // A null vertical accuracy is shown as "N/A" rather than a number.
        binding.elevationaccuracyvalue.text = elevationAccuracy?.toString() ?: "N/A"
    }

    private fun loadBanner() {
        CollapsibleBannerAdManager.loadCollapsibleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@AltimeterActivity, "Altimeter_collap_banner_loaded")
                }
                override fun onShow() {}
                // A failed load logs its own event and hides the banner container.
                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@AltimeterActivity, "Altimeter_collap_banner_failed")
                    binding.bannerLayout.gone()
                }
            }
        )
    }

    private fun setupClickListeners() {
        binding.icBack.setOnClickListener { onBackButtonClicked(it) }
        addBackPressedCallback { onBackPressedToMain() }
    }

    private fun setupGpsTracker() {
        gpsTracker = GpsTrackerforAltimeter(this)
    }

    private fun setupNavigationBarColor() {
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
    }

    private fun showsDialog() {
        // The first callback continues to fetchLocationIfMissing, and the second closes this
        // activity through finishActivity.
        gpsUtils.enableGps(
            {
                fetchLocationIfMissing()
            },
            {
                finishActivity(this)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAltimeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()

        // When this flag is false, no banner is requested, no request event is logged and the
        // container is hidden.
        if(FirebaseUtils.altimeter_Activity_Banner_Ad) {
            FirebaseEventHelper.logEvent(this, "Altimeter_collap_banner_request")
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }
        FirebaseEventHelper.logEvent(this, "Altimeter_Activity_Landed")

        locationHelper = LocationHelper(this, this, this)
        gpsUtils = GpsUtils(this)
        // gpsUtils is set up here, before getCurrentLocation, because that call can reach
        // showsDialog, which uses gpsUtils.
        gpsUtils.registerLauncher()

        setupNavigationBarColor()
        // The tracker must be created before getCurrentLocation, which calls canGetLocation on it.
        setupGpsTracker()
        getCurrentLocation()
        setupClickListeners()
    }

    private fun onBackButtonClicked(view: View) {
        FirebaseEventHelper.logEvent(this, "Altimeter_back_button_Pressed")
        launchActivity<MainActivity>()
    }


    /**
     * The system back gesture logs a different event from the on-screen back button, but both open
     * MainActivity.
     */
    private fun onBackPressedToMain() {
        FirebaseEventHelper.logEvent(this, "Altimeter_back_Pressed")
        launchActivity<MainActivity>()
    }

    private fun fetchLocationIfMissing() {
        val lat = SharedPrefManager(this).getLatitude()
        val long = SharedPrefManager(this).getLongitude()
        // Only both coordinates being exactly 0.0 counts as missing and triggers a fresh request
        // through LocationHelper, while a stored point with just one zero coordinate is shown as
        // is.
        if (lat == 0.0 && long == 0.0) {
            locationHelper.getCurrentLocation()
        } else {
            getLocationData()
        }
    }

    override fun onLocationChange(location: Location) {
        // The tracker is replaced so the accuracy values come from a new instance, and the
        // displayed coordinates are still read from preferences rather than from the location
        // argument.
        gpsTracker = GpsTrackerforAltimeter(this)
        lifecycleScope.launch {
            getLocationData()
        }
    }
    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this, "Altimeter_Activity_Paused")
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onBackButtonClicked(activity: AltimeterActivity, view: View) = activity.onBackButtonClicked(view)
        @JvmStatic fun onBackPressedToMain(activity: AltimeterActivity): Any = activity.onBackPressedToMain()
        @JvmStatic fun fetchLocationIfMissing(activity: AltimeterActivity): Any = activity.fetchLocationIfMissing()
        @JvmStatic fun finishActivity(activity: AltimeterActivity): Any = activity.finish()
        /**
         * A null address leaves the current label unchanged, and any exception while reading the
         * line is printed so the previous text stays.
         */
        @JvmStatic fun handleGeocodedAddress(activity: AltimeterActivity, address: Address?) = with(activity) {
            address?.let {
                try {
                    // The first address line as the address text
                    finalAddress = it.getAddressLine(0)
                    binding.currentAddress.text = finalAddress
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
