/*
 * Shows a Mapbox map centred on the device's position, with its street address, a banner ad and
 * buttons that open the destination search or return to the main screen. onCreate sets up the GPS
 * helpers, then either flies the camera to the tracker's fix or asks the user to turn GPS on.
 * Taps, the back press and async callbacks all route into the static handlers in the companion,
 * which receive the screen explicitly. A fresh fix from LocationRepository is written to Constants
 * and SharedPrefManager. moveToCurrentLocation reads it back from SharedPrefManager, so the saved
 * preferences are the state those paths share.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import com.mapbox.maps.extension.style.StyleExtensionImpl
import android.view.View
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.getAddress
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityRouteNavigationBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.DispatcherProvider
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationRepository
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.getAddressFromLocation
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.animation.CameraAnimatorOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.location
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationRouteScreen : AppCompatActivity() {
    private lateinit var binding: ActivityRouteNavigationBinding
    private lateinit var requestQueue: RequestQueue
    private lateinit var currentAddress: String
    /**
     * Assigned in onCreate before updateCurrentLocation reads it. getCurrentLocation replaces it
     * with a new tracker.
     */
    private lateinit var gpsTracker: GpsTracker
    private lateinit var gpsUtils: GpsUtils
    lateinit var locationRepository: LocationRepository

    companion object {
        /**
         * Held in the companion, so every instance of the screen shares it. updateCurrentLocation
         * overwrites it with the tracker's fix, so a later instance starts from that point rather
         * than from these literals. The arguments are longitude first, then latitude.
         */
        private var defaultCenterPoint = Point.fromLngLat(
            69.3451,
            30.3753
        )

        const val DEFAULT_ZOOM = 16.0

        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onBackClick(screen: NavigationRouteScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this, "NavigationRouteScreen_BackButton")
            launchActivity<MainActivity>()
        }
        @JvmStatic fun onDestinationClick(screen: NavigationRouteScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this, "Navigation_Screen_Enter_Destination_Clicked")
            launchActivity<SearchLocationScreen>()
        }
        @JvmStatic fun onCurrentLocationClick(screen: NavigationRouteScreen, view: View) = with(screen) {
            // With GPS unavailable, the enable-GPS request runs, and its callbacks lead to
            // onGpsEnabled or onGpsDenied. Otherwise the camera moves to the position saved in
            // SharedPrefManager.
            if (!gpsTracker.canGetLocation()) {
                showsDialog()
            } else {
                moveToCurrentLocation()
            }
        }
        @JvmStatic fun onCloseClick(screen: NavigationRouteScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this, "NavigationRouteScreen_Crossed_Clicked")
            launchActivity<MainActivity>()
        }
        @JvmStatic fun onBackPressed(screen: NavigationRouteScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this, "NavigationRouteScreen_BackPress")
            launchActivity<MainActivity>()
        }
        /**
         * Runs once the streets style has loaded and turns on the location puck with a pulsing
         * ring. The builder argument is not read.
         */
        @JvmStatic fun onStyleLoaded(screen: NavigationRouteScreen, builder: StyleExtensionImpl.Builder): Any = with(screen) {
            binding.mapView.location.updateSettings {
                enabled = true
                pulsingEnabled = true
            }
        }
        @JvmStatic fun handleLocationText(cityName: String?) {
            Constants.cityNameforWidget = cityName ?: "Unknown City"
        }
        @JvmStatic fun onGpsEnabled(screen: NavigationRouteScreen): Any = with(screen) {
            // A saved pair of exactly 0.0, 0.0 is treated as having no fix, so a new one is
            // requested. Any other saved pair is flown to at once.
            if (SharedPrefManager(this).latitude == 0.0 && SharedPrefManager(this).longitude == 0.0) {
                getCurrentLocation()
            } else {
                moveToCurrentLocation()
            }
        }
        @JvmStatic fun onGpsDenied(screen: NavigationRouteScreen): Any = with(screen) {
            // Refusing GPS closes this screen instead of showing a map with no position.
            finish()
        }
        @JvmStatic fun onAddressResolved(screen: NavigationRouteScreen, address: Address?): Any {
            with(screen) {
                if (address != null) {
                    try {
                        // The first address line. With none, the assignment throws, is caught,
                        // and the label keeps its previous text.
                        currentAddress = address.getAddressLine(0)
                        binding.currentAddress.text = currentAddress
                    } catch (e: Exception) {
                        Log.e("RouteNavigationActivity", "Error fetching address: ${e.message}")
                    }
                }
            }
            return Unit
        }
    }

    private fun clickListeners() {
        // Each listener passes the activity and the tapped view to the matching static handler.
        binding.icBack.setOnClickListener { onBackClick(this, it) }
        binding.tvDestination.setOnClickListener { onDestinationClick(this, it) }
        binding.currentLocation.setOnClickListener { onCurrentLocationClick(this, it) }
        binding.dialogcriss.setOnClickListener { onCloseClick(this, it) }
        // The system back gesture is handled like the back icon: it logs an event and opens
        // MainActivity.
        addBackPressedCallback { onBackPressed(this) }
    }

    private fun displayMap(centerPoint: Point) {
        // Flies to the given point at zoom 16 over 1000 ms. The style load is then requested
        // separately, and the puck is enabled only from its loaded callback.
        binding.mapView.mapboxMap.flyTo(
            CameraOptions.Builder()
                .center(centerPoint)
                .zoom(DEFAULT_ZOOM)
                .build(),
            MapAnimationOptions.Builder().duration(1000).build()
        )
        binding.mapView.mapboxMap.loadStyle(
            style("mapbox://styles/mapbox/streets-v11") { onStyleLoaded(this@NavigationRouteScreen, this) }
        )
    }

    private fun getCurrentLocation() {
        requestQueue = Volley.newRequestQueue(this)
        gpsTracker = GpsTracker(this, this)
        // Only the first delivered fix is used, because updates are stopped inside the callback
        // after the camera has moved.
        locationRepository = LocationRepository(this, object : LocationInterface {
            override fun onLocationChange(location: Location) {
                // The work runs on the IO dispatcher because the preference write and the blocking
                // Geocoder lookup below must stay off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    Constants.currentLatitude = location.latitude
                    Constants.currentLongitude = location.longitude
                    Constants.currentAltitude = location.altitude
                    Log.d("LocationInformation", "Main Activity Latitude: ${Constants.currentLatitude}, Main Activity Longitude: ${Constants.currentLongitude}")
                    // Saved before the camera moves, because moveToCurrentLocation reads its point
                    // back from SharedPrefManager rather than from this Location.
                    SharedPrefManager(this@NavigationRouteScreen).saveLocation(location.latitude, location.longitude, location.altitude)

                    // View and map calls are switched to the main dispatcher. This coroutine
                    // suspends until the move has been started.
                    withContext(DispatcherProvider.main) {
                        moveToCurrentLocation()
                    }
                    locationRepository.stopLocation()
                    val geocoder = Geocoder(this@NavigationRouteScreen, Locale.getDefault())
                    try {
                        // Asks for at most one address. If it throws, the stack trace is printed
                        // and the widget city name keeps its previous value.
                        val addressList: List<Address>? = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                        // An empty result list gives a null city name, which is stored as
                        // "Unknown City".
                        val cityName = addressList?.firstOrNull()?.locality
                        // handleLocationText only writes Constants, but it is posted to the UI
                        // thread so the write happens in the same order as other UI work.
                        runOnUiThread { handleLocationText(cityName) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this@NavigationRouteScreen,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@NavigationRouteScreen, "NavigationRouteScreen_banner_failed")
                    // A failed load hides the banner container so it leaves no empty space. A
                    // successful load only logs an event.
                    binding.bannerLayout.gone()
                }

                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@NavigationRouteScreen, "NavigationRouteScreen_banner_loaded")
                }

                override fun onShow() {
                }
            }
        )
    }

    fun moveToCurrentLocation() {
        // Both coordinates come from the saved preferences, so this shows the last stored fix even
        // when no new fix has arrived. If none was ever saved, the camera goes to whatever
        // SharedPrefManager returns.
        val point = Point.fromLngLat(SharedPrefManager(this).longitude, SharedPrefManager(this).latitude)

        // Update the address display
        binding.currentAddress.text = getString(R.string.loading)
        // Launched on lifecycleScope, so the placeholder stays until the address lookup finishes
        // and the update is dropped if the activity is destroyed first. A null result shows the
        // not-found string.
        lifecycleScope.launch {
            binding.currentAddress.text = this@NavigationRouteScreen.getAddressFromLocation()
                ?: getString(R.string.addressnotfound)
        }

        // Animate bearing and pitch together
        binding.mapView.camera.apply {
            // Both animators run side by side for 1000 ms. Bearing starts and ends at 15 degrees
            // with an overshooting curve, and pitch moves from 15 to 30 degrees. They run
            // alongside the flyTo started below.
            playAnimatorsTogether(
                createBearingAnimator(CameraAnimatorOptions.cameraAnimatorOptions(15.0) {
                    startValue(15.0)
                }) {
                    duration = 1000L
                    interpolator = AnticipateOvershootInterpolator()
                },
                createPitchAnimator(CameraAnimatorOptions.cameraAnimatorOptions(30.0) {
                    startValue(15.0)
                }) {
                    duration = 1000L
                }
            )
        }

        // Update the map's visual state to fly to the location
        binding.mapView.mapboxMap.flyTo(
            CameraOptions.Builder()
                .center(point)
                .zoom(DEFAULT_ZOOM)
                .build(),
            MapAnimationOptions.Builder().duration(1000).build()
        )
    }

    private fun showsDialog() {
        // Needs gpsUtils, which is assigned and registered in onCreate before
        // updateCurrentLocation can reach this call.
        gpsUtils.enableGps(
            { onGpsEnabled(this) }, // Success callback
            { onGpsDenied(this) } // Denial callback
        )
    }

    private fun statusBar() {
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this@NavigationRouteScreen)
    }

    private fun updateCurrentLocation() {
        if (gpsTracker.canGetLocation()) {
            val latitude = gpsTracker.latitude
            val longitude = gpsTracker.longitude
            // Storing the fix here also changes the point used by the displayMap call that
            // onCreate makes right after this method returns.
            defaultCenterPoint = Point.fromLngLat(longitude, latitude)
            // The reverse-geocoded address goes to onAddressResolved, which fills the address
            // label. The map is shown without waiting for that result.
            Geocoder(this, Locale.getDefault()).getAddress(latitude, longitude) { address: Address? -> onAddressResolved(this, address) }
            displayMap(defaultCenterPoint)
        } else {
            // Here no map display is started. The map is positioned only by onCreate's later
            // displayMap call, using the shared default point.
            showsDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityRouteNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()

        // A remote flag decides whether a banner is requested. With the flag off, the banner
        // container is hidden at once.
        if (FirebaseUtils.navigation_Screen_Banner_Ad) {
            FirebaseEventHelper.logEvent(this@NavigationRouteScreen, "NavigationRouteScreen_banner_request")
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }
        FirebaseEventHelper.logEvent(this@NavigationRouteScreen, "NavigationRouteScreen_Landed")
        // Must be assigned before updateCurrentLocation, whose GPS-off branch calls showsDialog
        // and so uses gpsUtils.
        gpsUtils = GpsUtils(this@NavigationRouteScreen)
        gpsUtils.registerLauncher()
        statusBar()
        gpsTracker = GpsTracker(this@NavigationRouteScreen, this@NavigationRouteScreen)
        updateCurrentLocation()
        // Runs even after updateCurrentLocation has displayed the map, so with GPS on, the fly and
        // style load are requested a second time for the same point.
        displayMap(defaultCenterPoint)
        // Listeners are attached last, after gpsTracker is set, so a tap on current location can
        // read the tracker.
        clickListeners()
    }

    override fun onPause() {
        super.onPause()
        // Only records the pause as an analytics event. Location updates started by
        // getCurrentLocation are not stopped here.
        FirebaseEventHelper.logEvent(this@NavigationRouteScreen, "NavigationRouteScreen_Paused")
    }
}
