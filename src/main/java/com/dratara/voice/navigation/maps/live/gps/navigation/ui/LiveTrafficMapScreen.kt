/*
 * Shows a Mapbox traffic map centred on the user's position with a marker, and lets the user
 * re-centre it or pick a place through a search screen. onCreate builds the view, may load a
 * banner, sets up the location helpers, takes a GPS fix into CENTER, then loads the traffic style.
 * The style callback registers the marker image, GeoJSON source and symbol layer. The
 * companion-object functions hold the handlers and reach the activity's private state through
 * with(screen). The same three IDs tie image, source and layer together, so each later marker move
 * only rewrites that source's feature or geometry.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import androidx.activity.result.ActivityResult
import com.mapbox.maps.Style
import android.location.Address
import android.view.View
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
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.getAddress
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityTrafficMapBinding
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
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.animation.CameraAnimatorOptions.Companion.cameraAnimatorOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.flyTo
import java.util.Locale

class LiveTrafficMapScreen : AppCompatActivity(), LocationInterface {
    private lateinit var binding: ActivityTrafficMapBinding
    private lateinit var locationHelper: LocationHelper
    private lateinit var gpsTracker: GpsTracker
    private lateinit var gpsUtils: GpsUtils
    private var finalAddress: String? = null
    /**
     * These three IDs link the style pieces. The layer draws the image MARKER_IMAGE_ID from the
     * source GEOJSON_SOURCE_ID, and every marker update looks the source up by this ID, so a
     * change here applies everywhere.
     */
    private val GEOJSON_SOURCE_ID = "geojson_source_id"
    private val SYMBOL_LAYER_ID = "symbol_layer_id"
    private val MARKER_IMAGE_ID = "marker_icon_id"
    /**
     * Companion members are shared by all instances of the screen, so CENTER keeps the last GPS
     * fix after one instance ends and a later launch starts from it; each handler takes the screen
     * as its first argument to reach its private fields.
     */
    companion object {
        private const val ZOOM = 16.0
        /**
         * Default camera centre, replaced in getCurrentLocation whenever the tracker can supply a
         * position.
         */
        private var CENTER = Point.fromLngLat(69.3451, 30.3753)

        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun moveToLocationOrRequest(screen: LiveTrafficMapScreen): Any = with(screen) {
            // Logic to execute when GPS is enabled
            if (SharedPrefManager(this).latitude == 0.0 && SharedPrefManager(this).longitude == 0.0) {
                // Both saved coordinates being exactly 0.0 is treated as no saved position, so a
                // fresh fix is requested; a saved point with only one zero coordinate still counts
                // as saved.
                locationHelper.getCurrentLocation()
            } else {
                binding.mapView.moveToCurrentLocation(this, 16.0)
            }
        }
        /**
         * Used as the cancel branch of the GPS prompt, so declining GPS closes the map screen.
         */
        @JvmStatic fun finishScreen(screen: LiveTrafficMapScreen): Any = with(screen) {
            // Logic to execute when the user declines GPS access
            finish()
        }
        /**
         * Replaces the marker source's feature with the point; when the source is absent, for
         * example because addMarkerToStyle found no drawable, the ?. call skips the update.
         */
        @JvmStatic fun updateMarkerSource(screen: LiveTrafficMapScreen, point: Point, style: Style) = with(screen) {
            val source = style.getSourceAs<GeoJsonSource>(GEOJSON_SOURCE_ID)
            source?.feature(Feature.fromGeometry(point))
        }
        /**
         * Receives the search screen's result: only RESULT_OK with a non-null Intent moves the
         * map, anything else is ignored.
         */
        @JvmStatic fun handleSearchResult(screen: LiveTrafficMapScreen, result: ActivityResult) = with(screen) {
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                data?.let {
                    // Missing extras fall back to 0.0, so a result without coordinates flies to
                    // longitude 0, latitude 0.
                    val newLatitude = it.getDoubleExtra("lat", 0.0)
                    val newLongitude = it.getDoubleExtra("lng", 0.0)
                    // Point.fromLngLat takes longitude first, the reverse of the order the extras
                    // are read in.
                    val point = Point.fromLngLat(newLongitude, newLatitude)
                    Log.d("TrafficMap", "New location: lat = $newLatitude, lng = $newLongitude")

                    binding.mapView.mapboxMap.flyTo(
                        CameraOptions.Builder()
                            .center(point)
                            .zoom(ZOOM)
                            .build(),
                        MapAnimationOptions.Builder().duration(2000).build()
                    )
                    // The marker moves through the style callback while the 2-second flight is
                    // still running.
                    binding.mapView.mapboxMap.getStyle { style -> updateMarkerSource(this, point, style) }
                }
            }
        }
        /**
         * The toolbar back button and the system back callback both log an event and open
         * MainActivity; they differ only in the event name.
         */
        @JvmStatic fun onBackButtonClick(screen: LiveTrafficMapScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this, "Live_Traffic_Map_Activity_BackButton")
            launchActivity<MainActivity>()
        }
        @JvmStatic fun returnToMainScreen(screen: LiveTrafficMapScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this, "Live_Traffic_Map_Activity_BackPress")
            launchActivity<MainActivity>()
        }
        /**
         * performClick runs tvDestination's listener, so tapping imageView14 follows the same
         * search path as the text field.
         */
        @JvmStatic fun triggerDestinationClick(screen: LiveTrafficMapScreen, view: View): Any = with(screen) {
            binding.tvDestination.performClick()
        }
        /**
         * Launches the search screen tagged from=TrafficMap through searchActivityLauncher, which
         * is registered as a property initializer so it exists before the activity starts; the
         * result comes back to handleSearchResult.
         */
        @JvmStatic fun onSearchClick(screen: LiveTrafficMapScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this, "Live_Traffic_Map_Activity_Search_Clicked")
            val intent = Intent(this, SearchLocationScreen::class.java)
            intent.putExtra("from", "TrafficMap")
            searchActivityLauncher.launch(intent)
        }
        /**
         * Seeds a new GeoJSON source with one feature at the point; used only when
         * addCurrentLocationMarker has to create the source.
         */
        @JvmStatic fun configurePointSource(point: Point, builder: GeoJsonSource.Builder): Any = with(builder) {
            feature(Feature.fromGeometry(point))
        }
        /**
         * Same settings as configureSymbolLayerIcon, so the marker looks the same whichever path
         * created the layer.
         */
        @JvmStatic fun configureMarkerLayer(screen: LiveTrafficMapScreen, layer: SymbolLayerDsl): Any = with(screen) { with(layer) {
            iconImage(MARKER_IMAGE_ID) // Set the image for the marker
            iconAllowOverlap(true) // Allow the icon to overlap others
            iconAnchor(IconAnchor.BOTTOM) // Position the icon at the bottom of the point
            iconSize(2.0) // Set the size of the icon
        } }
        /**
         * An existing source just gets new geometry. Otherwise a source is created, and the layer
         * too, but only if none with that ID exists, which avoids adding a duplicate layer ID. The
         * layer draws the image registered by addMarkerToStyle.
         */
        @JvmStatic fun addCurrentLocationMarker(screen: LiveTrafficMapScreen, point: Point, style: Style) = with(screen) {
            val source = style.getSourceAs<GeoJsonSource>(GEOJSON_SOURCE_ID)
            if (source != null) {
                source.geometry(point)
            } else {
                style.addSource(
                    geoJsonSource(GEOJSON_SOURCE_ID) { configurePointSource(point, this) }
                )
                if (style.getLayer(SYMBOL_LAYER_ID) == null) {
                    style.addLayer(symbolLayer(SYMBOL_LAYER_ID, GEOJSON_SOURCE_ID) { configureMarkerLayer(screen, this) })
                }
            }
        }
        /**
         * Without GPS the enable prompt is shown and nothing else happens. With GPS the camera
         * pitches, flies to the saved coordinates and places the marker.
         */
        @JvmStatic fun onCurrentLocationClick(screen: LiveTrafficMapScreen, view: View) = with(screen) {
            if (!gpsTracker.canGetLocation()) {
                showsDialog()
                return@with
            }
            FirebaseEventHelper.logEvent(this, "LiveTraffic_Map_Current_Location_Clicked")
            val camera = binding.mapView.camera
            // Both animators start together. Pitch goes from 15 to 30 degrees in 2 seconds, while
            // the bearing animator, set to start and end at 15 degrees, runs for 6 seconds.
            camera.playAnimatorsTogether(
                camera.createBearingAnimator(
                    cameraAnimatorOptions(
                        15.0
                    ) {
                        startValue(15.0)
                    }
                ) {
                    duration = 6000
                    interpolator = AnticipateOvershootInterpolator()
                },
                camera.createPitchAnimator(
                    cameraAnimatorOptions(
                        30.0
                    ) {
                        startValue(15.0)
                    }
                ) {
                    duration = 2000
                }
            )
            // Center point of the map
            val point = Point.fromLngLat(
                SharedPrefManager(this).longitude, // Longitude coordinate
                SharedPrefManager(this).latitude // Latitude coordinate
            )

            // The point comes from SharedPrefManager rather than gpsTracker, so the camera goes to
            // the last saved position. The 6-second flight matches the bearing animator's
            // duration.
            binding.mapView.mapboxMap.flyTo(
                CameraOptions.Builder()
                    // Specify the center of the camera
                    .center(point)
                    // Zoom level
                    .zoom(ZOOM)
                    .build(),
                // Use a MapAnimationOptions object to specify the duration of the flyTo animation
                MapAnimationOptions.Builder().duration(6000).build()
            )
            // Going through the style callback lets addCurrentLocationMarker create the source and
            // layer if this style lacks them.
            binding.mapView.mapboxMap.getStyle { style -> addCurrentLocationMarker(this, point, style) }
        }
        /**
         * Reverse-geocoding callback from getCurrentLocation. A null address leaves finalAddress
         * unchanged, and an exception from getAddressLine is logged instead of thrown. The
         * explicit Unit return satisfies the declared Any.
         */
        @JvmStatic fun onAddressResolved(screen: LiveTrafficMapScreen, it: Address?): Any {
            with(screen) {
                it?.let {
                    try {
                        // The first address line as the address text
                        finalAddress = it.getAddressLine(0)

                    } catch (e: Exception) {
                        Log.e("TAG", "onLocationChange: " + e.message)
                        e.printStackTrace()
                    }
                }
            }
            return Unit
        }
        /**
         * Same as updateMarkerSource; addMarkerToStyle calls it once to move the placeholder
         * feature to the real point.
         */
        @JvmStatic fun updateSourceFeature(screen: LiveTrafficMapScreen, point: Point, style: Style) = with(screen) {
            val source = style.getSourceAs<GeoJsonSource>(GEOJSON_SOURCE_ID)
            source?.feature(Feature.fromGeometry(point))
        }
        @JvmStatic fun configureSymbolLayerIcon(screen: LiveTrafficMapScreen, layer: SymbolLayerDsl): Any = with(screen) { with(layer) {
            iconImage(MARKER_IMAGE_ID)
            iconAllowOverlap(true)
            iconAnchor(IconAnchor.BOTTOM)
            iconSize(2.0)
        } }
        /**
         * Runs once the traffic style has loaded. It renders location_nav into a bitmap, registers
         * it as the marker image, then adds the source with a placeholder point and the layer, and
         * finally moves the feature to the requested point. If the drawable is null only an error
         * is logged, so no source or layer exists until addCurrentLocationMarker creates them.
         */
        @JvmStatic fun addMarkerToStyle(screen: LiveTrafficMapScreen, point: Point, style: Style) = with(screen) {
            // Convert drawable to Bitmap manually
            val drawable = ContextCompat.getDrawable(this, R.drawable.location_nav)
            drawable?.let {
                // The bitmap takes the drawable's intrinsic size, so the drawable must report a
                // positive width and height; createBitmap rejects zero or negative dimensions.
                val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Bounds must be set before draw; a drawable with empty bounds paints nothing onto
                // the canvas.
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas) // Draw the drawable onto the canvas

                // Add the image to the style
                it.let { it1 -> style.addImage(MARKER_IMAGE_ID, bitmap) }

                // Add a GeoJSON source
                style.addSource(
                    geoJsonSource(GEOJSON_SOURCE_ID) {
                        // Placeholder at longitude 0, latitude 0 until the getStyle callback below
                        // swaps in the real point.
                        feature(Feature.fromGeometry(Point.fromLngLat(0.0, 0.0))) // Initial dummy point
                    }
                )

                // Add a symbol layer to show the marker
                style.addLayer(
                    symbolLayer(SYMBOL_LAYER_ID, GEOJSON_SOURCE_ID) { configureSymbolLayerIcon(screen, this) }
                )

                // Update the GeoJSON source with the provided point
                binding.mapView.mapboxMap.getStyle { style -> updateSourceFeature(this, point, style) }
            } ?: Log.e("TrafficMap", "Drawable resource not found or invalid.")
        }
    }
    // Define an ActivityResultLauncher to handle the result from SearchLocationScreen
    private val searchActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleSearchResult(this, result) }

    /**
     * Wires the views to the companion handlers. It must run after binding and gpsTracker are set,
     * since the current-location handler reads gpsTracker.
     */
    private fun clickListeners() {
        binding.icBack.setOnClickListener { onBackButtonClick(this, it) }
        addBackPressedCallback { returnToMainScreen(this) }
        binding.imageView14.setSafeOnClickListener { triggerDestinationClick(this, it) }
        binding.tvDestination.setOnClickListener { onSearchClick(this, it) }

        binding.currentLocation.setOnClickListener { onCurrentLocationClick(this, it) }

    }

    /**
     * Takes a one-off GPS reading. When one is available it becomes CENTER for showMap and is
     * reverse-geocoded into finalAddress; otherwise the enable-GPS prompt is shown and CENTER
     * keeps its previous value.
     */
    private fun getCurrentLocation() {
        // This local tracker shadows the gpsTracker field; onCurrentLocationClick uses the field's
        // instance.
        val gpsTracker = GpsTracker(this, this)
        if (gpsTracker.canGetLocation()) {
            val latitude = gpsTracker.latitude
            val longitude = gpsTracker.longitude
            CENTER = Point.fromLngLat(longitude, latitude)
            val geoCoder = Geocoder(this, Locale.getDefault())
            geoCoder.getAddress(gpsTracker.latitude, gpsTracker.longitude) { onAddressResolved(this, it) }
        } else {
            showsDialog()
        }
    }

    /**
     * On failure the banner container is hidden so it takes no space; load and failure are each
     * logged as events.
     */
    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(binding.bannerLayout, this, object :
            CollapsibleBannerAdManager.AdmobBannerAdListener {
            override fun onShow() {}
            override fun onAdFailed() {
                FirebaseEventHelper.logEvent(this@LiveTrafficMapScreen, "LiveTrafficMap_banner_failed")
               binding.bannerLayout.gone()
            }
            override fun onAdLoaded() {
                FirebaseEventHelper.logEvent(this@LiveTrafficMapScreen, "LiveTrafficMap_banner_load")
            }
        })
    }

    /**
     * Starts a 6-second flight to the point while the traffic style loads. The marker is added
     * only in the style-loaded callback, since images, sources and layers need a loaded style.
     */
    private fun showMap(point: Point) {
        // Move the camera to the specified point
        binding.mapView.mapboxMap.flyTo(
            CameraOptions.Builder()
                .center(point)
                .zoom(ZOOM)
                .build(),
            MapAnimationOptions.Builder().duration(6000).build()
        )

        binding.mapView.mapboxMap.loadStyleUri("mapbox://styles/mapbox/traffic-day-v2") { style -> addMarkerToStyle(this, point, style) }
    }


    /**
     * gpsUtils needs registerLauncher to have run in onCreate before this prompt can open.
     * Enabling GPS moves the map; declining finishes the screen.
     */
    private fun showsDialog() {
        gpsUtils.enableGps(
            onEnabled = { moveToLocationOrRequest(this) },
            onCancelled = { finishScreen(this) }
        )
    }

    private fun statusBar() {
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
    }


    /**
     * Order matters. The binding exists before the banner and padding use it. The three location
     * helpers are set before getCurrentLocation may open the GPS prompt, and getCurrentLocation
     * runs before showMap so CENTER holds a fresh fix when one is available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityTrafficMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()
        //Banner Ad
        if (FirebaseUtils.traffic_Map_Activity_Banner_Ad) {
            FirebaseEventHelper.logEvent(this, "LiveTrafficMap_banner_request")
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }

        //Firebase Event
        FirebaseEventHelper.logEvent(this, "Live_Traffic_Map_Activity_Landed")

        statusBar()
        locationHelper = LocationHelper(this, this, this)
        gpsTracker = GpsTracker(this, this)
        gpsUtils = GpsUtils(this)
        gpsUtils.registerLauncher()
        getCurrentLocation()
        val center = CENTER
        showMap(center)
        clickListeners()

    }

    /**
     * Every location update reported through LocationInterface re-centres the map at zoom 16.
     */
    override fun onLocationChange(location: Location) {
        binding.mapView.moveToCurrentLocation(this, 16.0)
    }


    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this, "LiveTrafficMap_Paused")
    }

}
