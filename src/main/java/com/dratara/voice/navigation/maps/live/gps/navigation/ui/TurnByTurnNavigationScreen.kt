/*
 * Runs turn-by-turn navigation on a Mapbox map. It takes the route already fetched into
 * Constants.mapBoxResponse and draws it as a line with a destination marker, then follows fused
 * location fixes. Each fix moves the camera and advances the step banner and voice announcements
 * from step end points. A background coroutine then subtracts distance travelled, checks arrival
 * within 20 m, and requests a new route when every route point is farther than
 * DEVIATION_THRESHOLD. A 5-second handler loop trims the drawn line to the part ahead of the
 * nearest route point. State such as currentLat/currentLng, featureList, stepsList and the voice
 * cursor is shared in plain fields between the main thread, IO coroutines and the OkHttp callback.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.StepAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.isNetworkAvailable
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models.Route
import com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models.Steps
import com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models.VoiceInstructions
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityTurnByTurnNavigationBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GPSCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GPSManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StepInstruction
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.NavigationExitDialog
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.isGpsEnabled
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.location
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Activity that is also the GPSCallback for GPSManager; onGPSUpdate receives speed fixes
 * separately from the fused location stream that drives navigation.
 */
class TurnByTurnNavigationScreen : AppCompatActivity(), GPSCallback {

    val TAG = "TurnByTurnNavigationScreen"
    /**
     * Last GPS speed in m/s and its km/h form, both rounded to one decimal in onGPSUpdate.
     */
    private var currentSpeed: Double = 0.0
    private var kmphSpeed: Double = 0.0
    /**
     * Index in stepsList of the step whose end point the user last reached; updateBanner acts only
     * when the matched step differs from it, and a reroute resets it to 0.
     */
    var lastStepPosition: Int = 0
    /**
     * Route point nearest the user, set to the first point by draw and by rerouting, then updated
     * by coveredLayer.
     */
    var nearestPoint: Point? = null
    /**
     * Whole-route duration in milliseconds, from the route's duration in seconds times 1000.
     */
    var totalDuration: Long = 0
    /**
     * Route length in meters at the start of the current route; updateDistanceAndTime scales
     * totalDuration by remainingDistance over this value.
     */
    var initialDistance: Double = 0.0
    var remainingDistance: Double = 0.0
    /**
     * Running sum of distances between consecutive location samples, kept across reroutes.
     */
    @JvmField var traveledDistance: Double = 0.0
    private lateinit var mapView: MapView
    /**
     * Route polyline as drawn. Index 0 is the user position at the moment draw or a reroute built
     * it, followed by the route geometry. It is cleared and refilled on the main thread.
     */
    val featureList = arrayListOf<Point>()
    /**
     * Destination from the intent extras, 0.0 when the extra is absent.
     */
    var destinationLatitude: Double = 0.0
    var destinationLongitude: Double = 0.0
    var currentLat = "0.0"
    var currentLng = "0.0"
    /**
     * Position of the fix most recently handled by onLocationUpdated.
     */
    private var startLat = "0.0"
    private var startLng = "0.0"
    lateinit var textToSpeech: TextToSpeech
    private var speed: Double = 0.0
    /**
     * Index into featureList of the nearest point; -1 until draw sets it.
     */
    var lastNearbyPointPosition = -1
    /**
     * Steps of the first leg of the active route, searched on each fix by updateBanner.
     */
    var stepsList = arrayListOf<Steps>()
    /**
     * Point where the current step's voice list started; updateBanner speaks the next announcement
     * while the user stays within radius of this point.
     */
    private var latVoice = 0.0
    private var lngVoice = 0.0
    var isMute = false
    var currentStyle: Style? = null
    /**
     * Announcements of the current step, walked by voiceLastIndex.
     */
    private var voiceInstructionsList = arrayListOf<VoiceInstructions>()
    private var voiceLastIndex = 0
    /**
     * Style chosen in the layers menu.
     */
    private var selectedLayer = "mapbox://styles/mapbox/streets-v11"
    val layerIdCovered = "layer-id-covered"
    val sourceIdCovered = "source-id-covered"
    /**
     * Source and line layer that hold the drawn route; updateRouteOnMap recreates both when a
     * newly loaded style lacks them.
     */
    private val layerIdToCover: String = "layer-id-to-cover"
    private val sourceIdToCover: String = "source-id-to-cover"
    /**
     * Main-looper handler that drives the repeating coveredLayer task through runnable.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable
    private val repeatPeriod: Long = 5000
    private lateinit var locationComponentPlugin: LocationComponentPlugin
    /**
     * Intent extra selectedProfile, defaulting to car. It must be set before updateLocationPuck
     * runs and before the map style callbacks read it.
     */
    private lateinit var selectedProfile: String
    /**
     * Routing profile, replaced in mapStyleSetting by the intent's profile extra when present.
     */
    private var profile = "driving"
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    private var locationManager: LocationManager? = null
    lateinit var binding: ActivityTurnByTurnNavigationBinding
    private var gpsManager: GPSManager? = null
    /**
     * Previous sample for getTraveledDistance; null until its first call, so the first call adds
     * nothing.
     */
    private var lastKnownLocation: Location? = null
    /**
     * Set while a reroute request is in flight so later fixes do not start another; every exit of
     * drawRouteFromCurrentLocation clears it.
     */
    var isDeviating = false
    /**
     * Distance from the nearest route point that triggers a reroute.
     */
    val DEVIATION_THRESHOLD = 20.0 // meters
    /**
     * Set by callAPI once it has started loading the route style; while false, each fix calls
     * onLocationUpdated, which calls callAPI.
     */
    var isRouteDrawn = false
    /**
     * Created on the first draw and reused, so each redraw replaces the single destination marker.
     */
    private var destinationAnnotationManager: PointAnnotationManager? = null
    /**
     * Serialises the per-fix IO work so two fixes never update traveledDistance and
     * remainingDistance at the same time.
     */
    private val locationMutex = Mutex()


    /**
     * Rotates the camera to the puck's bearing while attached; attached in onMapReadyStyleLoaded
     * and again after each drag ends.
     */
    private val onIndicatorBearingChangedListener = OnIndicatorBearingChangedListener { bearing -> handleBearingChanged(bearing) }

    /**
     * Only the bearing is set, so centre and zoom stay as they are.
     */
    private fun handleBearingChanged(bearing: Double) {
        mapView.getMapboxMap().setCamera(
            CameraOptions.Builder()
                .bearing(bearing)
                .build(),
        )
    }
    /**
     * Keeps the camera centred on the puck; in this class it is attached only by onRecenterClick
     * and removed when a drag begins.
     */
    private val onIndicatorPositionChangedListener =
        OnIndicatorPositionChangedListener { LatLng -> handlePositionChanged(LatLng) }

    private fun handlePositionChanged(LatLng: Point) {
            mapView.getMapboxMap().setCamera(
                CameraOptions.Builder()
                    .center(LatLng)
                    .build(),
            )
            // Moves the gesture focal point to the puck so zoom and rotate gestures pivot on it.
            mapView.gestures.focalPoint = mapView.getMapboxMap().pixelForCoordinate(LatLng)
            // The puck position also feeds currentLat/currentLng, which the trim loop, the step
            // checks and the arrival check read.
            currentLat = LatLng.latitude().toString()
            currentLng = LatLng.longitude().toString()
        }

    /**
     * A drag ends camera following: both indicator listeners are removed when it begins, and only
     * bearing following returns when it ends. Centring comes back only through onRecenterClick.
     */
    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            onCameraTrackingDismissed()
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            // Returning false leaves the map to pan with the gesture.
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
            mapView.location
                .addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        }
    }

    /**
     * Loads the first route's first leg from Constants.mapBoxResponse into stepsList, the distance
     * fields and the step list, then loads the streets style whose callback draws the route. An
     * empty routes or legs list makes get(0) throw. The catch prints it, isRouteDrawn stays false,
     * and the next fix calls this again.
     */
    private fun callAPI() {
        try {
            stepsList =
                Constants.mapBoxResponse?.routes?.get(0)?.legs?.get(0)?.steps
                    ?: arrayListOf()

            initialDistance = Constants.mapBoxResponse?.routes?.get(0)?.distance ?: 0.0
            remainingDistance = initialDistance
            // Duration is in seconds and truncated before scaling: 754.6 s becomes 754000 ms.
            totalDuration =
                Constants.mapBoxResponse?.routes?.get(0)?.duration?.let { it.toLong() * 1000 } ?: 0L

            updateDistanceAndTime(remainingDistance, totalDuration)

            // Only steps with a first voice announcement enter the list; a step without one is
            // dropped rather than shown blank.
            val instructions = stepsList.mapNotNull { step ->
                val text = step.voiceInstructions?.getOrNull(0)?.announcement
                if (text != null) {
                    StepInstruction(
                        announcement = text,
                        modifier = step.bannerInstructions?.getOrNull(0)?.primary?.modifier,
                        distance = step.distance ?: 0.0
                    )
                } else {
                    null
                }
            }

            // The list is set right away and again each time the turn icon is tapped; draw
            // replaces this tap handler with its own list when the route has geometry.
            runOnUiThread {
                showSteps(instructions)
                binding.ivType.setOnClickListener {
                    showSteps(instructions)
                }
            }

            binding.mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11") { style -> onRouteStyleLoaded(style) }

            // Set before the style callback runs, so later fixes do not call this again while the
            // style loads.
            isRouteDrawn = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Style callback of callAPI: records the style for updateRouteOnMap and draws the route into
     * it.
     */
    private fun onRouteStyleLoaded(style: Style) {
                currentStyle = style
                draw("mapbox://styles/mapbox/streets-v11")
    }


    /**
     * Wires the banner, mute, finish, recenter, zoom and layers controls; finish and recenter go
     * through TurnByTurnClickListener instances.
     */
    private fun clickListeners() {
        binding.bannerNavigationLayout.setOnClickListener { onBannerClick(it) }
        binding.ivVolume.setOnClickListener { onVolumeClick(it) }
        binding.ivFinish.setOnClickListener(TurnByTurnClickListener(this, binding, 1))
        binding.ivRecenterNav.setOnClickListener(TurnByTurnClickListener(this, binding, 0))
        binding.plusicon.setOnClickListener { onZoomInClick(it) }
        binding.minusicon.setOnClickListener { onZoomOutClick(it) }
        binding.ivLayersExp.setOnClickListener { view -> onLayersClick(view) }
    }

    /**
     * Toggles the step list between shown and hidden.
     */
    private fun onBannerClick(view: View) {
            FirebaseEventHelper.logEvent(this, "TurnByTurn_Instruction_Clicked")
            binding.recyclerViewSteps.visibility =
                if (binding.recyclerViewSteps.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    /**
     * Flips isMute. Muting also stops speech in progress; unmuting does not replay what was
     * missed.
     */
    private fun onVolumeClick(view: View) {
            if (isMute) {
                FirebaseEventHelper.logEvent(this, "TurnByTurn_Activity_Volume_Enabled")
                isMute = false
                binding.ivVolume.setImageResource(R.drawable.ic_volume)

            } else {
                FirebaseEventHelper.logEvent(this, "TurnByTurn_Activity_Volume_Off")
                isMute = true
                if (::textToSpeech.isInitialized) {
                    textToSpeech.stop()
                }
                binding.ivVolume.setImageResource(R.drawable.ic_volume_off)
            }
        }

    /**
     * Asks for confirmation through showCancelDialog before leaving.
     */
    private fun onStopNavigationClick(view: View) {
            showCancelDialog()
            FirebaseEventHelper.logEvent(this, "TurnByTurn_Navigation_Canceled")

        }

    /** After a drag stopped the camera following the puck, the recenter button resumes it. */
    private fun onRecenterClick(view: View) {
        mapView.location.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    /**
     * Steps the zoom up by one level while the current zoom is below 22.
     */
    private fun onZoomInClick(view: View) {
            FirebaseEventHelper.logEvent(this, "TurnByTurn_Activity_MapZoom")

            val cameraState = binding.mapView.getMapboxMap().cameraState
            val newZoom = cameraState.zoom

            if (newZoom < 22) {
                binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().zoom(newZoom + 1).build())
            }
        }

    /**
     * Steps the zoom down by one level while the current zoom is above 0.
     */
    private fun onZoomOutClick(view: View) {
            FirebaseEventHelper.logEvent(this, "TurnByTurn_Activity_MapZoomOut")

            val cameraState = binding.mapView.getMapboxMap().cameraState
            val newZoom = cameraState.zoom

            if (newZoom > 0) {
                binding.mapView.getMapboxMap().setCamera(CameraOptions.Builder().zoom(newZoom - 1).build())
            }
        }


    /**
     * Opens the layers menu. Each menu id maps to a style URI and an analytics event name. An id
     * found in both maps loads that style and consumes the click; any other id returns false.
     */
    private fun onLayersClick(view: View) {
            FirebaseEventHelper.logEvent(this, "TurnByTurn_Map_Layer_Clicked")

            val styleMap = mapOf(
                R.id.mapbox_street to "mapbox://styles/mapbox/streets-v11",
                R.id.traffic_day to "mapbox://styles/mapbox/traffic-day-v2",
                R.id.TRAFFIC_NIGHT to "mapbox://styles/mapbox/traffic-night-v2",
                R.id.SATELLITE to "mapbox://styles/mapbox/satellite-v9",
                R.id.SATELLITE_STREETS to "mapbox://styles/mapbox/satellite-streets-v11",
                R.id.DARK to "mapbox://styles/mapbox/dark-v10",
                R.id.LIGHT to "mapbox://styles/mapbox/light-v10"
            )

            val eventMap = mapOf(
                R.id.mapbox_street to "Explore_Style_Streets",
                R.id.traffic_day to "Explore_Style_Traffic_day",
                R.id.TRAFFIC_NIGHT to "Explore_Style_Traffic_night",
                R.id.SATELLITE to "Explore_Style_Satellite",
                R.id.SATELLITE_STREETS to "Explore_Style_Satellite_Streets",
                R.id.DARK to "Explore_Style_Dark",
                R.id.LIGHT to "Explore_Style_Light"
            )

            val popupMenu = PopupMenu(this, view).apply {
                menuInflater.inflate(R.menu.layers_menu_items, menu)
                setOnMenuItemClickListener { item ->
                    val selectedStyle = styleMap[item.itemId]
                    val eventName = eventMap[item.itemId]

                    if (selectedStyle != null && eventName != null) {
                        selectedLayer = selectedStyle
                        // Loading a style replaces the old one along with its route layer, so
                        // onStyleLoadedWithStrings has to redraw the route into the new one.
                        binding.mapView.getMapboxMap().loadStyleUri(selectedStyle) { style -> onStyleLoadedWithStrings(selectedStyle, eventName, style) }
                        true
                    } else false
                }
            }

            popupMenu.show()
        }

    /**
     * Style callback for a layer change: logs the choice, resets the puck, and redraws the route
     * and marker. draw runs last, so the navigation puck it sets is the one left on the map.
     */
    private fun onStyleLoadedWithStrings(selectedStyle: String, eventName: String, style: Style) {
                            currentStyle = style

                            FirebaseEventHelper.logEvent(
                                this@TurnByTurnNavigationScreen,
                                eventName,
                                bundleOf("Selected_Layer" to eventName.removePrefix(""))
                            )

                            updateLocationPuck(selectedProfile)
                            draw(eventName)
    }

    /**
     * Runs on IO every repeatPeriod. It finds the featureList point nearest to the last reported
     * position and redraws the route from that point on, so the part already passed disappears. It
     * also sets nearestPoint.
     */
    private fun coveredLayer() {

        // Works on a snapshot taken on the main thread, because featureList is cleared and refilled
        // there by draw and by rerouting while this loop runs.
        val tempList = featureList.toList()
        lifecycleScope.launch(Dispatchers.IO) {

            // Nothing to trim without a loaded route or points.
            if (Constants.mapBoxResponse == null || tempList.isEmpty()) return@launch
            // -1 marks "no distance yet", so the first point always becomes the candidate; the
            // strict comparison keeps the earlier index on ties.
            var minDistance = -1.0
            var pointPosition = 0
            var closestPoint: Point? = null
            for ((index, point) in tempList.withIndex()) {
                val currentLocation = Location("current").apply {
                    latitude = currentLat.toDouble()
                    longitude = currentLng.toDouble()
                }

                val pointLocation = Location("point").apply {
                    latitude = point.latitude()
                    longitude = point.longitude()
                }

                // distanceTo gives the distance in meters between the two points.
                val distance = currentLocation.distanceTo(pointLocation).toDouble()
                if (minDistance == -1.0 || distance < minDistance) {
                    minDistance = distance
                    closestPoint = point
                    pointPosition = index
                }
            }

            withContext(Dispatchers.Main) {
                // Keep only the part of the route that is still ahead of the user
                nearestPoint = closestPoint
                lastNearbyPointPosition = pointPosition
                // The subList starts at the nearest index. With 200 points and the nearest at
                // index 37, the line keeps the 163 points from 37 to 199, still ending at the last
                // route point.
                updateRouteOnMap(tempList.subList(pointPosition, tempList.size))
            }
        }

    }

    /**
     * Rebuilds the route line, banner, step list, destination marker, camera and navigation puck
     * from Constants.mapBoxResponse and the current position. It needs currentStyle set, because
     * updateRouteOnMap returns early without it.
     */
    private fun draw(eventName: String) {

        // Cleared first so a redraw after a style change does not append a second copy of the
        // route.
        featureList.clear()

        //adding current location into route
        featureList.add(Point.fromLngLat(currentLng.toDouble(), currentLat.toDouble()))

        val coordinates = Constants.mapBoxResponse?.routes?.get(0)?.geometry?.coordinates
        if (!coordinates.isNullOrEmpty()) {
            // Directions geometry coordinates are [longitude, latitude] pairs, matching the order
            // of Point.fromLngLat.
            for (points in coordinates) {
                val latLngPoint = Point.fromLngLat(points[0], points[1])
                featureList.add(latLngPoint)
            }

            // Drawing starts from the user, so the first point counts as nearest until
            // coveredLayer runs.
            nearestPoint = featureList[0]
            lastNearbyPointPosition = 0

            updateRouteOnMap(featureList)


            //banner instruction
            val firstStep = Constants.mapBoxResponse?.routes?.get(0)?.legs?.get(0)?.steps?.getOrNull(0)
            val firstAnnouncement = firstStep?.voiceInstructions?.getOrNull(0)?.announcement
            val firstModifier = firstStep?.bannerInstructions?.getOrNull(0)?.primary?.modifier

            // Shows and speaks the first step's first announcement, with its maneuver icon.
            updateNavigationInstruction(firstAnnouncement, firstModifier)

            val instructions = Constants.mapBoxResponse?.routes?.get(0)?.legs?.get(0)?.steps?.mapNotNull { step ->
                val text = step.voiceInstructions?.getOrNull(0)?.announcement
                if (text != null) {
                    StepInstruction(
                        announcement = text,
                        modifier = step.bannerInstructions?.getOrNull(0)?.primary?.modifier,
                        distance = step.distance ?: 0.0
                    )
                } else {
                    null
                }
            } ?: emptyList()

            // Runs the step check once right away instead of waiting for the next fix.
            updateBanner()

            // Replaces callAPI's tap handler with this list, built from the same steps.
            binding.ivType.setOnClickListener {
                showSteps(instructions)
            }

        }

        // Reuses the manager created on the first draw; deleteAll then removes the old marker so
        // only the current destination shows.
        val pointAnnotationManager = destinationAnnotationManager
            ?: mapView.annotations.createPointAnnotationManager(mapView).also { destinationAnnotationManager = it }
        pointAnnotationManager.deleteAll()

        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(Point.fromLngLat(destinationLongitude, destinationLatitude))

        // Converted because point annotations take a Bitmap icon.
        val drawable2Bitmap = ResourcesCompat.getDrawable(resources, R.drawable.ic_marker, null)?.let {
            drawableToBitmap(it)
        }
        pointAnnotationManager.create(pointAnnotationOptions.withIconImage(drawable2Bitmap!!))

        // Set the two points between which you want to zoom in
        val firstPoint = LatLng(Constants.currentLatitude, Constants.currentLongitude)
        val secondPoint = LatLng(destinationLatitude, destinationLongitude)

        // Call the method to focus on the two points
        focusOnPoints(firstPoint, secondPoint)


        //Location Puck
        locationComponentPlugin = mapView.location

        // All four branches, including the default, give the same drawable, so the profile does
        // not change this puck.
        val iconResId =
            when (selectedProfile) {
                "car" -> R.drawable.locationpuckthree
                "walk" -> R.drawable.locationpuckthree
                "cycle" -> R.drawable.locationpuckthree
                else -> R.drawable.locationpuckthree
            }

        val drawable = AppCompatResources.getDrawable(this, iconResId)
        locationComponentPlugin.updateSettings { applyNavigationPuck(drawable, this) }
    }

    /**
     * Fetches a new route from the given origin to the destination and replaces the drawn route,
     * banner, steps, remaining distance and duration. The URL always uses the driving profile;
     * lastKnownBearing is only logged. Coordinates go lng,lat as the Directions API expects.
     */
    fun drawRouteFromCurrentLocation(lastKnownBearing: Float, origin: LatLng, destination: LatLng) {
        Log.d(TAG, "navdeviation: Requesting new route lastKnownBearing: $lastKnownBearing")
        val originCoordinates = "${origin.longitude},${origin.latitude}"
        val destinationCoordinates = "${destination.longitude},${destination.latitude}"
        val accessToken = getString(R.string.mapbox_access_token)
        // alternatives=true may return several routes; only routes[0] is used below.
        val baseUrl = Constants.directionsBaseUrl + "/directions/v5/mapbox/driving/" + originCoordinates + ";" +
            destinationCoordinates +
            "?geometries=geojson&overview=full&steps=true&banner_instructions=true&voice_instructions=true&alternatives=true&access_token="
        val url = baseUrl + accessToken
        // The access token is left out of the log
        Log.d(TAG, "drawRouteFromCurrentLocation: url : $baseUrl")

        // The enqueue callback runs off the main thread, so map and view changes below go through
        // runOnUiThread.
        OkHttpClient().newCall(Request.Builder().url(url).build())
            .enqueue(object : Callback {
                // A network failure clears isDeviating, letting the next off-route fix try again.
                override fun onFailure(call: Call, e: IOException) {
                    Log.e(TAG, "drawRouteFromCurrentLocation: ${e.message}")
                    isDeviating = false
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val body = response.body?.string()
                        val routes = body?.let { JSONObject(it).optJSONArray("routes") }
                        // A missing body or an empty routes array ends here, and unparsable JSON
                        // ends in the catch. Both leave the old route in place with isDeviating
                        // cleared.
                        if (routes == null || routes.length() == 0) {
                            isDeviating = false
                            return
                        }
                        val route = routes.getJSONObject(0)
                        val coordinates = route.getJSONObject("geometry").getJSONArray("coordinates")
                        // The origin goes first, as draw puts the user position first, so the line
                        // connects the user to the new route.
                        val points = arrayListOf(Point.fromLngLat(origin.longitude, origin.latitude))
                        for (i in 0 until coordinates.length()) {
                            val coordinate = coordinates.getJSONArray(i)
                            points.add(Point.fromLngLat(coordinate.getDouble(0), coordinate.getDouble(1)))
                        }
                        val firstStep = route.optJSONArray("legs")?.optJSONObject(0)
                            ?.optJSONArray("steps")?.optJSONObject(0)
                        // Banner text and icon come from the JSON parsers and their fallbacks, not
                        // from the Gson model.
                        val instruction = firstStep?.let { parseInstructionFromStep(it) }
                        val modifier = firstStep?.let { parseModifierFromStep(it) }
                        // Its steps, distance and duration replace the old route's, as callAPI
                        // loads them for the first route.
                        val newRoute = Gson().fromJson(route.toString(), Route::class.java)

                        // All route state is swapped in one main-thread block. Both featureList
                        // snapshots are also taken on the main thread, so each sees either the old
                        // route or the new one.
                        runOnUiThread {
                            featureList.clear()
                            featureList.addAll(points)
                            // nearestPoint is the reroute start until coveredLayer runs again.
                            nearestPoint = points[0]
                            lastNearbyPointPosition = 0
                            updateRouteOnMap(featureList)
                            updateNavigationInstruction(instruction, modifier)
                            stepsList = newRoute.legs?.getOrNull(0)?.steps ?: arrayListOf()
                            lastStepPosition = 0
                            // The first step's voice list starts here, as updateBanner starts a step's.
                            voiceInstructionsList = stepsList.getOrNull(0)?.voiceInstructions ?: arrayListOf()
                            voiceLastIndex = 0
                            // The voice anchor moves to the reroute origin, so updateBanner speaks
                            // the next announcements while the user is near it.
                            latVoice = origin.latitude
                            lngVoice = origin.longitude
                            initialDistance = newRoute.distance ?: 0.0
                            remainingDistance = initialDistance
                            totalDuration = newRoute.duration?.let { it.toLong() * 1000 } ?: 0L
                            updateDistanceAndTime(remainingDistance, totalDuration)
                            // Cleared last, once the new route is in place.
                            isDeviating = false
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "drawRouteFromCurrentLocation: ${e.message}")
                        isDeviating = false
                    }
                }
            })
    }

    /**
     * Returns a BitmapDrawable's own bitmap. Anything else is drawn into a new ARGB_8888 bitmap at
     * its intrinsic size, using 1 px for a side that reports no size (-1).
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
     * Flies the camera to firstPoint at zoom 12; the padding is equal on opposite sides, so the
     * point stays in the middle of the view.
     */
    private fun focusOnPoints(firstPoint: LatLng, secondPoint: LatLng) {

        // Creating camera options with the desired center position and padding
        val cameraOptions = CameraOptions.Builder()
            .padding(
                EdgeInsets(
                    150.0, // Top padding in pixels
                    10.0, // Left padding in pixels
                    150.0, // Bottom padding in pixels
                    10.0,  // Right padding in pixels
                ),
            )
            .zoom(12.0)
            .center(Point.fromLngLat(firstPoint.longitude, firstPoint.latitude)) // Center the camera on the first point
            .build()

        // Animating the camera to the calculated position
        mapView.getMapboxMap().flyTo(cameraOptions)
    }

    /**
     * Builds a Location from the string fields, using 0.0 for text that does not parse. The
     * provider name only labels the object, and a Location is always returned.
     */
    private fun getCurrentLocation(): Location? {
        // Extract location from `currentLat` and `currentLng`
        val lat = currentLat.toDoubleOrNull() ?: 0.0
        val lng = currentLng.toDoubleOrNull() ?: 0.0
        return Location("dummyprovider").apply {
            latitude = lat
            longitude = lng
        }
    }

    /**
     * Starts the location flow. The last known fix can start the route at once, then high-accuracy
     * updates every 100 ms drive the camera, banner, distance, arrival and rerouting. Nothing
     * happens when neither location permission is granted.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocationLatLong(fusedLocationProviderClient: FusedLocationProviderClient?) {
        val hasFineLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (hasFineLocationPermission || hasCoarseLocationPermission) {
            // The last known fix may be null; onLocationUpdated ignores null.
            fusedLocationProviderClient?.lastLocation?.addOnSuccessListener { location: Location? -> onLocationUpdated(location) }

            val locationRequest = LocationRequest().apply {
                interval = 100
                fastestInterval = 100
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    try {

                        // lastLocation!! throws on a result without a fix; the catch below
                        // swallows it and skips this update.
                        currentLat = locationResult.lastLocation!!.latitude.toString()
                        currentLng = locationResult.lastLocation!!.longitude.toString()

                        // Until callAPI has run, each fix goes through onLocationUpdated, which
                        // starts it.
                        if (!isRouteDrawn) {
                            onLocationUpdated(locationResult.lastLocation)
                        }


                        // requestLocationUpdates gets a null looper from onCreate's thread, so
                        // this callback and these view updates run on the main thread.
                        updateCamera(mapView)

                        updateBanner()

                        // Distance, arrival and deviation checks run off the main thread, one fix at
                        // a time. UI work inside them goes through runOnUiThread.
                        val routePoints = featureList.toList()
                        lifecycleScope.launch(Dispatchers.IO) {
                            locationMutex.withLock {
                                // Inside withLock, return@launch leaves the coroutine and releases
                                // the lock.
                                val location = locationResult.lastLocation ?: return@launch

                                // Subtracts the distance moved since the previous sample from
                                // remainingDistance.
                                getTraveledDistance()
                                updateDistanceAndTime(remainingDistance, totalDuration)

                                // Arrival ends this fix's work before any reroute is considered.
                                if (hasReachedDestination()) {
                                    onDestinationReached()
                                    return@launch
                                }

                                // Request a new route when the user leaves the current one. The
                                // distance is measured on every fix to the nearest route point, not
                                // to the nearest point of the line between route points.
                                val distanceToRoute = routePoints.minOfOrNull { routePoint ->
                                    location.distanceTo(Location("route").apply {
                                        latitude = routePoint.latitude()
                                        longitude = routePoint.longitude()
                                    })
                                }
                                // Example: a nearest route point 35 m away is over the 20 m
                                // threshold, so a reroute starts unless one is already in flight;
                                // at 15 m nothing happens.
                                if (distanceToRoute != null && !isDeviating && distanceToRoute > DEVIATION_THRESHOLD) {
                                    isDeviating = true
                                    drawRouteFromCurrentLocation(
                                        location.bearing,
                                        LatLng(location.latitude, location.longitude),
                                        LatLng(destinationLatitude, destinationLongitude)
                                    )
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The callback is kept in locationCallback so onDestroy can remove it.
            fusedLocationProviderClient!!.requestLocationUpdates(locationRequest, locationCallback!!, null)
        }
    }

    /**
     * Records a fix as the start position and in Constants, then fetches the route through callAPI
     * while none is drawn.
     */
    private fun onLocationUpdated(location: Location?) {
                if (location != null) {
                    currentLat = location.latitude.toString()
                    currentLng = location.longitude.toString()
                    startLat = currentLat
                    startLng = currentLng
                    Constants.currentLatitude = location.latitude
                    Constants.currentLongitude = location.longitude


                    if (isRouteDrawn == false) {
                        callAPI()
                    }

                }
    }

    /**
     * Maps a maneuver modifier, ignoring case, to a turn icon. All three u-turn forms share the
     * right u-turn icon, while roundabout and any unknown value fall back to straight.
     */
    fun getDrawableForModifier(modifier: String): Int {
        return when (modifier.lowercase()) {
            "straight" -> R.drawable.straight_black
            "left" -> R.drawable.left_black
            "right" -> R.drawable.right_black
            "uturn right" -> R.drawable.baseline_u_turn_right_24
            "uturn" -> R.drawable.baseline_u_turn_right_24
            "uturn left" -> R.drawable.baseline_u_turn_right_24
            "sharp right" -> R.drawable.sharp_right_black
            "sharp left" -> R.drawable.sharp_left_black
            "slight left" -> R.drawable.slight_left_black
            "slight right" -> R.drawable.slight_right
            "roundabout" -> R.drawable.straight_black
            else -> R.drawable.straight_black // Default
        }
    }

    /**
     * Adds the straight-line distance since the previous call to traveledDistance and takes it off
     * remainingDistance, never going below 0: with 30 m remaining and 45 m moved, remaining
     * becomes 0. Each call advances lastKnownLocation, so it is meant to run once per fix.
     */
    fun getTraveledDistance(): Double {
        val currentLocation = getCurrentLocation()
        if (currentLocation != null) {
            lastKnownLocation?.let { lastLocation ->
                val segmentDistance = lastLocation.distanceTo(currentLocation).toDouble()
                traveledDistance += segmentDistance
                remainingDistance = max(0.0, remainingDistance - segmentDistance)
            }
        }
        lastKnownLocation = currentLocation
        return traveledDistance
    }

    /**
     * True under 20 m straight-line distance from the destination; this radius is fixed here,
     * separate from DEVIATION_THRESHOLD.
     */
    fun hasReachedDestination(): Boolean {
        // Calculate current location
        val currentLocation = Location("current").apply {
            latitude = currentLat.toDouble()
            longitude = currentLng.toDouble()
        }

        // Create destination location object
        val destinationLocation = Location("destination").apply {
            latitude = destinationLatitude
            longitude = destinationLongitude
        }

        // Calculate distance to destination in meters
        val distance = currentLocation.distanceTo(destinationLocation)

        // Return true if within 20 meters of destination
        return distance < 20
    }


    /**
     * Loads the banner ad into bannerLayout; loading and failure are logged, and a failure hides
     * the container.
     */
    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdLoaded() {
                    val extraParam = bundleOf("Activity" to "TurnbyTurn Activity")
                    FirebaseEventHelper.logEvent(
                        this@TurnByTurnNavigationScreen,
                        "TurnbyTurn_banner_load",
                        extraParam,
                    )
                }

                override fun onAdFailed() {
                    val extraParam = bundleOf("Activity" to "TurnbyTurn Activity")
                    FirebaseEventHelper.logEvent(
                        this@TurnByTurnNavigationScreen,
                        "TurnbyTurn_banner_failed",
                        extraParam,
                    )
                    binding.bannerLayout.gone()
                }

                override fun onShow() {
                }
            },
        )

    }

    /**
     * Prepares the map and starts the route-trimming loop; the first coveredLayer run comes
     * repeatPeriod after this call.
     */
    private fun locationLayers() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        onMapReady()

        runnable = Runnable { runCoveredLayerTask() }

        handler.postDelayed(runnable, repeatPeriod)
    }

    /**
     * Runs one trim and schedules the next, so the loop repeats every 5 s on the main looper until
     * onDestroy removes runnable.
     */
    private fun runCoveredLayerTask() {
            coveredLayer()
            handler.postDelayed(runnable, repeatPeriod)
    }

    /**
     * Destroys the MapView that mapToken built, switches mapView to the layout's binding.mapView,
     * and reads destination and profile from the intent. It must run after mapToken, because
     * mapView is read before it is reassigned.
     */
    private fun mapStyleSetting() {
        mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11") { style -> onStyleSettingLoaded(style) }
        Log.d(TAG, "mapStyleSetting")
        mapView.onDestroy()
        mapView = binding.mapView
        destinationLatitude = intent.getDoubleExtra("destinationLatitude", 0.0)
        destinationLongitude = intent.getDoubleExtra("destinationLongitude", 0.0)

        // Keeps the current profile when there are no extras or no such key.
        profile = intent.extras?.getString(profileKey, profile) ?: profile

        mapView.location.updateSettings {
            enabled = true
            // Shows the built-in puck with its pulse until a custom puck is applied.
            pulsingEnabled = true
        }
    }

    private fun onStyleSettingLoaded(style: Style) {
            currentStyle = style
    }

    /**
     * Seeds currentLat/currentLng from Constants so the string fields parse before any fix
     * arrives, and builds a MapView with the access token from resources.
     */
    private fun mapToken() {
        currentLat = Constants.currentLatitude.toString()
        currentLng = Constants.currentLongitude.toString()
        val context = applicationContext

        val resourceOptions =
            ResourceOptions
                .Builder()
                .accessToken(getString(R.string.mapbox_access_token))
                .build()

        // Initialize MapView with ResourceOptions
        val mapInitOptions = MapInitOptions(context, resourceOptions)
        mapView = MapView(this, mapInitOptions)
    }

    /**
     * Stops the camera from following both the puck's position and its bearing.
     */
    private fun onCameraTrackingDismissed() {
        mapView.location
            .removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        mapView.location
            .removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
    }

    /**
     * Called from the IO coroutine, so the exit is posted to the UI thread.
     */
    fun onDestinationReached() {
        runOnUiThread { leaveAtDestination() }
    }

    /**
     * Opens MainActivity and finishes this screen; finishing leads to onDestroy, which stops
     * location updates and speech.
     */
    private fun leaveAtDestination() {
            Log.d(TAG, "onDestinationReached: you are on you destination ")
            FirebaseEventHelper.logEvent(this, "TUrnByTurn_Destination_Reached")
            Toast.makeText(this, getString(R.string.destination_reached), Toast.LENGTH_SHORT).show()
            val intent = Intent(this@TurnByTurnNavigationScreen, MainActivity::class.java)
            startActivity(intent)
            finish()
    }

    /**
     * Sets zoom 14 and loads the streets style, whose callback adds the puck, gestures and route
     * layer.
     */
    private fun onMapReady() {
        Log.d(TAG, "onMapReady: ")
        mapView.getMapboxMap().setCamera(
            CameraOptions
                .Builder()
                .zoom(14.0)
                .build(),
        )
        mapView.getMapboxMap().loadStyleUri(
            "mapbox://styles/mapbox/streets-v11",
        ) { onMapReadyStyleLoaded(it) }
    }

    /**
     * Only the bearing listener is attached here; position following waits for onRecenterClick.
     */
    private fun onMapReadyStyleLoaded(it: Style) {
            currentStyle = it
            Log.d(TAG, "onMapReady: styled loaded: $it")

            updateLocationPuck(selectedProfile)

            setupGesturesListener()

            mapView.location
                .addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)

            // Adds an empty route source and the line layer drawn from it.
            it.addSource(GeoJsonSource.Builder(sourceIdToCover).build())
            val lineLayer = LineLayer(layerIdToCover, sourceIdToCover).apply {
                lineWidth(10.0)
                lineCap(LineCap.ROUND)
                lineJoin(LineJoin.ROUND)
                lineColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            }

            // Placed below the location indicator layer when that layer exists, so the puck is
            // drawn over the route.
            if (it.styleLayerExists("mapbox-location-indicator-layer")) {
                it.addLayerBelow(lineLayer, "mapbox-location-indicator-layer")
            } else {
                it.addLayer(lineLayer)
            }
    }


    /**
     * Picks the step text from the banner's primary text, then its instruction field, then the
     * maneuver instruction, and otherwise a fixed English text. optString returns an empty string
     * for a missing key, so each check tests for emptiness.
     */
    fun parseInstructionFromStep(stepJson: JSONObject): String {
        return try {
            val bannerInstructions = stepJson.optJSONArray("bannerInstructions")
            if (bannerInstructions != null && bannerInstructions.length() > 0) {
                val primary = bannerInstructions.getJSONObject(0).optJSONObject("primary")
                if (primary != null) {
                    val type = primary.optString("text")
                    if (type.isNotEmpty()) return type

                    val instruction = primary.optString("instruction")
                    if (instruction.isNotEmpty()) return instruction
                }
            }

            val maneuver = stepJson.optJSONObject("maneuver")
            if (maneuver != null) {
                val text = maneuver.optString("instruction")
                if (!text.isNullOrEmpty()) return text
            }

            return "Continue ahead"
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing instruction: ${e.message}")
            return "Continue ahead"
        }
    }

    /**
     * Uses the same fallback order for the modifier: banner primary, then maneuver, else null,
     * which hides the icon in showInstructionBanner.
     */
    fun parseModifierFromStep(stepJson: JSONObject): String? {
        return try {
            val bannerInstructions = stepJson.optJSONArray("bannerInstructions")
            if (bannerInstructions != null && bannerInstructions.length() > 0) {
                val primary = bannerInstructions.getJSONObject(0).optJSONObject("primary")
                if (primary != null) {
                    val modifier = primary.optString("modifier")
                    if (modifier.isNotEmpty()) return modifier
                }
            }

            val maneuver = stepJson.optJSONObject("maneuver")
            if (maneuver != null) {
                val modifier = maneuver.optString("modifier")
                if (!modifier.isNullOrEmpty()) return modifier
            }

            null
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing modifier: ${e.message}")
            null
        }
    }

    /**
     * Removes a layer and then its source, each only if present; the layer goes first because a
     * source still used by a layer cannot be removed.
     */
    fun removeLayerAndSource(style: Style, layerId: String, sourceId: String) {
        try {
            if (style.styleLayerExists(layerId)) {
                style.removeStyleLayer(layerId)
            }
            if (style.styleSourceExists(sourceId)) {
                style.removeStyleSource(sourceId)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error removing layer/source $layerId/$sourceId: ${e.message}")
        }
    }

    /**
     * Registers onMoveListener so a drag ends camera following.
     */
    private fun setupGesturesListener() {
        mapView.gestures.addOnMoveListener(onMoveListener)
    }

    /**
     * The first lambda handles dismissal and the second handles confirmation. On confirm, with the
     * remote flag on and a network available, an interstitial is shown if one is ready, otherwise
     * one is loaded, and the listeners decide what follows. Without the flag or a network, the
     * screen goes straight to MainActivity.
     */
    private fun showCancelDialog() {
        NavigationExitDialog(
            this,
            {
                FirebaseEventHelper.logEvent(this, "TurnByTurn_Cancel_Nav_Denied")
            },
            {
                FirebaseEventHelper.logEvent(this, "TurnByTurn_Cancel_Nav_Confirmed")

                val adCounter = AdsManagerInterstitial.getInstance()?.adCounter
                // adCounter is only logged.
                Log.d(TAG, "showCancelDialog: adCounter:${adCounter.toString()}")

                if (FirebaseUtils.exit_cancel_Navigation_Interstitial_Ad && isNetworkAvailable()) {
                    if (AdsManagerInterstitial.getInstance()?.isInterstitialAvailable() == true) {
                        AdsManagerInterstitial.getInstance()?.showInstantInterstitial(
                            this,
                            CancelDialogInterstitialListener(this),
                        )
                    } else {
                        AdsManagerInterstitial.getInstance()?.loadInstantInterstitial(
                            this,
                            FirebaseUtils.interstitial_overall,
                            CancelDialogAdStatusListener(this)
                        )
                    }
                } else {
                    // Cleared before leaving; onResume sets it again.
                    isScreenActive = false
                    val intent = Intent(this@TurnByTurnNavigationScreen, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            },
        ).showDialog()
    }

    /**
     * Set to an empty adapter in onCreate, then replaced by showSteps.
     */
    private lateinit var stepAdapter: StepAdapter

    /**
     * Builds a fresh adapter with the current distance unit on each call, so a unit change shows
     * on the next call.
     */
    fun showSteps(stepList: List<StepInstruction>) {
        stepAdapter = StepAdapter(stepList, UserDefault.getDistanceUnit(this))
        binding.recyclerViewSteps.adapter = stepAdapter
    }


    /**
     * Drops the text instead of queuing it when muted or when speech is in progress; queue mode 0
     * is QUEUE_FLUSH.
     */
    private fun speakIfPossible(text: String) {
        if (::textToSpeech.isInitialized && !isMute) {
            if (!textToSpeech.isSpeaking) {
                textToSpeech.speak(text, 0, null, null)
            }
        }
    }

    private fun statusBar() {
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
    }

    /**
     * US English is set only when the engine reports SUCCESS.
     */
    private fun tts() {
        textToSpeech = TextToSpeech(this) {
            if (it == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale("en", "US"))
            }
        }
    }

    /**
     * Runs on each fix. It finds the first step whose last geometry point is within UserDefault's
     * radius of the user. For a new step, it shows that step's first banner, restarts the voice
     * cursor there and speaks the first announcement. Then, while the user is within radius of the
     * voice anchor, each call advances the cursor and speaks that announcement.
     */
    private fun updateBanner() {
        val currentLatDouble = currentLat.toDouble()
        val currentLngDouble = currentLng.toDouble()

        // Check for step update based on position
        for (j in 0 until stepsList.size) {
            val step = stepsList[j]
            val coordinates = step.geometry?.coordinates

            if (coordinates != null) {
                val destinationLongitude = coordinates.lastOrNull()?.get(0) // Longitude
                val destinationLatitude = coordinates.lastOrNull()?.get(1) // Latitude

                // Steps are checked in order and the loop stops at the first match, so when two
                // step ends are in radius the earlier step wins.
                if (destinationLongitude != null && destinationLatitude != null && UserDefault.areCoordinatesInRadius(
                        currentLatDouble, destinationLatitude,
                        currentLngDouble, destinationLongitude
                    )
                ) {
                    // Arrived at the end point of this step
                    if (lastStepPosition != j) {
                        // A step without banner instructions still becomes lastStepPosition but
                        // leaves the banner and voice as they were.
                        val nextStep = step.bannerInstructions?.firstOrNull()
                        if (nextStep != null) {
                            val bannerText = nextStep.primary?.text ?: getString(R.string.continueahead)
                            val modifier = nextStep.primary?.modifier

                            runOnUiThread { showStepBanner(bannerText, modifier) }

                            // Start voice instructions for new step
                            voiceInstructionsList = stepsList[j].voiceInstructions ?: arrayListOf()
                            voiceLastIndex = 0
                            latVoice = currentLatDouble
                            lngVoice = currentLngDouble

                            // Speak first voice instruction immediately
                            voiceInstructionsList.getOrNull(0)?.announcement?.let {
                                speakIfPossible(it)
                            }
                        }

                        lastStepPosition = j
                    }

                    break
                }
            }
        }

        // Speak the next voice instruction of the step while within radius of the point where it started
        val inVoiceRadius = UserDefault.areCoordinatesInRadius(
            currentLatDouble, latVoice,
            currentLngDouble, lngVoice
        )
        if (inVoiceRadius) {
            // Each in-radius call moves the cursor one announcement on. With three announcements,
            // indices 1 and 2 go to the next two in-radius calls, and later calls speak nothing.
            voiceLastIndex++
            if (voiceLastIndex < voiceInstructionsList.size) {
                voiceInstructionsList[voiceLastIndex].announcement?.let {
                    speakIfPossible(it)
                }
            }
        }
    }

    /**
     * Shows a step's banner text and turn icon, clearing and hiding the icon when there is no
     * modifier.
     */
    private fun showStepBanner(bannerText: String?, modifier: String?) {
                                binding.tvBanner.text = bannerText

                                // Update drawable based on modifier
                                if (!modifier.isNullOrEmpty()) {
                                    val drawableRes = getDrawableForModifier(modifier)
                                    if (drawableRes != 0) {
                                        binding.ivType.setImageResource(drawableRes)
                                        binding.ivType.visibility = View.VISIBLE
                                    } else {
                                        binding.ivType.setImageDrawable(null)
                                        binding.ivType.visibility = View.GONE
                                    }
                                } else {
                                    binding.ivType.setImageDrawable(null)
                                    binding.ivType.visibility = View.GONE
                                }
                                binding.ivType.invalidate()
                                binding.ivType.requestLayout()
    }

    /**
     * Eases to the user at zoom 16; the 500 px top padding moves the focus point below the view
     * centre, leaving more road visible ahead.
     */
    private fun updateCamera(mapView: MapView) {
        mapView.camera.easeTo(
            CameraOptions.Builder()
                .center(Point.fromLngLat(currentLng.toDouble(), currentLat.toDouble()))
                .zoom(16.0)
                .padding(EdgeInsets(500.0, 0.0, 0.0, 0.0))
                .build(),
        )
    }

    /**
     * Estimates time left by scaling the whole-route duration by the share of distance left: 2500
     * m of 10000 m with 1200000 ms total gives 300000 ms. With initialDistance 0 the time is 0.
     * Text is set on the UI thread, so IO callers can use it.
     */
    fun updateDistanceAndTime(remainingDistance: Double, totalDuration: Long) {
        val remainingDurationMillis = if (initialDistance > 0) {
            (remainingDistance / initialDistance * totalDuration).toLong()
        } else {
            0L
        }

        val formattedTime = UserDefault.convertMillisecondsToTime(remainingDurationMillis)

        runOnUiThread {
            // Any unit setting other than Kilometers is shown in miles.
            if (UserDefault.getDistanceUnit(this) == "Kilometers") {
                binding.tvDistance.text = "${getString(R.string.distance)}: ${UserDefault.convertToKilometers(remainingDistance)}"
                binding.tvTime.text = "${getString(R.string.duration)}: $formattedTime"
            } else {
                binding.tvDistance.text = "${getString(R.string.distance)}: ${UserDefault.convertToMiles(remainingDistance)}"
                binding.tvTime.text = "${getString(R.string.duration)}: $formattedTime"
            }
        }
    }


    /**
     * Shows and speaks the first step of Constants.mapBoxResponse. Banner text prefers the primary
     * banner text, then the announcement, then the resource string. Unlike speakIfPossible, it
     * speaks with QUEUE_FLUSH, interrupting speech in progress.
     */
    fun updateInstructionFromRoute() {
        val firstStep = Constants.mapBoxResponse?.routes?.get(0)?.legs?.get(0)?.steps?.getOrNull(0)

        val voiceText = firstStep?.voiceInstructions?.getOrNull(0)?.announcement
        val bannerText = firstStep?.bannerInstructions?.getOrNull(0)?.primary?.text
        val modifier = firstStep?.bannerInstructions?.getOrNull(0)?.primary?.modifier

        runOnUiThread {
            binding.tvBanner.text = bannerText ?: voiceText ?: getString(R.string.continueahead)

            if (!modifier.isNullOrEmpty()) {
                val drawableResId = getDrawableForModifier(modifier)
                binding.ivType.setImageResource(drawableResId)
                binding.ivType.visibility = View.VISIBLE
            } else {
                binding.ivType.visibility = View.GONE
            }
        }

        // Speak instruction only if not muted
        if (::textToSpeech.isInitialized && !isMute && !voiceText.isNullOrEmpty()) {
            textToSpeech.speak(voiceText, TextToSpeech.QUEUE_FLUSH, null, null)
        }

        // Show the full route step list when the banner is clicked
        val instructions = Constants.mapBoxResponse?.routes?.get(0)?.legs?.get(0)?.steps?.mapNotNull { step ->
            val text = step.voiceInstructions?.getOrNull(0)?.announcement
            if (text != null) {
                StepInstruction(
                    announcement = text,
                    modifier = step.bannerInstructions?.getOrNull(0)?.primary?.modifier,
                    distance = step.distance ?: 0.0
                )
            } else {
                null
            }
        } ?: listOf()

        // Replaces the banner's toggle handler from clickListeners, so after this call a banner
        // tap shows the steps instead of toggling the list.
        binding.bannerNavigationLayout.setOnClickListener {
            showSteps(instructions)
        }
    }


    /**
     * Applies the custom puck through applyLocationPuck; every profile value gives the same
     * drawable.
     */
    private fun updateLocationPuck(eventName: String) {
        val iconResId =
            when (eventName) {
                "car" -> R.drawable.locationpuckone
                "walk" -> R.drawable.locationpuckone
                "cycle" -> R.drawable.locationpuckone
                else -> R.drawable.locationpuckone
            }

        val drawable = AppCompatResources.getDrawable(this, iconResId)
        val locationComponent = binding.mapView.location
        locationComponent.updateSettings { applyLocationPuck(drawable, this) }
    }

    companion object {
        /**
         * Intent extra key for the routing profile.
         */
        private const val profileKey = "profile"

        // The named forms the Java bridges call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun applyLocationPuck(drawable: Drawable?, settings: LocationComponentSettings): Any = with(settings) {
            enabled = true

            // Bearing and shadow use the same image. Scale grows linearly with zoom from 0.6 at
            // zoom 0 to 1.0 at zoom 20, so at zoom 10 the puck is drawn at 0.8.
            val customPuck =
                LocationPuck2D(
                    bearingImage = drawable,
                    shadowImage = drawable,
                    scaleExpression =
                        interpolate {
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
                        }.toJson(),
                )
            locationPuck = customPuck
        }
        /**
         * Same puck settings as applyLocationPuck, under the name draw uses.
         */
        @JvmStatic fun applyNavigationPuck(drawable: Drawable?, settings: LocationComponentSettings): Any = applyLocationPuck(drawable, settings)
        /**
         * Static forwards to the instance methods, taking the screen as their first argument.
         */
        @JvmStatic fun handleBearingChanged(screen: TurnByTurnNavigationScreen, bearing: Double) = screen.handleBearingChanged(bearing)
        @JvmStatic fun handlePositionChanged(screen: TurnByTurnNavigationScreen, point: Point) = screen.handlePositionChanged(point)
        @JvmStatic fun runCoveredLayerTask(screen: TurnByTurnNavigationScreen) = screen.runCoveredLayerTask()
        @JvmStatic fun leaveAtDestination(screen: TurnByTurnNavigationScreen) = screen.leaveAtDestination()
        @JvmStatic fun showStepBanner(screen: TurnByTurnNavigationScreen, bannerText: String?, modifier: String?) = screen.showStepBanner(bannerText, modifier)
        @JvmStatic fun showInstructionBanner(screen: TurnByTurnNavigationScreen, text: String?, modifier: String?) = screen.showInstructionBanner(text, modifier)
        @JvmStatic fun onRouteStyleLoaded(screen: TurnByTurnNavigationScreen, style: Style) = screen.onRouteStyleLoaded(style)
        @JvmStatic fun onStyleSettingLoaded(screen: TurnByTurnNavigationScreen, style: Style) = screen.onStyleSettingLoaded(style)
        @JvmStatic fun onMapReadyStyleLoaded(screen: TurnByTurnNavigationScreen, style: Style) = screen.onMapReadyStyleLoaded(style)
        @JvmStatic fun onStyleLoadedWithStrings(screen: TurnByTurnNavigationScreen, selectedStyle: String, eventName: String, style: Style) =
            screen.onStyleLoadedWithStrings(selectedStyle, eventName, style)
        @JvmStatic fun onBannerClick(screen: TurnByTurnNavigationScreen, view: View) = screen.onBannerClick(view)
        @JvmStatic fun onVolumeClick(screen: TurnByTurnNavigationScreen, view: View) = screen.onVolumeClick(view)
        @JvmStatic fun onZoomInClick(screen: TurnByTurnNavigationScreen, view: View) = screen.onZoomInClick(view)
        @JvmStatic fun onZoomOutClick(screen: TurnByTurnNavigationScreen, view: View) = screen.onZoomOutClick(view)
        // The step-list clicks of callAPI, draw and updateInstructionFromRoute.
        @JvmStatic fun onApiStepsClick(screen: TurnByTurnNavigationScreen, items: List<StepInstruction>, view: View) = screen.showSteps(items)
        @JvmStatic fun onDrawStepsClick(screen: TurnByTurnNavigationScreen, items: List<StepInstruction>, view: View) = screen.showSteps(items)
        @JvmStatic fun onRouteStepsClick(screen: TurnByTurnNavigationScreen, items: List<StepInstruction>, view: View) = screen.showSteps(items)
        // The last known location: the listener hands it to the lambda, which gets the fix.
        @JvmStatic fun onTaskSuccess(listener: (Any?) -> Any?, result: Any?) { listener(result) }
        @JvmStatic fun onLocationUpdated(screen: TurnByTurnNavigationScreen, location: Location?): Any = screen.onLocationUpdated(location)
        @JvmStatic fun onRecenterClick(screen: TurnByTurnNavigationScreen, binding: ActivityTurnByTurnNavigationBinding, view: View) = screen.onRecenterClick(view)
        @JvmStatic fun onStopNavigationClick(screen: TurnByTurnNavigationScreen, binding: ActivityTurnByTurnNavigationBinding, view: View) = screen.onStopNavigationClick(view)
        @JvmStatic fun handleBackPressed(screen: TurnByTurnNavigationScreen): Any = screen.handleBackPressed()
        // GPS switched on: the speed updates that start only with GPS on; refused: the screen closes, as the route preview does.
        @JvmStatic fun onGpsEnabled(screen: TurnByTurnNavigationScreen): Any = screen.getCurrentSpeed()
        @JvmStatic fun onGpsDenied(screen: TurnByTurnNavigationScreen): Any = screen.finish()
    }

    /**
     * Shows the banner on the UI thread and speaks non-empty text through speakIfPossible, so
     * muting and speech in progress still apply.
     */
    private fun updateNavigationInstruction(text: String?, modifier: String?) {
        runOnUiThread { showInstructionBanner(text, modifier) }

        // Speak the instruction if available
        if (!text.isNullOrEmpty()) {
            speakIfPossible(text)
        }
    }

    /**
     * Missing text falls back to the navigating string; a missing modifier hides the icon but
     * keeps its image.
     */
    private fun showInstructionBanner(text: String?, modifier: String?) {
            binding.tvBanner.text = text ?: getString(R.string.navigating)

            if (!modifier.isNullOrEmpty()) {
                val drawableResId = getDrawableForModifier(modifier)
                binding.ivType.setImageResource(drawableResId)
                binding.ivType.visibility = View.VISIBLE
            } else {
                binding.ivType.visibility = View.GONE
            }
    }

    /**
     * Puts pointList into the route source as one LineString, or clears it for an empty list, and
     * returns early before any style has loaded. When the current style lacks the source, as after
     * a style switch, the source and a matching line layer are added first.
     */
    fun updateRouteOnMap(pointList: List<Point>) {
        val style = currentStyle ?: return

        val source = style.getSourceAs<GeoJsonSource>(sourceIdToCover)

        if (source != null) {
            // Update the existing source
            val featureCollection = if (pointList.isNotEmpty()) {
                FeatureCollection.fromFeatures(listOf(Feature.fromGeometry(LineString.fromLngLats(pointList))))
            } else {
                FeatureCollection.fromFeatures(emptyList())
            }
            source.featureCollection(featureCollection)
        } else {
            // Add new source and layer
            val newSource = GeoJsonSource.Builder(sourceIdToCover)
                .featureCollection(FeatureCollection.fromFeatures(emptyList()))
                .build()

            style.addSource(newSource)

            val lineLayer = LineLayer(layerIdToCover, sourceIdToCover).apply {
                lineWidth(10.0)
                lineCap(LineCap.ROUND)
                lineJoin(LineJoin.ROUND)
                lineColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            }

            // Below the location indicator so the puck stays on top.
            if (style.styleLayerExists("mapbox-location-indicator-layer")) {
                style.addLayerBelow(lineLayer, "mapbox-location-indicator-layer")
            } else {
                style.addLayer(lineLayer)
            }

            // Now update with the actual data
            val featureCollection = if (pointList.isNotEmpty()) {
                FeatureCollection.fromFeatures(listOf(Feature.fromGeometry(LineString.fromLngLats(pointList))))
            } else {
                FeatureCollection.fromFeatures(emptyList())
            }
            newSource.featureCollection(featureCollection)
        }
    }


    /**
     * Cleared when cancel leads straight to MainActivity, and set again in onResume.
     */
    var isScreenActive = true

    /**
     * Setup order matters. binding comes before any view access, and selectedProfile before
     * updateLocationPuck and the map style callback. mapToken runs before mapStyleSetting, and
     * mapStyleSetting before locationLayers, so the map calls use binding.mapView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityTurnByTurnNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display on while navigating.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.main.applySystemBarPadding()

        if (FirebaseUtils.turnbyturn_navigation_Screen_Banner_Ad) {
            FirebaseEventHelper.logEvent(
                this,
                "TurnbyTurn_banner_request",
                bundleOf("Activity" to "TurnbyTurn Activity"),
            )
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }

        binding.recyclerViewSteps.layoutManager = LinearLayoutManager(this)
        // An empty adapter, so stepAdapter is initialised and the list has an adapter before a
        // route loads.
        stepAdapter = StepAdapter(emptyList(), UserDefault.getDistanceUnit(this))
        binding.recyclerViewSteps.adapter = stepAdapter
        binding.recyclerViewSteps.visibility = View.GONE

        FirebaseEventHelper.logEvent(this, "TurnByTurn_Activity_Landed")

        selectedProfile = intent.getStringExtra("selectedProfile") ?: "car"
        updateLocationPuck(selectedProfile)
        // Speed updates start here only when GPS is on.
        getCurrentSpeed()


        // Back goes through the same confirmation as stopping navigation.
        addBackPressedCallback { handleBackPressed() }

        statusBar()

        mapToken()

        tts()

        mapStyleSetting()

        clickListeners()

        locationLayers()

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // Location updates start last, once the map, speech and listeners exist.
        getCurrentLocationLatLong(fusedLocationProviderClient)
    }

    private fun handleBackPressed() {
            FirebaseEventHelper.logEvent(this, "TurnByTurn_Back_Pressed")
            showCancelDialog()
        }

    override fun onResume() {
        super.onResume()
        // When user returns to the screen, reset the flag
        isScreenActive = true
    }

    /**
     * Stops speech and frees the engine, stops GPS and fused updates, then removes the map
     * listeners and the trim loop. runnable is set in onCreate by locationLayers, so
     * removeCallbacks can rely on it.
     */
    override fun onDestroy() {
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }

        FirebaseEventHelper.logEvent(this, "TurnByTurn_Activity_Destroyed")

        gpsManager?.stopListening()
        gpsManager?.setGPSCallback(null)
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }

        super.onDestroy()

        mapView.location.removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        mapView.location.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        mapView.gestures.removeOnMoveListener(onMoveListener)
        handler.removeCallbacks(runnable)
    }

    /**
     * Subscribes this screen to GPSManager speed updates when GPS is on.
     */
    fun getCurrentSpeed() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gpsManager = GPSManager(this)

        if (isGpsEnabled()) {
            gpsManager?.startListening(this)
            gpsManager?.setGPSCallback(this)
        }
    }

    /**
     * Converts m/s to km/h, each rounded to one decimal, and shows the whole-number part: 13.87
     * m/s gives 13.9, then 50.04 and 50.0 km/h, shown as 50. A null fix counts as 0.
     */
    override fun onGPSUpdate(location: Location?) {
        speed = location?.speed?.toDouble() ?: 0.0

        currentSpeed = round(speed, 1, BigDecimal.ROUND_HALF_UP)
        kmphSpeed = round(currentSpeed * 3.6, 1, BigDecimal.ROUND_HALF_UP)

        Log.e(TAG, "onGPSUpdate: $kmphSpeed")
        binding.tvSpeedMeter.text = kmphSpeed.toInt().toString()
    }

    /**
     * BigDecimal(Double) keeps the exact binary value, so 2.25 rounds half-up to 2.3, while 2.15,
     * stored just below that value, becomes 2.1.
     */
    fun round(value: Double, places: Int, roundingMode: Int): Double {
        return BigDecimal(value)
            .setScale(places, roundingMode)
            .toDouble()
    }

}
