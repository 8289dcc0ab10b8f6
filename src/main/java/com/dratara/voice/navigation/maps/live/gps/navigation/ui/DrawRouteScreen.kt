/*
 * Shows a Mapbox map with a driving, cycling or walking route from the stored current position to
 * a destination passed in the intent, and hands off to TurnByTurnNavigationScreen. onCreate sets
 * up ads, the RouteViewModel observer, GPS helpers and click listeners, then loads the first
 * style. That style's callback sets up the location puck and requests a driving route. Each
 * profile button calls callAPI, and the answer comes back through routeState into
 * handleResultState, which stores it in Constants.mapBoxResponse and either draws it or reports a
 * failure. Two profile vocabularies coexist: UI names such as "car" drive the buttons and the
 * puck, while Mapbox names such as "driving" go to the API and come back in the result.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.clickWithDebounce
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.ResultState
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.RouteRepository
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.RouteViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.RouteViewModelFactory
import com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models.MapboxResponse
import com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models.Steps
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityRouteDrawBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.CustomProgressDialog
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.isGpsEnabled
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.location
import java.util.Locale

/**
 * Keeps the route endpoints, the last route steps and a few flags that link the asynchronous route
 * results, the ad callbacks and the buttons.
 */
class DrawRouteScreen : AppCompatActivity() {
    private val TAG = "DrawRouteScreen"
    private lateinit var binding: ActivityRouteDrawBinding
    /**
     * Defaults to 0.0 when the intent lacks the extras, so a missing extra asks for a route to
     * latitude 0, longitude 0.
     */
    private var destinationLatitude: Double = 0.0
    private var destinationLongitude: Double = 0.0
    /**
     * Copied once in onCreate from Constants.currentLatitude and currentLongitude. Later puck
     * movements do not change it, so every route request and every camera fly-in starts from that
     * snapshot.
     */
    private var originLatitude: Double = 0.0
    private var originLongitude: Double = 0.0

    /**
     * Replaced on each successful response with the steps of the first leg of the first route.
     */
    private var stepsList: ArrayList<Steps> = ArrayList()

    private var locationComponentPlugin: LocationComponentPlugin? = null

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    lateinit var locationManager: LocationManager
    private var customProgressDialog: CustomProgressDialog? = null
    private lateinit var viewModel: RouteViewModel
    /**
     * Set true only when a request ends in an error or with no routes, and reset to false by
     * callAPI. onStartNavigationClicked lets navigation proceed only while it is false.
     */
    private var routedrawn = false
    private var isAPICalled = false
    /**
     * UI profile name, one of "car", "cycle" or "walk", sent to TurnByTurnNavigationScreen as the
     * selectedProfile extra.
     */
    private var selectedProfile: String = "car"
    /**
     * Mapbox profile of the last response that had at least one route. It starts at "driving" so
     * the first failure already has a profile to name in the fallback messages.
     */
    private var lastSuccessfulProfile: String = "driving" // mapbox profile

    private var gpsUtils: GpsUtils? = null

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityRouteDrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()


        //banner ads
        if (FirebaseUtils.start_navigation_Screen_Banner_Ad) {
            FirebaseEventHelper.logEvent(this, "Draw_Route_Screen_banner_request")
            CollapsibleBannerAdManager.loadSimpleBannerAd(
                binding.bannerLayout,
                this,
                object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                    override fun onAdFailed() {
                        FirebaseEventHelper.logEvent(
                            this@DrawRouteScreen, "Draw_Route_Screen_banner_failed"
                        )
                        binding.bannerLayout.gone()
                    }

                    override fun onShow() {

                    }

                    override fun onAdLoaded() {
                        FirebaseEventHelper.logEvent(
                            this@DrawRouteScreen, "Draw_Route_Screen_banner_load"
                        )
                    }
                })


        } else {
            binding.bannerLayout.gone()
        }

        FirebaseEventHelper.logEvent(this, "Draw_Route_Screen_Landed")

        // ViewModel init
        val repository = RouteRepository()
        val factory = RouteViewModelFactory(repository)
        // The ViewModel exists before onMapReady runs, because the style callback calls callAPI
        // and so needs viewModel.getRoute.
        viewModel = ViewModelProvider(this, factory)[RouteViewModel::class.java]

        // Observing before any request means the Loading, Success and Error states of the very
        // first route call all reach handleResultState. The observer is bound to this activity's
        // lifecycle.
        observeRouteState()





        statusBar()

        gpsUtils = GpsUtils(this)
        gpsUtils!!.registerLauncher()
        customProgressDialog = CustomProgressDialog(this@DrawRouteScreen)


        originLatitude = Constants.currentLatitude
        originLongitude = Constants.currentLongitude

        // Both coordinates come as Double extras. Together with the origin snapshot above they are
        // the only endpoints every route request uses.
        destinationLatitude = intent.getDoubleExtra("destinationLatitude", 0.0)
        destinationLongitude = intent.getDoubleExtra("destinationLongitude", 0.0)


        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // Starts loading the style. The location component, the move listener and the first
        // driving request all wait for the style callback.
        onMapReady()



        clickListeners()


    }


    private fun statusBar() {
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this@DrawRouteScreen)
    }


    /**
     * The three profile buttons go through clickWithDebounce, while zoom, start-navigation and
     * layer buttons use plain click listeners.
     */
    private fun clickListeners() {

        binding.plusicon.setOnClickListener {
            onZoomInClicked()
        }

        binding.minusicon.setOnClickListener {
            onZoomOutClicked()

        }
        binding.carLayout.clickWithDebounce {
            onCarRouteClicked()

        }

        binding.bikeLayout.clickWithDebounce {
            onCycleRouteClicked()

        }

        binding.walkLayout.clickWithDebounce {
            onWalkRouteClicked()

        }


        binding.startNavigation.setOnClickListener {
            onStartNavigationClicked()
        }


        binding.ivLayersExp.setOnClickListener { view ->
            onMapLayersClicked(binding = binding, view = view)
        }

    }

    /**
     * Raises the camera zoom by one whole level, but only while the current zoom is below 22. For
     * example, 14 becomes 15 and 21.5 becomes 22.5, while at 22 a tap only logs the event.
     */
    private fun onZoomInClicked() {
        FirebaseEventHelper.logEvent(this, "Draw_Route_Zoom_In_Clicked")
        val currentZoom = binding.mapView.getMapboxMap().cameraState.zoom
        if (currentZoom < 22.0) {
            binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().zoom(currentZoom + 1).build())
        }
    }

    /**
     * Lowers the zoom by one level only while it is above 0. For example, 14 becomes 13, while at
     * 0 a tap only logs the event.
     */
    private fun onZoomOutClicked() {
        FirebaseEventHelper.logEvent(this, "Draw_Route_Zoom_Out_Clicked")
        val currentZoom = binding.mapView.getMapboxMap().cameraState.zoom
        if (currentZoom > 0.0) {
            binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().zoom(currentZoom - 1).build())
        }
    }

    private fun onMapLayersClicked(binding: ActivityRouteDrawBinding, view: View) {
        FirebaseEventHelper.logEvent(this, "Draw_Route_Map_Layers_Clicked")
        PopupMenu(this@DrawRouteScreen, view).apply {
            menuInflater.inflate(R.menu.layers_menu_items, menu)
            setOnMenuItemClickListener { item -> onLayerMenuItemClicked(binding, item) }
            show()
        }
    }

    /**
     * Style URI of the last layer picked from the popup. It starts as the streets style, the same
     * one onMapReady loads.
     */
    var selectedLayer: String = "mapbox://styles/mapbox/streets-v11"

    /**
     * Maps the tapped item to a style URI and an analytics event name. Unknown ids return false,
     * so the popup treats the click as unhandled. After loading the new style, the stored response
     * is drawn again through drawRoutes, which loads the same URI once more and adds the line in
     * its callback. The empty profile string leaves the profile buttons unchanged. When no routes
     * are stored, a toast appears instead, but the new style remains.
     */
    private fun onLayerMenuItemClicked(
        binding: ActivityRouteDrawBinding, item: MenuItem
    ): Boolean {
        val (styleUri, eventName) = when (item.itemId) {
            R.id.mapbox_street -> Pair("mapbox://styles/mapbox/streets-v11", "Explore_Style_Streets")
            R.id.traffic_day -> Pair("mapbox://styles/mapbox/traffic-day-v2", "Explore_Style_Traffic_day")
            R.id.TRAFFIC_NIGHT -> Pair("mapbox://styles/mapbox/traffic-night-v2", "Explore_Style_Traffic_night")
            R.id.SATELLITE -> Pair("mapbox://styles/mapbox/satellite-v9", "Explore_Style_Satellite")
            R.id.SATELLITE_STREETS -> Pair("mapbox://styles/mapbox/satellite-streets-v11", "Explore_Style_Satellite_Streets")
            R.id.DARK -> Pair("mapbox://styles/mapbox/dark-v10", "Explore_Style_Dark")
            R.id.LIGHT -> Pair("mapbox://styles/mapbox/light-v10", "Explore_Style_Light")
            else -> return false
        }

        selectedLayer = styleUri

        // Update map style
        binding.mapView.getMapboxMap().loadStyleUri(selectedLayer)

        // Log Firebase event
        val bundle = Bundle().apply {
            putString("Selected_Layer", selectedLayer)
        }
        FirebaseEventHelper.logEvent(this, eventName, bundle)

        // Redraw route after style load
        Constants.mapBoxResponse?.takeIf { it.routes?.isNotEmpty() == true }?.let { response ->
            drawRoutes(response, selectedLayer, R.color.colorPrimary, "")
        } ?: run {
            Log.w(TAG, "mapBoxResponse is null for style: $selectedLayer")
            Toast.makeText(
                this@DrawRouteScreen,
                "Route data not available. Please try again.",
                Toast.LENGTH_SHORT
            ).show()
        }

        return true
    }



    /**
     * The button highlight and the puck change before the request is sent. The puck uses the UI
     * name "car", while the request uses the Mapbox profile "driving". The cycle and walk handlers
     * follow the same order with "cycling" and "walking".
     */
    private fun onCarRouteClicked() {
        selectedProfile = "car"
        FirebaseEventHelper.logEvent(this@DrawRouteScreen, "Draw_Route_Screen_Car_Route_Clicked")
        updateUI("car")
        updateLocationPuck("car")
        callAPI("driving", json_steps = false)
    }

    private fun onCycleRouteClicked() {
        selectedProfile = "cycle"
        FirebaseEventHelper.logEvent(this@DrawRouteScreen, "Draw_Route_Screen_Cycle_Route_Clicked")
        updateUI("cycle")
        updateLocationPuck("cycle")
        callAPI("cycling", false)
    }

    private fun onWalkRouteClicked() {
        selectedProfile = "walk"
        FirebaseEventHelper.logEvent(this@DrawRouteScreen, "Draw_Route_Screen_Walk_Route_Clicked")
        updateUI("walk")
        updateLocationPuck("walk")
        callAPI("walking", json_steps = false)
    }


    /**
     * With GPS off, the GpsUtils prompt opens. With GPS on, navigation starts only when routedrawn
     * is false, meaning the latest request has not ended in an error or with no routes; otherwise
     * a toast asks the user to choose a profile.
     */
    private fun onStartNavigationClicked() {
        FirebaseEventHelper.logEvent(this@DrawRouteScreen, "Draw_Route_Start_Navigation_Clicked")
        if (!isGpsEnabled()) {
            showsDialog()
        } else {
            if (!routedrawn) {
                navigateToTurnByTurnNavigation()
            } else {
                Toast.makeText(this@DrawRouteScreen, getString(R.string.selectprofile), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clears isScreenActive before leaving, so an interstitial that finishes loading later is not
     * shown over the next screen. Both destination coordinates and the UI profile travel as
     * extras.
     */
    fun moveToActivity() {
        isScreenActive = false
        val intent = Intent(this@DrawRouteScreen, TurnByTurnNavigationScreen::class.java)
        intent.putExtra("destinationLatitude", destinationLatitude)
        intent.putExtra("destinationLongitude", destinationLongitude)
        intent.putExtra("selectedProfile", selectedProfile)
        startActivity(intent)
    }

    /**
     * Runs only when the remote interstitial flag is set; otherwise it navigates at once. A ready
     * ad is shown, and navigation follows when it closes. Otherwise an ad is loaded: a load
     * failure or a close navigates, and a successful load shows the ad only while this screen is
     * still in the foreground.
     */
    private fun navigateToTurnByTurnNavigation() {

        if ( FirebaseUtils.start_Navigation_button_Click_Interstitial_Ad){
            // * admob ads
            Log.d( "ContentValues","navigateToTurnByTurnNavigation: adCounter:"+AdsManagerInterstitial.getInstance()?.adCounter.toString())

            if (AdsManagerInterstitial.getInstance()?.isInterstitialAvailable == true) {
                AdsManagerInterstitial.getInstance()?.showInstantInterstitial(this, object :
                    AdsManagerInterstitial.InstantInterstitialAdListener {
                    override fun onAdClosed() {
                        moveToActivity()
                    }
                })
            } else {
                AdsManagerInterstitial.getInstance()?.loadInstantInterstitial(this, FirebaseUtils.interstitial_overall,
                    object : AdsManagerInterstitial.InstantInterstitialAdStatus {
                        override fun onAdLoaded() {
                            // If the screen was paused during loading, the ad is not shown and
                            // this callback does not navigate.
                            if (isScreenActive){
                                AdsManagerInterstitial.getInstance()?.showInstantInterstitial(this@DrawRouteScreen, object :
                                    AdsManagerInterstitial.InstantInterstitialAdListener {
                                    override fun onAdClosed() {
                                        moveToActivity()
                                    }
                                })

                            }
                        }

                        override fun onAdClosed() {
                            moveToActivity()

                        }

                        override fun onAdFailed() {
                            moveToActivity()

                        }
                    }
                )
            }

        }else{

            moveToActivity()
        }


    }


    /**
     * The success callback is empty, so the user taps start again once GPS is on. A decline goes
     * to the companion's onGpsDenied, which finishes this activity.
     */
    private fun showsDialog() {
        gpsUtils!!.enableGps({
        }, {
            onGpsDenied(this)
        })
    }

    /**
     * isScreenActive tracks whether the activity is in the foreground, so ad callbacks that arrive
     * while paused are ignored.
     */
    override fun onPause() {
        super.onPause()
        isScreenActive = false
        FirebaseEventHelper.logEvent(this, "Draw_Route_Screen_Paused")
    }

    override fun onResume() {
        super.onResume()
        isScreenActive = true
    }


    private fun setupGesturesListener() {
        binding.mapView.gestures.addOnMoveListener(onMoveListener)

    }

    /**
     * Sets zoom 14 without a center. The camera only moves to the user once the puck reports its
     * first position.
     */
    private fun onMapReady() {
        binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().zoom(14.0).build())

        binding.mapView.getMapboxMap().loadStyleUri(
            "mapbox://styles/mapbox/streets-v11"
        )
        { style -> handleStyleLoaded(style) }
    }

    /**
     * Runs once, from the style loaded in onMapReady. Later style loads in drawRoutes and the
     * layer menu use their own callbacks, so the puck setup and the first request do not repeat.
     */
    private fun handleStyleLoaded(style: Style) {
            initLocationComponent()

            setupGesturesListener()


            callAPI("driving", json_steps = false)
    }

    /**
     * The parameter s is the Mapbox profile. Clearing routedrawn enables navigation again until
     * this attempt fails. The result is not returned here: it reaches handleResultState through
     * the routeState observer.
     */
    private fun callAPI(s: String, json_steps: Boolean = false) {
        // Service Call
        routedrawn = false
        isAPICalled = true

        val originLoc = LatLng(originLatitude, originLongitude)
        val destLoc = LatLng(destinationLatitude, destinationLongitude)

        // Single LiveData observer will handle the response
        viewModel.getRoute(s, originLoc, destLoc, json_steps)


    }


    var isScreenActive: Boolean = true
    private fun observeRouteState() {
        viewModel.routeState.observe(this) { state -> handleResultState(state) }
    }

    /**
     * Loading shows the progress dialog, and both Success and Error dismiss it. Success with an
     * empty or missing routes list is handled the same way as no route at all.
     */
    private fun handleResultState(state: ResultState<*>) {
            when (state) {
                is ResultState.Loading -> {
                    customProgressDialog?.showDialog()
                }

                is ResultState.Success<*> -> {
                    customProgressDialog?.dismissDialog()

                    // The cast throws ClassCastException if the success data is any other type.
                    // The response is kept in Constants so the layer menu can redraw it later.
                    Constants.mapBoxResponse = state.data as MapboxResponse

                    // Check if routes exist
                    val hasRoutes = Constants.mapBoxResponse
                        ?.routes
                        ?.isNotEmpty() == true

                    if (hasRoutes) {
                        // Recorded before drawing, so later fallback messages name this profile.
                        lastSuccessfulProfile = state.profile
                        processRouteResponse(state.profile)
                    } else {
                        handleNoRouteAvailable(
                            profile = state.profile, json_steps = false
                        )
                    }
                }

                is ResultState.Error -> {
                    customProgressDialog?.dismissDialog()

                    Log.e(TAG, "API error: ${state.message}")
                    // The error path passes lastSuccessfulProfile as the profile, so the
                    // comparison in handleRouteError is false and the generic error toast with the
                    // message is shown.
                    handleRouteError(
                        profile = lastSuccessfulProfile, json_steps = false, errorMessage = state.message
                    )
                }
            }
    }


    /**
     * Every `!!` throws NullPointerException if the first route, its first leg or its steps are
     * null. The duration arrives in seconds, is truncated and converted to milliseconds before
     * formatting. For example, 754.6 becomes 754 and then 754000 ms.
     */
    private fun processRouteResponse(profile: String) {
        stepsList = Constants.mapBoxResponse!!.routes!![0]?.legs!![0]?.steps!!
        val duration = Constants.mapBoxResponse!!.routes?.get(0)?.duration!!.toLong() * 1000
        val formattedDuration = UserDefault.convertMillisecondsToTime(duration)
        runOnUiThread { onRouteProfileProcessed(formattedDuration, profile) }
    }

    /**
     * Cycling routes use the outdoors style and all other profiles use streets. The style
     * drawRoutes loads here replaces any layer picked earlier from the menu.
     */
    private fun onRouteProfileProcessed(formattedDuration: String, profile: String) {
            updateDistanceText(formattedDuration)
            val styleUri = when (profile) {
                "driving" -> "mapbox://styles/mapbox/streets-v11"
                "cycling" -> "mapbox://styles/mapbox/outdoors-v11"
                "walking" -> "mapbox://styles/mapbox/streets-v11"
                else -> "mapbox://styles/mapbox/streets-v11"
            }
            drawRoutes(Constants.mapBoxResponse!!, styleUri, R.color.colorPrimary, profile)
            updateActiveProfileUI(profile)
    }

    // Helper functions
    private fun handleRouteError(profile: String, json_steps: Boolean, errorMessage: String) {
        routedrawn = true
        runOnUiThread {

            // Remove any existing route line
            removeRoute()
            customProgressDialog?.dismissDialog()

            if (!json_steps && profile != lastSuccessfulProfile) {
                // Show toast to inform user
                val message = getString(
                    R.string.route_failed_revert,
                    profile,
                    getProfileDisplayName(lastSuccessfulProfile)
                )
                showToast(message)

                // Log fallback
                Log.i(TAG, "Falling back to last successful profile due to error: $lastSuccessfulProfile")
            } else {
                // If this was already a fallback attempt or no previous route exists, show error
                showErrorMessage("Error getting route: $errorMessage")
            }
        }
    }

    // Helper functions
    private fun handleNoRouteAvailable(profile: String, json_steps: Boolean) {
        routedrawn = true
        runOnUiThread { runRouteUpdate(json_steps, profile) }
    }

    /**
     * If the empty profile differs from the last successful one, a toast names both. For example,
     * an empty "cycling" result after "driving" names "cycling" and "Car". If they match, the "try
     * a different profile" toast is shown instead. Both branches leave the map without a route
     * line.
     */
    private fun runRouteUpdate(json_steps: Boolean, profile: String) {
            // Remove any existing route line
            removeRoute()

            customProgressDialog?.dismissDialog()


            if (!json_steps && profile != lastSuccessfulProfile) {
                // Show toast to inform user
                val message = getString(
                    R.string.route_fallback_message,
                    profile,
                    getProfileDisplayName(lastSuccessfulProfile)
                )
                showToast(message)

                // Log fallback
                Log.i(TAG, "Falling back to last successful profile: $lastSuccessfulProfile")
            } else {
                // If this was already a fallback attempt or no previous route exists, show error
                updateActiveProfileUI(lastSuccessfulProfile)

                val message = getString(R.string.no_route_try_different, profile)
                showToast(message)
                Log.e(TAG, "onResponse: No routes available for $profile and no fallback available")
            }
    }

    /**
     * Both driving variants read "Car". Any other name is shown with its first character
     * title-cased, so "hiking" becomes "Hiking".
     */
    private fun getProfileDisplayName(profile: String): String {
        return when (profile) {
            "driving-traffic" -> "Car"
            "walking" -> "Walking"
            "cycling" -> "Bicycle"
            "driving" -> "Car"
            else -> profile.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
    }

    private fun updateActiveProfileUI(profile: String) {
        // Update UI components to reflect the active profile
        updateUI(profile)
    }

    /**
     * Posting through runOnUiThread lets callers on any thread use it; on the main thread the
     * toast is shown immediately.
     */
    private fun showToast(message: String) {
        runOnUiThread {
            showToastMessage(message)
        }
    }

    private fun showToastMessage(message: String) {
        Toast.makeText(this@DrawRouteScreen, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The ids match the ones drawRoutes adds. The layer is removed before the source because the
     * layer references it. The annotations are cleaned up only when a style is currently loaded.
     */
    private fun removeRoute() {
        val mapboxMap = binding.mapView.getMapboxMap()
        val style = mapboxMap.getStyle()

        style?.let {
            // Remove the route line layer if it exists
            if (it.styleLayerExists("layer-id")) {
                it.removeStyleLayer("layer-id")
            }
            // Remove the route line source if it exists
            if (it.styleSourceExists("source-id")) {
                it.removeStyleSource("source-id")
            }
            // Clean up all annotations to remove any location markers
            binding.mapView.annotations.cleanup()
        }
    }

    /**
     * Reads the distance of the first route only. Any stored unit other than exactly "Kilometers"
     * falls back to miles, and the label reads as the duration followed by the distance in
     * parentheses.
     */
    private fun updateDistanceText(formattedDuration: String) {
        val routes = Constants.mapBoxResponse!!.routes!![0]
        val distance = routes.distance!!
        val selectedDistance = if (UserDefault.getDistanceUnit(this@DrawRouteScreen) == "Kilometers") {
            UserDefault.convertToKilometers(distance)
        } else {
            UserDefault.convertToMiles(distance)
        }
        binding.tvDistance.text = "$formattedDuration ($selectedDistance)"
    }


    private fun showErrorMessage(message: String) {
        runOnUiThread {
            showErrorMessageOnUi(message)
        }
    }

    /**
     * Also dismisses the progress dialog, so an error shown from any path never leaves the spinner
     * up.
     */
    private fun showErrorMessageOnUi(message: String) {
        customProgressDialog?.dismissDialog()
        Toast.makeText(this@DrawRouteScreen, message, Toast.LENGTH_LONG).show()
    }

    private val onIndicatorBearingChangedListener = OnIndicatorBearingChangedListener {
        onIndicatorBearingChanged(it)
    }

    /**
     * Rotates the camera to each new puck heading while tracking is active.
     */
    private fun onIndicatorBearingChanged(bearing: Double) {
        binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().bearing(bearing).build())
    }

    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener {
        onIndicatorPositionChanged(it)
    }

    /**
     * Centers the camera on each new puck position. It also sets the gesture focal point to the
     * puck's screen pixel, so pinch and double-tap zoom keep the user in place.
     */
    private fun onIndicatorPositionChanged(point: Point) {
        binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().center(point).build())
        binding.mapView.gestures.focalPoint = binding.mapView.getMapboxMap().pixelForCoordinate(point)
    }

    /**
     * Called when a pan starts. It unregisters both indicator listeners and the move listener
     * itself, so after the first drag the camera no longer follows or rotates with the puck.
     */
    private fun onCameraTrackingDismissed() {
        val locationComponent = binding.mapView.location
        locationComponent.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        locationComponent.removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        binding.mapView.gestures.removeOnMoveListener(onMoveListener)
    }

    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(p0: MoveGestureDetector) {
            onCameraTrackingDismissed()
        }

        // Returning false leaves the move to the map's own panning.
        override fun onMove(p0: MoveGestureDetector): Boolean {
            return false
        }

        override fun onMoveEnd(p0: MoveGestureDetector) {}
    }


    /**
     * Stores the plugin in the field so updateLocationPuck can swap the image later. Until this
     * runs, the field is null and puck updates are skipped.
     */
    private fun initLocationComponent() {
        val locationComponentPlugin = binding.mapView.location
        this.locationComponentPlugin = locationComponentPlugin
        locationComponentPlugin.updateSettings { configureLocationComponent(this) }
        locationComponentPlugin.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        locationComponentPlugin.addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
    }

    /**
     * Enables the location component with the car icon as both bearing and shadow image. The scale
     * grows linearly with zoom, from 0.6 at zoom 0 to 1.0 at zoom 20. For example, zoom 10 gives
     * 0.8 and zoom 14 gives 0.6 + 0.4 × 14/20 = 0.88.
     */
    private fun configureLocationComponent(settings: LocationComponentSettings): Any = with(settings) {
            this.enabled = true
            this.locationPuck = LocationPuck2D(
                bearingImage = AppCompatResources.getDrawable(
                    this@DrawRouteScreen, R.drawable.carnavicon
                ),
                shadowImage = AppCompatResources.getDrawable(this@DrawRouteScreen, R.drawable.carnavicon),
                scaleExpression = interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.6)
                    }
                    stop {
                        literal(20.0)
                        literal(1.0)
                    }
                }.toJson()
            )
    }

    /**
     * Highlights one of the three buttons by UI profile name. Only "car", "cycle" and "walk"
     * change any view, so Mapbox names such as "driving", or the empty string from the layer menu,
     * leave the buttons as they were.
     */
    private fun updateUI(profile: String) {
        if (profile == "car") {
            binding.carLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.blue_round_corner, null
            )
            binding.carIcon.setImageResource(R.drawable.car)
            binding.cycleIcon.setImageResource(R.drawable.bike)
            binding.bikeLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.white_round_corners, null
            )
            binding.walkIcon.setImageResource(R.drawable.ic_walk)
            binding.walkLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.white_round_corners, null
            )
            binding.walkText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.textColor, null
                )
            )
        }

        if (profile == "cycle") {
            binding.carIcon.setImageResource(R.drawable.ic_car)

            binding.bikeLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.blue_round_corner, null
            )
            binding.cycleIcon.setImageResource(R.drawable.ic_bike_blue)

            binding.carLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.white_round_corners, null
            )

            binding.walkLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.white_round_corners, null
            )

            binding.cycleText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.textColor, null
                )
            )

            binding.walkIcon.setImageResource(R.drawable.ic_walk)
            binding.walkText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.textColor, null
                )
            )

        }

        if (profile == "walk") {
            binding.carIcon.setImageResource(R.drawable.ic_car)
            binding.carLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.white_round_corners, null
            )
            binding.cycleIcon.setImageResource(R.drawable.bike)
            binding.walkLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.blue_round_corner, null
            )
            binding.bikeLayout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.white_round_corners, null
            )

            binding.walkIcon.setImageResource(R.drawable.ic_walk_blue)
            binding.walkText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.textColor, null
                )
            )

        }

    }

    /**
     * Does nothing until initLocationComponent has stored the plugin. Names outside the three UI
     * profiles fall back to Mapbox's default puck icon.
     */
    private fun updateLocationPuck(profile: String) {
        // Only update once the location component plugin is set up
        locationComponentPlugin?.let { plugin ->

            // Pick the puck image for the profile
            val navigationDrawable = when (profile) {
                "car" -> AppCompatResources.getDrawable(
                    this@DrawRouteScreen,
                    R.drawable.carnavicon
                )
                "walk" -> AppCompatResources.getDrawable(
                    this@DrawRouteScreen,
                    R.drawable.walknavicon
                )
                "cycle" -> AppCompatResources.getDrawable(
                    this@DrawRouteScreen,
                    R.drawable.bikenavicon
                )
                else -> {
                    AppCompatResources.getDrawable(
                    this@DrawRouteScreen,
                    com.mapbox.maps.R.drawable.mapbox_user_puck_icon)
                }
            }

            plugin.updateSettings { applyLocationPuck(navigationDrawable, this) }
        }
    }

    /**
     * applyLocationPuck uses the same zoom-to-scale curve as configureLocationComponent, so
     * changing profile swaps the image without changing its size.
     */
    companion object {
        // The named forms the Java bridges call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun applyLocationPuck(navigationDrawable: Drawable?, settings: LocationComponentSettings): Any = with(settings) {
                locationPuck = LocationPuck2D(
                    bearingImage = navigationDrawable,
                    shadowImage = navigationDrawable,
                    scaleExpression = interpolate {
                        linear()
                        zoom()
                        stop {
                            literal(0.0)
                            literal(0.6)
                        }
                        stop {
                            literal(20.0)
                            literal(1.0)
                        }
                    }.toJson()
                )
            }
        @JvmStatic fun configureLocationComponent(screen: DrawRouteScreen, settings: LocationComponentSettings): Any = screen.configureLocationComponent(settings)
        @JvmStatic fun handleResultState(screen: DrawRouteScreen, state: ResultState<*>): Any = screen.handleResultState(state)
        @JvmStatic fun handleStyleLoaded(screen: DrawRouteScreen, style: Style) = screen.handleStyleLoaded(style)
        @JvmStatic fun handleBearingChanged(screen: DrawRouteScreen, bearing: Double) = screen.onIndicatorBearingChanged(bearing)
        @JvmStatic fun handlePositionChanged(screen: DrawRouteScreen, point: Point) = screen.onIndicatorPositionChanged(point)
        @JvmStatic fun onStartNavigationClicked(screen: DrawRouteScreen, view: View) = screen.onStartNavigationClicked()
        @JvmStatic fun onZoomInClicked(screen: DrawRouteScreen, view: View) = screen.onZoomInClicked()
        @JvmStatic fun onZoomOutClicked(screen: DrawRouteScreen, view: View) = screen.onZoomOutClicked()
        @JvmStatic fun showToastMessage(screen: DrawRouteScreen, message: String) = screen.showToastMessage(message)
        @JvmStatic fun showErrorToast(screen: DrawRouteScreen, message: String) = screen.showErrorMessageOnUi(message)
        @JvmStatic fun runRouteUpdate(screen: DrawRouteScreen, json_steps: Boolean, profile: String) = screen.runRouteUpdate(json_steps, profile)
        @JvmStatic fun onRouteProfileProcessed(screen: DrawRouteScreen, formattedDuration: String, profile: String) = screen.onRouteProfileProcessed(formattedDuration, profile)
        // The profile buttons and the GPS prompt's decline.
        @JvmStatic fun selectCarRoute(screen: DrawRouteScreen): Any = screen.onCarRouteClicked()
        @JvmStatic fun selectCycleRoute(screen: DrawRouteScreen): Any = screen.onCycleRouteClicked()
        @JvmStatic fun selectWalkRoute(screen: DrawRouteScreen): Any = screen.onWalkRouteClicked()
        /**
         * Finishing is the response to a declined GPS prompt from showsDialog.
         */
        @JvmStatic fun onGpsDenied(screen: DrawRouteScreen): Any = screen.finish()
    }


/**
 * Clears annotations, then loads the style. All drawing happens in the style callback, once the
 * style is usable. The color argument is a color resource id resolved through ContextCompat.
 */
private fun drawRoutes(response: MapboxResponse, styleUri: String, color: Int = R.color.colorPrimary, selectedProfile: String) {
    binding.mapView.annotations.cleanup()
    binding.mapView.getMapboxMap().loadStyleUri(styleUri) { style ->
        if (style.styleSourceExists("source-id")) {
            style.removeStyleLayer("layer-id")
            style.removeStyleSource("source-id")
        }
            val routeLineSource = GeoJsonSource.Builder("source-id")
                .featureCollection(
                    FeatureCollection.fromFeatures(
                        listOf(
                            Feature.fromGeometry(
                                LineString.fromLngLats(createFeatureList(response))
                            )
                        )
                    )
                )
                .build()
            style.addSource(routeLineSource)
            style.addLayer(
                LineLayer("layer-id", "source-id")
                    .lineWidth(7.0)
                    .lineCap(LineCap.ROUND)
                    .lineJoin(LineJoin.ROUND)
                    .lineColor(ContextCompat.getColor(applicationContext, color))
            )
        // Markers and the camera move follow the line. The dialog is dismissed last, once the
        // route is on screen.
        addRouteMarkers(selectedProfile)
        focusOnPoints(
            LatLng(originLatitude, originLongitude),
            LatLng(destinationLatitude, destinationLongitude)
        )
            customProgressDialog?.dismissDialog()


    }
}


    /**
     * A new annotation manager is created on each call. The cleanup in drawRoutes beforehand
     * removes earlier managers' markers, so one destination marker shows. The origin gets no
     * marker, since the puck marks it.
     */
    private fun addRouteMarkers(selectedProfile: String) {
        val annotationApi = binding.mapView.annotations
        updateUI(selectedProfile);

        val pointAnnotationManager = annotationApi.createPointAnnotationManager(binding.mapView)


        // Add destination marker
        val destinationMarker = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(destinationLongitude, destinationLatitude))
            .withIconImage(drawableToBitmap(AppCompatResources.getDrawable(this, R.drawable.ic_marker)!!))
        pointAnnotationManager.create(destinationMarker)
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB_8888
     * bitmap at its intrinsic size, and a size of -1 or 0 becomes 1, giving a 1×1 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1,
            if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }


    /**
     * Each GeoJSON coordinate pair is ordered longitude, latitude. For example, [77.59, 12.97]
     * becomes a Point with longitude 77.59 and latitude 12.97. Null routes or a null geometry
     * throw NullPointerException.
     */
    private fun createFeatureList(response: MapboxResponse): List<Point> {
        val featureList: MutableList<Point> = ArrayList()
        for (i in 0 until response.routes?.get(0)?.geometry!!.coordinates.size) {
            featureList.add(
                Point.fromLngLat(
                    response.routes!![0]?.geometry!!.coordinates[i][0].toDouble(),
                    response.routes!![0]?.geometry!!.coordinates[i][1].toDouble()
                )
            )
        }
        return featureList
    }


    /**
     * The camera target comes from startLatLng alone. EdgeInsets is ordered top, left, bottom,
     * right, so 250 px of padding is reserved above and below and 10 px at each side, and the
     * flight at zoom 11 takes 4000 ms.
     */
    private fun focusOnPoints(startLatLng: LatLng, endLatLng: LatLng) {
        val originPoint = Point.fromLngLat(startLatLng.longitude, startLatLng.latitude)
        val cameraOptions = CameraOptions.Builder()
            .padding(EdgeInsets(250.0, 10.0, 250.0, 10.0))
            .zoom(11.0)
            .center(originPoint)  // Start centered on origin
            .build()

        val mapAnimationOptions = MapAnimationOptions.Builder()
            .duration(4000)
            .build()
        binding.mapView.getMapboxMap().flyTo(cameraOptions, mapAnimationOptions)
    }

    /**
     * Starts with routeProfile, then appends the shared query asking for alternatives, GeoJSON
     * geometry, full overview and steps. Extra parameters follow only for the four known profile
     * keys, so any other profile string gets none. The access token is appended last.
     */
    private fun buildUrlParameters(
        routeProfile: String,
        profile: String,
    ): StringBuilder {
        val urlParams = StringBuilder(routeProfile)

        val profileParameters = mapOf(
            "driving-traffic" to "&banner_instructions=true&roundabout_exits=true&voice_instructions=true&voice_units=imperial&depart_at=2023-07-17T11%3A40",
            "cycling" to "&banner_instructions=true&roundabout_exits=true&voice_instructions=true&voice_units=imperial&continue_straight=true",
            "walking" to "&continue_straight=true",
            "driving" to "&banner_instructions=true&roundabout_exits=true&voice_instructions=true&voice_units=imperial&depart_at=2023-07-17T11%3A40"
        )
        urlParams.append("?alternatives=true&geometries=geojson&language=en&overview=full&steps=true")

        profileParameters[profile]?.let { urlParams.append(it) }

        urlParams.append("&access_token=${"YOUR_MAPBOX_ACCESS_TOKEN"}")

        return urlParams
    }

}
