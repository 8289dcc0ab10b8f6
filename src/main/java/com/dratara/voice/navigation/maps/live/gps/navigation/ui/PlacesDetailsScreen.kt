/*
 * Shows one place on a Mapbox map: the launching intent supplies a name and coordinates, the name
 * becomes the title, and the map is centred on the point with a single marker. onCreate logs the
 * visit, shows or hides a banner ad depending on a remote flag, styles the status bar, reads the
 * extras, requests the street style and then wires the buttons. Each style button goes through a
 * companion function that skips reloading when that style is already current, and otherwise calls
 * initMap. When a style finishes loading, onMapStyleLoaded records it, recentres the camera and
 * replaces the marker, reusing one annotation manager for every load.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import com.mapbox.maps.Style
import android.view.View
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityPlacesDetailsBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.location

class PlacesDetailsScreen : AppCompatActivity() {

    private lateinit var binding : ActivityPlacesDetailsBinding
    /**
     * Filled once by getLatLng; the coordinates stay 0.0 until then and are read again on every
     * style load.
     */
    private var name : String? = null
    private var latitude : Double = 0.0
    var longitude : Double = 0.0

    private var mapboxMap : MapboxMap?= null
    /**
     * Created on the first style load and kept, so later loads clear the previous marker instead
     * of creating another manager.
     */
    private var pointAnnotationManager : PointAnnotationManager? = null

    /**
     * Changed only in onMapStyleLoaded, so it names the last style that finished loading, not the
     * last one requested; it starts equal to the style onCreate loads, so the street button only
     * shows its toast from the start.
     */
    private var currentMapStyle = "mapbox://styles/mapbox/streets-v11" // Default Map Style

    private fun clickListeners(){
        mapboxMap = binding.mapView.getMapboxMap()
        binding.mapStyleDark.setOnClickListener { onDarkMapClicked(this, it) }
        binding.mapStyleLight.setOnClickListener { onLightMapClicked(this, it) }
        binding.mapStyleSattlite.setOnClickListener { onSatelliteMapClicked(this, it) }
        binding.mapStyleStreet.setOnClickListener { onStreetMapClicked(this, it) }
        binding.icBack.setOnClickListener { onBackButtonClicked(this, it) }
        // System back goes through handleBackPressed, which logs an event and then finishes, the
        // same as the on-screen back button.
        addBackPressedCallback{ handleBackPressed(this) }
    }
    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is drawn onto a new ARGB_8888
     * bitmap at its intrinsic size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1, so
        // the size is clamped; for example, -1 by 24 becomes a 1 by 24 bitmap.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
    /**
     * extras!! throws if the screen is started without extras, while a missing "lat" or "lng" key
     * quietly gives 0.0 from getDouble.
     */
    private fun getLatLng(){
        name = intent.extras!!.getString("name")
        latitude = intent.extras!!.getDouble("lat")
        longitude = intent.extras!!.getDouble("lng")
        binding.title.setText(name)
    }
    /**
     * The style loads asynchronously, and the URL is passed on to the callback so currentMapStyle
     * changes only after the load succeeds.
     */
    private fun initMap(mapUrl: String){

        binding.mapView.getMapboxMap().loadStyleUri(
            mapUrl
        ){ onMapStyleLoaded(this, mapUrl, it) }
    }

    private fun loadBanner(){
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener{
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@PlacesDetailsScreen, "FamousPlaces_banner_loaded")
                }

                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@PlacesDetailsScreen, "FamousPlaces_banner_failed")
                    // Hiding the container on failure keeps an empty ad slot from taking up space.
                    binding.bannerLayout.gone()
                }

                override fun onShow() {

                }

            }
        )
    }

    private fun statusBar(){
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPlacesDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()
        FirebaseEventHelper.logEvent(this@PlacesDetailsScreen, "FamousPlaces_Destination_Screen_Landed")

        // The ad is requested only when this remote flag is set; otherwise the container is hidden
        // at once.
        if (FirebaseUtils.famous_places_detail_Screen_Banner_Ad){
            FirebaseEventHelper.logEvent(this@PlacesDetailsScreen, "FamousPlaces_banner_request")

            loadBanner()
        }else{
            binding.bannerLayout.gone()
        }
        statusBar()
        // Must run before the map style loads, because onMapStyleLoaded reads latitude and
        // longitude.
        getLatLng()
        initMap("mapbox://styles/mapbox/streets-v11")
        clickListeners()
    }

    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this@PlacesDetailsScreen, "FamousPlaces_Destination_Screen_Paused")

    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onDarkMapClicked(screen: PlacesDetailsScreen, view: View) = with(screen) {
            // Compares against the loaded style, so choosing the current style shows a toast and
            // returns without reloading or logging a click.
            if (currentMapStyle == "mapbox://styles/mapbox/dark-v10") {
                Toast.makeText(this, getString(R.string.dark_map_style_is_already_selected), Toast.LENGTH_SHORT).show()
                return@with
            }
            FirebaseEventHelper.logEvent(this, "FamousPlaces_Destination_Screen_DarkMap_Clicked")
            initMap("mapbox://styles/mapbox/dark-v10")
        }
        @JvmStatic fun onLightMapClicked(screen: PlacesDetailsScreen, view: View) = with(screen) {
            if (currentMapStyle == "mapbox://styles/mapbox/light-v10") {
                Toast.makeText(this, getString(R.string.light_map_style_is_already_selected), Toast.LENGTH_SHORT).show()
                return@with
            }
            FirebaseEventHelper.logEvent(this, "FamousPlaces_Destination_Screen_LightMap_Clicked")

            initMap("mapbox://styles/mapbox/light-v10")
        }
        @JvmStatic fun onSatelliteMapClicked(screen: PlacesDetailsScreen, view: View) = with(screen) {
            if (currentMapStyle == "mapbox://styles/mapbox/satellite-v9") {
                Toast.makeText(this, getString(R.string.satellite_map_style_is_already_selected), Toast.LENGTH_SHORT).show()
                return@with
            }
            FirebaseEventHelper.logEvent(this, "FamousPlaces_Destination_Screen_SatelliteMap_Clicked")

            initMap("mapbox://styles/mapbox/satellite-v9")
        }
        @JvmStatic fun onStreetMapClicked(screen: PlacesDetailsScreen, view: View) = with(screen) {
            if (currentMapStyle == "mapbox://styles/mapbox/streets-v11") {
                Toast.makeText(this, getString(R.string.street_map_style_is_already_selected), Toast.LENGTH_SHORT).show()
                return@with
            }
            FirebaseEventHelper.logEvent(this, "FamousPlaces_Destination_Screen_StreetMap_Clicked")

            initMap("mapbox://styles/mapbox/streets-v11")
        }
        @JvmStatic fun onBackButtonClicked(screen: PlacesDetailsScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this, "FamousPlaces_Destination_Screen_BackButton")
            finish()
        }
        /**
         * Declared as Any because the with block returns whatever finish() returns.
         */
        @JvmStatic fun handleBackPressed(screen: PlacesDetailsScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this, "FamousPlaces_Destination_Screen_BackPress")

                finish()
        }
        /**
         * Runs on every style load, whether it is the first load or a later style switch.
         */
        @JvmStatic fun onMapStyleLoaded(screen: PlacesDetailsScreen, mapUrl: String, style: Style) = with(screen) {
            currentMapStyle = mapUrl // Track the currently applied map style

            // fromLngLat takes longitude first, so the swapped order compared with the fields is
            // correct.
            val point = Point.fromLngLat(longitude, latitude)
            binding.mapView.getMapboxMap().setCamera(
                CameraOptions.Builder()
                    .center(point)
                    .build()
            )

            // The manager is made on the first load and reused afterwards.
            val annotationManager = pointAnnotationManager
                ?: binding.mapView.annotations.createPointAnnotationManager(binding.mapView).also { pointAnnotationManager = it }
            // Clearing first keeps exactly one marker on the map after a style switch.
            annotationManager.deleteAll()
            val pointAnnotationOptions = PointAnnotationOptions()
                .withPoint(Point.fromLngLat(longitude, latitude))
                .withIconImage(drawableToBitmap(AppCompatResources.getDrawable(this,
                    R.drawable.ic_marker)!!
                )!!)
            annotationManager.create(pointAnnotationOptions)

            // Enable location tracking
            val locationComponentPlugin = binding.mapView.location
            // The puck settings are applied again after every style load, alongside the marker.
            locationComponentPlugin.updateSettings {
                enabled = true // Enables showing the location puck
                pulsingEnabled = true
            }
        }
    }
}
