/*
 * Shows the user's position on a Mapbox map, turns saved coordinates into a street address, and
 * lets the user copy or share that address. onCreate sets up the views, an optional banner, a
 * one-time spotlight hint, the GPS helpers and the map. getCurrentLocation either geocodes the
 * coordinates saved in SharedPrefManager or asks the user to turn GPS on. When the geocoder
 * answers it calls onAddressResolved, which writes the address text and calls
 * moveToCurrentLocation to animate the camera. The currentAddress text view is the shared state:
 * the geocoder callback, moveToCurrentLocation and the copy and share actions all write or read
 * it.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.location.Address
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.getAddress
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.showToast
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityMyLocationBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.DispatcherProvider
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.getAddressFromLocation
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.animation.CameraAnimatorOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.location
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyLocationScreen : AppCompatActivity(), LocationInterface {
    /**
     * Assigned in onCreate before any other member runs. Every method reaches the views through
     * it, so nothing here may touch it before setContentView.
     */
    private lateinit var binding: ActivityMyLocationBinding
    /**
     * Created by setupGpsTracker, which onCreate calls before getCurrentLocation reads it.
     * onLocationChange replaces it with a new instance.
     */
    private lateinit var gpsTracker: GpsTracker
    /**
     * Built in onCreate with this activity, which also serves as its LocationInterface listener.
     * It is only asked for a fresh fix after the GPS prompt succeeds.
     */
    lateinit var locationHelper: LocationHelper
    private lateinit var gpsUtils: GpsUtils

    /**
     * Holds the first address line of the last non-null geocoder result. It stays null until one
     * arrives.
     */
    private var finalAddress: String? = null
    private var isLocationUpdated = false

    companion object {
        /**
         * Lives in the companion object, so it outlasts a single activity instance. Note that
         * fromLngLat takes longitude first. getCurrentLocation overwrites it before configureMap
         * reads it. When GPS is unavailable, the map opens at whatever value it last held,
         * starting with the fixed point given here.
         */
        private var CENTER = Point.fromLngLat(69.3451, 30.3753)
        /**
         * Used only by the opening flight in configureMap. moveToCurrentLocation zooms further, to
         * 16.0.
         */
        private const val ZOOM = 14.0

        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun handleBackButton(screen: MyLocationScreen, view: View) = screen.handleBackButton(view)
        @JvmStatic fun handleBackPress(screen: MyLocationScreen): Any = screen.handleBackPress()
        @JvmStatic fun onCurrentLocationClick(screen: MyLocationScreen, view: View) = screen.onCurrentLocationClick(view)
        @JvmStatic fun onCopyClick(screen: MyLocationScreen, view: View) = screen.onCopyClick(view)
        @JvmStatic fun onShareClick(screen: MyLocationScreen, view: View) = screen.onShareClick(view)
        @JvmStatic fun onGpsEnabled(screen: MyLocationScreen): Any = screen.onGpsEnabled()
        @JvmStatic fun closeScreen(screen: MyLocationScreen): Any = screen.closeScreen()
        @JvmStatic fun configureStyle(screen: MyLocationScreen, builder: StyleExtensionImpl.Builder): Any = screen.configureStyle(builder)
        /**
         * A null address leaves the text untouched, so only the camera moves. Any exception is
         * printed and swallowed, so a failure here does not escape into the geocoder callback.
         */
        @JvmStatic fun onAddressResolved(screen: MyLocationScreen, address: Address?): Any = with(screen) {
            try {
                address?.let {
                    // Use the first address line as the address text
                    finalAddress = it.getAddressLine(0)
                    binding.currentAddress.text = finalAddress
                    isLocationUpdated = true
                }
                // Runs for both null and non-null results, so the camera recenters even when
                // geocoding finds nothing.
                moveToCurrentLocation()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before the content is set. The padding applied next keeps the
        // root layout clear of the system bars.
        enableEdgeToEdge()
        binding = ActivityMyLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()
        // The banner is requested only when the remote flag is on. Otherwise its container is
        // hidden, so it takes up no space.
        if (FirebaseUtils.myLocation_Activity_Banner_Ad) {
            FirebaseEventHelper.logEvent(this, "My_Location_banner_request")
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }
        locationHelper = LocationHelper(this, this, this)

        // The spotlight shows only while the stored flag is still false. showSpotLightDialog sets
        // it to true.
        if (!UserDefault.getSpotLightDialog(this)) {
            showSpotLightDialog()
        }

        FirebaseEventHelper.logEvent(this, "My_Location_Activity_Landed")
        gpsUtils = GpsUtils(this)
        // Registered here so the launcher exists before showsDialog may call enableGps.
        gpsUtils.registerLauncher()
        setupNavigationBarColor()
        // This order matters: gpsTracker is lateinit and getCurrentLocation reads it immediately.
        setupGpsTracker()
        getCurrentLocation()
        setupClickListeners()
        // Runs after getCurrentLocation, so CENTER already holds the saved coordinates when a
        // location was available.
        configureMap(CENTER, true)
    }

    /**
     * Flies the camera to the point at zoom 14 over 6000 ms while the street style loads. The
     * style block calls configureStyle, which turns on the location puck.
     */
    private fun configureMap(point: Point, isAdd: Boolean) = binding.mapView.apply {
        mapboxMap.flyTo(
            CameraOptions.Builder()
                .center(point)
                .zoom(ZOOM)
                .build(),
            MapAnimationOptions.mapAnimationOptions {
                duration(6000)
            }
        )
        mapboxMap.loadStyle(style("mapbox://styles/mapbox/streets-v11") {
            configureStyle(this)
        })
    }

    private fun configureStyle(builder: StyleExtensionImpl.Builder) {
        // Enables the map's location component with a pulsing ring, so the user's position is
        // drawn on the map.
        binding.mapView.location.updateSettings {
            enablePulsingLocation(this)
        }
    }

    private fun enablePulsingLocation(settings: LocationComponentSettings) {
        settings.enabled = true
        settings.pulsingEnabled = true
    }

    private fun setupClickListeners() {
        binding.icBack.setOnClickListener {
            handleBackButton(it)
        }
        // System back runs the same navigation as the back icon, but logs a different event so the
        // two can be told apart.
        addBackPressedCallback {
            handleBackPress()
        }
        binding.currentLocation.setOnClickListener {
            onCurrentLocationClick(it)
        }
        binding.copy.setOnClickListener {
            onCopyClick(it)
        }
        binding.share.setOnClickListener {
            onShareClick(it)
        }
    }

    private fun onShareClick(it: View) = shareAddress()

    private fun onCopyClick(it: View) = copyAddressToClipboard()

    /**
     * Logs the event and starts MainActivity. This method does not finish the current activity.
     */
    private fun handleBackButton(it: View) {
        FirebaseEventHelper.logEvent(this, "My_Location_BackButtonPress")
        Intent(this@MyLocationScreen, MainActivity::class.java).also {
            startActivity(it)
        }
    }

    private fun handleBackPress() {
        FirebaseEventHelper.logEvent(this, "My_Location_BackPress")
        Intent(this@MyLocationScreen, MainActivity::class.java).also {
            startActivity(it)
        }
    }

    private fun onCurrentLocationClick(it: View) {
        moveToCurrentLocation()
    }

    /**
     * Highlights the share button with a title and description. Dismissal happens on a tap or
     * after a timeout.
     */
    private fun showSpotLightDialog() {
        val taptarget = TapTargetView.showFor(
            this,
            TapTarget.forView(
                binding.share,
                getString(R.string.sharelocation),
                getString(R.string.sharelocationwithbeloved)
            )
                .outerCircleColor(R.color.black) // Specify a color for the outer circle
                .outerCircleAlpha(0.8f)            // Specify the alpha amount for the outer circle
                .targetCircleColor(R.color.white)   // Specify a color for the target circle
                .titleTextSize(20)                  // Specify the size (in sp) of the title text
                .descriptionTextSize(16)            // Specify the size (in sp) of the description text
                .textColor(R.color.white)            // Specify a color for both the title and description text
                .dimColor(R.color.black)           // If set, will dim behind the view with the given color
                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                .transparentTarget(true),
            // Specify whether the target is transparent (displays the content underneath)
            // Add listener and handle target click
            object : TapTargetView.Listener() {

                override fun onTargetClick(view: TapTargetView?) {
                    super.onTargetClick(view)
                    // Tapping the target stores the flag, so the hint is not shown again, then
                    // dismisses it with animation.
                    UserDefault.setSpotLightDialog(this@MyLocationScreen, true)
                    view?.dismiss(true)
                }
            },
        )

        // Auto-dismiss the spotlight after a short delay
        lifecycleScope.launch {
            // After 2000 ms the flag is stored and the hint is dismissed without animation. The
            // coroutine is tied to the activity lifecycle: if the activity is destroyed sooner and
            // the user never tapped, the flag stays false and the hint reappears next time.
            delay(2000)
            UserDefault.setSpotLightDialog(this@MyLocationScreen, true)
            taptarget?.dismiss(false)
        }
    }

    private fun setupGpsTracker() {
        gpsTracker = GpsTracker(this, this)
    }

    private fun copyAddressToClipboard() {
        // Copies whatever was last written to the text view, whether by the geocoder callback or
        // by moveToCurrentLocation.
        val addressToCopy = binding.currentAddress.text.toString()
        if (addressToCopy.isNotEmpty()) {
            FirebaseEventHelper.logEvent(this, "My_Location_Address_Copied")

            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Address", addressToCopy)
            clipboard.setPrimaryClip(clip)
            showToast(this@MyLocationScreen, getString(R.string.addresscopied))
        } else {
            // With no address yet, nothing is copied. The user is told to wait, and a separate
            // event is logged.
            FirebaseEventHelper.logEvent(this, "My_Location_Address_Empty")
            showToast(this@MyLocationScreen, getString(R.string.pleasewaitforlocation))
        }
    }

    private fun shareAddress() {
        val addressToShare = binding.currentAddress.text.toString()
        if (addressToShare.isNotEmpty()) {
            FirebaseEventHelper.logEvent(this, "My_Location_Address_Shared")

            // A plain-text send intent carrying the address. The subject is left empty.
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "")
                putExtra(Intent.EXTRA_TEXT, addressToShare)
            }
            // The chooser lets the user pick the target app each time instead of using a default.
            startActivity(Intent.createChooser(intent, "Share Via"))
        } else {
            FirebaseEventHelper.logEvent(this, "My_Location_Share_Address_Empty")
            showToast(this@MyLocationScreen, getString(R.string.pleasewaitforlocation))
        }
    }

    private fun getCurrentLocation() {
        // The coordinates come from SharedPrefManager, not from the tracker. For example, a saved
        // latitude of 10 and longitude of 20 gives Point(20, 10), while getAddress receives (10,
        // 20).
        if (gpsTracker.canGetLocation()) {
            CENTER = Point.fromLngLat(SharedPrefManager(this).longitude, SharedPrefManager(this).latitude)
            Geocoder(this, Locale.getDefault()).getAddress(SharedPrefManager(this).latitude, SharedPrefManager(this).longitude) { address -> onAddressResolved(this, address) }
        } else {
            // Without a location source, the user is prompted to enable GPS.
            showsDialog()
        }
    }

    private fun showsDialog() {
        // The first lambda runs when GPS gets enabled, the second when the prompt is refused.
        // Refusing closes the screen.
        gpsUtils.enableGps(
            {
                onGpsEnabled()
            },
            {
                closeScreen()
            }
        )
    }

    private fun onGpsEnabled() {
        lifecycleScope.launch {
            // Waits 1500 ms before asking for a fix. The wait is cancelled if the activity is
            // destroyed first.
            delay(1500)
            locationHelper.getCurrentLocation()
        }
    }

    private fun closeScreen() {
        finish()
    }

    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@MyLocationScreen, "My_Location_banner_failed")
                    // On failure the container is hidden, so an empty banner area is not left on
                    // screen.
                    binding.bannerLayout.gone()
                }

                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@MyLocationScreen, "My_Location_banner_Load")
                }

                override fun onShow() {
                }
            })
    }

    /**
     * Starts three things at once: an address lookup on the main dispatcher, combined bearing and
     * pitch animators, and a flight to the saved coordinates.
     */
    private fun moveToCurrentLocation() {

        // This runs in lifecycleScope. Its result overwrites currentAddress,
        // including any text set from the geocoder callback.
        lifecycleScope.launch(DispatcherProvider.main) {
            val address = getAddressFromLocation(this@MyLocationScreen)
            binding.currentAddress.text = address
        }

        // Both the start and end bearing are 15 degrees. The 6000 ms run matches the flyTo
        // duration below.
        val bearingAnimator = binding.mapView.camera.createBearingAnimator(
            CameraAnimatorOptions.cameraAnimatorOptions(15.0) {
                // Bearing starts and ends at 15 degrees, so only the overshoot interpolator moves
                // it.
                startValue(15.0)
            }
        ) {
            duration = 6000
            interpolator = AnticipateOvershootInterpolator()
        }

        // Pitch rises from 15 to 30 degrees over 2000 ms. It settles 4000 ms before the bearing
        // swing and the flight end.
        val pitchAnimator = binding.mapView.camera.createPitchAnimator(
            CameraAnimatorOptions.cameraAnimatorOptions(30.0) {
                startValue(15.0)
            }
        ) {
            duration = 2000
        }
        // Starts bearing and pitch together. The flyTo call below runs alongside them.
        binding.mapView.camera.playAnimatorsTogether(bearingAnimator, pitchAnimator)

        // Centers on the saved coordinates, read again at this moment, and zooms to 16. Coming
        // from configureMap, that means zoom 14 to 16 over 6000 ms.
        binding.mapView.mapboxMap.flyTo(
            cameraOptions {
                center(Point.fromLngLat(SharedPrefManager(this@MyLocationScreen).longitude, SharedPrefManager(this@MyLocationScreen).latitude))
                zoom(16.0)
            },
            MapAnimationOptions.mapAnimationOptions {
                duration(6000)
            }
        )
    }

    override fun onLocationChange(location: Location) {
        // Each update builds a new tracker, then recenters using the coordinates in
        // SharedPrefManager.
        gpsTracker = GpsTracker(this, this)
        // Launched on the main dispatcher, so the camera and view work in moveToCurrentLocation
        // runs on the main thread whichever thread delivered the update.
        lifecycleScope.launch(DispatcherProvider.main) {
            moveToCurrentLocation()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun setupNavigationBarColor() {
        // Hides the action bar before the status bar customization is applied. The caller carries
        // the API R requirement.
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this@MyLocationScreen)
    }

    override fun onPause() {
        super.onPause()
        // Logs each time the screen leaves the foreground. Nothing else is paused here.
        FirebaseEventHelper.logEvent(this, "My_Location_Paused")
    }
}
