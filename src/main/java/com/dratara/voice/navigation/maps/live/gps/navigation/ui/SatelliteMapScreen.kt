/*
 * Shows a satellite map centred on the device's position, marks that spot with a pin, and lets the
 * user fly to a searched place or back to the current location. onCreate sets things up in a fixed
 * order: the banner, the location helpers, a first GPS read that may overwrite the shared CENTER,
 * then the style load and the click handlers. The pin is one point in a GeoJSON source drawn by
 * one symbol layer, tied together by the three ID fields. onShowMapStyle creates these once the
 * style loads, and the camera and search handlers later move that single point. Listener bodies
 * sit in the companion as @JvmStatic functions that take the screen and run inside with(screen),
 * which lets them reach its private members.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import androidx.activity.result.ActivityResult
import com.mapbox.maps.Style
import android.location.Address
import android.view.View
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.animation.AnticipateOvershootInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.getAddress
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivitySatelliteMapBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.moveToCurrentLocation
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.setSafeOnClickListener
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.animation.CameraAnimatorOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.flyTo
import java.util.Locale

/**
 * Implements LocationInterface and passes itself to LocationHelper and GpsTracker, so location
 * updates they report arrive at onLocationChange below.
 */
class SatelliteMapScreen : AppCompatActivity(), LocationInterface {

    private lateinit var binding: ActivitySatelliteMapBinding
    /**
     * Written only by parseAddress, from the first geocoded address line; it stays null when
     * geocoding yields null or throws.
     */
    private var finalAddress: String? = null
    private lateinit var gpsUtils: GpsUtils
    private lateinit var locationHelper: LocationHelper
    private lateinit var gpsTracker: GpsTracker
    /**
     * The layer refers to the marker image and the source by these IDs, and every update function
     * looks the source up by GEOJSON_SOURCE_ID, so all uses must agree.
     */
    private val GEOJSON_SOURCE_ID = "geojson_source_id"
    private val SYMBOL_LAYER_ID = "symbol_layer_id"
    private val MARKER_IMAGE_ID = "marker_icon_id"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing puts content under the system bars, and applySystemBarPadding on
        // binding.main pads it back out of them.
        enableEdgeToEdge()
        binding = ActivitySatelliteMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applySystemBarPadding(binding.main)
        
        // A remote flag decides whether a banner is requested; when the flag is off, the container
        // is hidden at once so it leaves no empty space.
        if (FirebaseUtils.satellite_Map_Activity_Banner_Ad) {
            FirebaseEventHelper.logEvent(this,"Satellite_Map_banner_request")
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }
        FirebaseEventHelper.logEvent(this,"Satellite_Map_Activity_Landed")
        // Order matters here: gpsUtils must exist and register its launcher before
        // getCurrentLocation runs. That call can reach showsDialog, which reads the lateinit
        // gpsUtils and would throw if it were still unset.
        locationHelper = LocationHelper(this, this, this)
        statusBar()
        gpsTracker = GpsTracker(this, this)
        gpsUtils = GpsUtils(this)
        gpsUtils.registerLauncher()
        getCurrentLocation()
        // Reads CENTER only after getCurrentLocation had its chance to replace it; without a fix
        // it still holds the companion default or the value from an earlier visit.
        showMap(CENTER)
        clickListeners()
    }

    private fun clickListeners() {
        // A system back press opens MainActivity through openMainScreen, while the back icon only
        // finishes this screen.
        addBackPressedCallback(this) { openMainScreen(this) }
        binding.icBack.setOnClickListener { onBackButtonClick(this, it) }
        // The image beside the destination field forwards to it with performClick, so both start
        // the same search.
        binding.imageView14.setSafeOnClickListener { onDestinationClick(this, it) }
        binding.tvDestination.setOnClickListener { onSearchClick(this, it) }
        binding.currentLocation.setOnClickListener { onCurrentLocationClick(this, it) }
    }

    private fun getCurrentLocation() {
        // A second tracker, separate from the gpsTracker field, is built just for this one-time
        // read.
        val tracker = GpsTracker(this, this)
        if (tracker.canGetLocation()) {
            val lat = tracker.latitude
            // Point.fromLngLat takes longitude first, so a fix at lat 24.86, lng 67.0 becomes
            // fromLngLat(67.0, 24.86).
            CENTER = Point.fromLngLat(tracker.longitude, lat)
            val geoCoder = Geocoder(this, Locale.getDefault())
            // The camera does not wait for the reverse-geocoding result; parseAddress only records
            // the first address line.
            getAddress(geoCoder, tracker.latitude, tracker.longitude) { address -> parseAddress(this, address) }


        } else {
            // Asks the user to turn on GPS; showMap still runs right after with the unchanged
            // CENTER.
            showsDialog()
        }
    }



    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(binding.bannerLayout, this,object : CollapsibleBannerAdManager.AdmobBannerAdListener{
            override fun onAdFailed() {
                FirebaseEventHelper.logEvent(this@SatelliteMapScreen,"Satellite_Map_banner_failed")
                // On a failed load the container is hidden so no empty slot remains on screen.
                binding.bannerLayout.gone()
            }
            override fun onShow() { }
            override fun onAdLoaded() {
                FirebaseEventHelper.logEvent(this@SatelliteMapScreen,"Satellite_Map_banner_load")

            }
        })
    }

    /**
     * Registered as a property initializer, that is, during construction. AndroidX requires
     * activity-result registration before the activity is started, so registering from a click
     * handler would throw.
     */
    private val searchActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onSearchResult(this, result) }

    private fun showMap(center: Point) {
        // The camera flies to the center at zoom 16 over 6 s while the style loads; the pin is
        // added only when the style callback fires.
        binding.mapView.mapboxMap.flyTo(
            CameraOptions.Builder().center(center).zoom(16.0).build(),
            MapAnimationOptions.mapAnimationOptions { duration(6000) }
        )
        // Loading a style replaces the map's sources and layers, which is why the marker image,
        // source and layer are created inside this callback.
        binding.mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/satellite-streets-v11") { style -> onShowMapStyle(this, center, style) }
    }

    companion object {
        /**
         * Checked only by the deprecated onActivityResult; results from searchActivityLauncher do
         * not carry request codes.
         */
        const val REQUEST_CODE_SEARCH_SATELLITE = 1001
        private const val ZOOM = 16.0
        /**
         * Shared by all instances of the screen; getCurrentLocation overwrites it only when a fix
         * is available.
         */
        private var CENTER: Point = Point.fromLngLat(69.3451, 30.3753)

        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun openMainScreen(screen: SatelliteMapScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this,"satellite_map_backpress")
            // Starts MainActivity; this function does not finish the screen itself.
            launchActivity<MainActivity>()
        }
        @JvmStatic fun onBackButtonClick(screen: SatelliteMapScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"satellite_map_backbutton")
            this.finish()
        }
        @JvmStatic fun onDestinationClick(screen: SatelliteMapScreen, view: View): Any = with(screen) { binding.tvDestination.performClick() }
        @JvmStatic fun onSearchClick(screen: SatelliteMapScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"satellite_map_search_Clicked")
            val intent = Intent(this, SearchLocationScreen::class.java).apply {
                // Tags the intent with from = Satellite_MAP; the result comes back through
                // searchActivityLauncher to onSearchResult.
                putExtra("from", "Satellite_MAP")
            }
            searchActivityLauncher.launch(intent)
        }
        @JvmStatic fun configurePointSource(center: Point, builder: GeoJsonSource.Builder): Any = with(builder) {
            // Seeds the new source with a single point feature at center.
            feature(Feature.fromGeometry(center))
        }
        @JvmStatic fun configureMarkerSymbol(screen: SatelliteMapScreen, layer: SymbolLayerDsl): Any = with(screen) { with(layer) {
            // The bottom anchor puts the icon's lower edge on the point, allowing overlap keeps
            // collisions with other symbols from hiding it, and size 2.0 draws the bitmap at twice
            // its size.
            iconImage(MARKER_IMAGE_ID)
            iconAllowOverlap(true)
            iconAnchor(IconAnchor.BOTTOM)
            iconSize(2.0)
        } }
        @JvmStatic fun updateMarkerSource(screen: SatelliteMapScreen, center: Point, it: Style) = with(screen) {
            // If the source exists, only its geometry moves. Otherwise the source is rebuilt at
            // center and the layer is added only if absent, so repeated calls never stack layers.
            // Unlike the other update functions, this one recreates missing pieces.
            val source = it.getSourceAs<GeoJsonSource>(GEOJSON_SOURCE_ID)
            if (source != null) {
                source.geometry(center)
            } else {
                it.addSource(
                    geoJsonSource(GEOJSON_SOURCE_ID) { configurePointSource(center, this) }
                )

                if (it.getLayer(SYMBOL_LAYER_ID) == null) {
                    it.addLayer(
                        symbolLayer(SYMBOL_LAYER_ID, GEOJSON_SOURCE_ID) { configureMarkerSymbol(screen, this) }
                    )
                }
            }
        }
        @JvmStatic fun onCurrentLocationClick(screen: SatelliteMapScreen, view: View) = with(screen) {
            // Uses the gpsTracker field rather than a fresh tracker as getCurrentLocation does.
            if (!gpsTracker.canGetLocation()) {
                showsDialog()
            } else {
                FirebaseEventHelper.logEvent(this,"Satellite_Map_Activity_CurrentButtonClicked")
                // Pitch tilts from 15° to 30° over 2 s while the bearing animator runs 6 s with an
                // anticipate-overshoot curve; playAnimatorsTogether starts both at once.
                val pitchAnimator = binding.mapView.camera.createPitchAnimator(
                    CameraAnimatorOptions.cameraAnimatorOptions(30.0) { startValue(15.0) }) {
                    duration = 2000
                }
                val animatorSet = binding.mapView.camera.createBearingAnimator(
                    CameraAnimatorOptions.cameraAnimatorOptions(
                        15.0
                    ) {
                        startValue(15.0)
                    }, false
                ) {
                    duration = 6000
                    interpolator = AnticipateOvershootInterpolator()
                }
                binding.mapView.camera.playAnimatorsTogether(animatorSet, pitchAnimator)



                // The target is the position stored in SharedPrefManager, not a new reading from
                // gpsTracker.
                val center = Point.fromLngLat(
                    SharedPrefManager(this).longitude,
                    SharedPrefManager(this).latitude
                )
                binding.mapView.mapboxMap.flyTo(
                    CameraOptions.Builder().center(center).zoom(16.0).build(),
                    MapAnimationOptions.mapAnimationOptions { duration(6000) }
                )

                // updateMarkerSource moves the pin, or rebuilds the source and layer if
                // onShowMapStyle never created them.
                binding.mapView.getMapboxMap().getStyle { updateMarkerSource(this, center, it) }

            }
        }
        @JvmStatic fun parseAddress(screen: SatelliteMapScreen, address: Address?): Any {
            with(screen) {
                if (address!=null){
                    try {
                        // The first address line as the address text
                        finalAddress = address.getAddressLine(0)
                    }catch (e:Exception){
                        Log.e("TAG", "onLocationChange: ${e.message}", )
                        e.printStackTrace()
                    }
                }
            }
            return Unit
        }
        @JvmStatic fun updateSearchMarker(screen: SatelliteMapScreen, center: Point, it: Style) = with(screen) {
            val source = it.getSourceAs<GeoJsonSource>(GEOJSON_SOURCE_ID)
            if (source != null) {
                // Replaces the feature only when the source exists; otherwise the camera moves but
                // no pin is drawn.
                source.feature(Feature.fromGeometry(center))
            }
        }
        @JvmStatic fun onSearchResult(screen: SatelliteMapScreen, result: ActivityResult) = with(screen) {
            // Cancelled results, or results without data, leave the map unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.let {

                    // Missing extras default to 0.0, so a result without lat or lng uses 0 for
                    // that coordinate.
                    val lat = data.getDoubleExtra("lat", 0.0)
                    val lng = data.getDoubleExtra("lng", 0.0)
                    val center = Point.fromLngLat(lng, lat)
                    // A shorter 2 s flight than the 6 s used at startup and for the
                    // current-location button.
                    binding.mapView.mapboxMap.flyTo(
                        CameraOptions.Builder().center(center).zoom(16.0).build(),
                        MapAnimationOptions.mapAnimationOptions { duration(2000) }
                    )

                    binding.mapView.getMapboxMap().getStyle { updateSearchMarker(this, center, it) }
                }
            }
        }
        @JvmStatic fun configureSearchMarkerSymbol(screen: SatelliteMapScreen, layer: SymbolLayerDsl): Any = with(screen) { with(layer) {
            iconImage(MARKER_IMAGE_ID)
            iconAllowOverlap(true)
            iconAnchor(IconAnchor.BOTTOM)
            iconSize(2.0)
        } }
        @JvmStatic fun updateMarkerFeature(screen: SatelliteMapScreen, center: Point, it: Style) = with(screen) {
            val source = it.getSourceAs<GeoJsonSource>(GEOJSON_SOURCE_ID)
            if (source != null) {
                source.feature(Feature.fromGeometry(center))
            }
        }
        @JvmStatic fun onShowMapStyle(screen: SatelliteMapScreen, center: Point, style: Style) = with(screen) {
            // If the drawable is null, none of the setup below runs and only the error is logged.
            val drawable = ContextCompat.getDrawable(this, R.drawable.location_nav)
            drawable?.let {
                // The bitmap is sized to the drawable's intrinsic width and height; ARGB_8888
                // keeps the pin's transparent areas see-through.
                val bitmap = Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                // The bounds span the whole canvas so the drawable fills the bitmap exactly.
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)

                style.addImage(MARKER_IMAGE_ID, bitmap)

                // The source starts with a placeholder point at (0, 0); the getStyle call below
                // moves it to center.
                style.addSource(
                    geoJsonSource(GEOJSON_SOURCE_ID) {
                        feature(Feature.fromGeometry(Point.fromLngLat(0.0, 0.0)))
                    }
                )

                // Uses the same symbol settings as configureMarkerSymbol, which updateMarkerSource
                // applies when it has to rebuild the layer.
                style.addLayer(
                    symbolLayer(SYMBOL_LAYER_ID, GEOJSON_SOURCE_ID) { configureSearchMarkerSymbol(screen, this) }
                )
                binding.mapView.getMapboxMap().getStyle { updateMarkerFeature(this, center, it) }
            } ?: Log.e("TrafficMap", "Drawable resource not found or invalid.")
        }
        @JvmStatic fun handleLocationFallback(screen: SatelliteMapScreen): Any = with(screen) {
            // Runs as the first callback passed to enableGps. Stored coordinates of exactly 0.0
            // and 0.0 are treated as nothing saved, so a fresh fix is requested from
            // locationHelper; otherwise the camera moves to the saved position at zoom 16.
            val latitude = SharedPrefManager(this).latitude

            if (latitude == 0.0 && SharedPrefManager(this).longitude == 0.0) {
                locationHelper.getCurrentLocation()
            } else {
                moveToCurrentLocation(binding.mapView, this, 16.0)
            }
        }
        @JvmStatic fun finishActivity(screen: SatelliteMapScreen): Any = with(screen) {
            // Passed to enableGps as its second callback; it closes the screen.
            finish()
        }
        @JvmStatic fun updateMarkerFeatureFromResult(screen: SatelliteMapScreen, center: Point, it: Style) = with(screen) {
            // Moves an existing point just like updateSearchMarker and updateMarkerFeature; it
            // does nothing when the source is missing.
            val source = it.getSourceAs<GeoJsonSource>(GEOJSON_SOURCE_ID)
            if (source != null) {
                val feature = Feature.fromGeometry(center)
                source.feature(feature)
            }
        }
    }

    private fun showsDialog() {
        // handleLocationFallback and finishActivity are passed as enableGps's first and second
        // callbacks.
        gpsUtils.enableGps({ handleLocationFallback(this) }, { finishActivity(this) })
    }

    private fun statusBar() {
        // Hides the action bar so the map fills the screen under the customised status bar.
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 1001 with RESULT_OK and non-null data, repeating
        // onSearchResult's steps; updateMarkerFeatureFromResult moves the pin.
        if (requestCode == REQUEST_CODE_SEARCH_SATELLITE && resultCode == Activity.RESULT_OK && data != null) {
            val lat = data.getDoubleExtra("lat", 0.0)
            val lng = data.getDoubleExtra("lng", 0.0)
            val center = Point.fromLngLat(lng, lat)
            binding.mapView.mapboxMap.flyTo(
                CameraOptions.Builder().center(center).zoom(16.0).build(),
                MapAnimationOptions.mapAnimationOptions { duration(2000) }
            )

            binding.mapView.getMapboxMap().getStyle { updateMarkerFeatureFromResult(this, center, it) }
        }
    }

    override fun onLocationChange(location: Location) {
         // Recentres through moveToCurrentLocation at zoom 16 on each update the helpers report.
         moveToCurrentLocation(binding.mapView,this, 16.0)
    }
    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this,"Satellite_Map_Activity_Paused")
    }
}
