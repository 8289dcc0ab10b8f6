/*
 * Lets the user pick a country code and type a phone number, then flies a Mapbox map to the
 * longitude and latitude held by the GPS tracker and pins a view annotation there showing the
 * formatted number and country name. The companion functions hold the listener bodies; instance
 * listeners set up in onCreate forward to them with the activity. Text changes update
 * isSearchEnabled, which gates the keyboard Done search but not the Find Now button. A search
 * calls resetMap first, to clear old annotations and reload the style, and then zoomMap.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import com.mapbox.maps.Style
import android.view.KeyEvent
import android.widget.TextView
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.SmallNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.snackbar
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityNumberLocatorBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.AnnotationLayoutBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo

class NumberLocatorScreen : AppCompatActivity() {

    private lateinit var binding: ActivityNumberLocatorBinding
    private lateinit var gpsTracker: GpsTracker
    /**
     * Recomputed by validatePhoneNumber after every text change; read only by onDoneKeySearch.
     */
    private var isSearchEnabled = false

    companion object {
        /**
         * fromLngLat takes longitude first, then latitude; used for the first camera position and
         * again whenever resetMap's style finishes loading.
         */
        val DEFAULT_CENTER = Point.fromLngLat(69.3451, 30.3753)
        /**
         * Overview zoom, used when no number has been searched; DETAILED_ZOOM is used for a
         * searched number and is the only case that adds an annotation.
         */
        const val ZOOM = 6.0
        const val DETAILED_ZOOM = 18.0

        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onBackButtonClick(screen: NumberLocatorScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"NumberLocator_Screen_BackPress")
            launchActivity<MainActivity>()
        }
        @JvmStatic fun handleBackPressed(screen: NumberLocatorScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this,"NumberLocator_Screen_Backpress")
            launchActivity<MainActivity>()
        }
        @JvmStatic fun onFindNowClick(screen: NumberLocatorScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"NumberLocator_Find_Number_Clicked")
            handleFindNowClick()
        }
        @JvmStatic fun showCountryToast(screen: NumberLocatorScreen) = with(screen) {
            Toast.makeText(this, binding.codePicker.selectedCountryEnglishName, Toast.LENGTH_SHORT).show()
        }
        /**
         * Done key path: only a number whose length matches the hint clears old markers and flies
         * to the tracker's current coordinates at detailed zoom; otherwise a toast reports an
         * invalid number and the map is left as it is.
         */
        @JvmStatic fun onDoneKeySearch(screen: NumberLocatorScreen): Any = with(screen) {
            if (isSearchEnabled) {
                resetMap()
                val point = Point.fromLngLat(gpsTracker.longitude, gpsTracker.latitude)
                zoomMap(point, true)
            } else {
                Toast.makeText(this, getString(R.string.invalidnumber), Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Returns true only for IME_ACTION_DONE, which consumes the event after running the
         * callback; any other action returns false so the framework handles it.
         */
        @JvmStatic fun handleEditorAction(callback: () -> Unit, view: TextView?, actionId: Int, event: KeyEvent?): Boolean = run {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback.invoke()
                true
            } else {
                false
            }
        }
        /**
         * Runs when resetMap's style load completes and sets the camera at once, without
         * animation, back to DEFAULT_CENTER at ZOOM.
         */
        @JvmStatic fun handleStyleLoaded(screen: NumberLocatorScreen, style: Style) = with(screen) {
            val cameraOptions = CameraOptions.Builder()
                .center(DEFAULT_CENTER)
                .zoom(ZOOM)
                .build()
            binding.mapView.getMapboxMap().setCamera(cameraOptions)
        }
    }

    /**
     * Setting IME_ACTION_DONE and a single line makes the keyboard show a Done key whose action
     * reaches handleEditorAction.
     */
    private fun EditText.onDone(callback: () -> Unit) {
        imeOptions = EditorInfo.IME_ACTION_DONE
        maxLines = 1
        setOnEditorActionListener { view, actionId, event -> handleEditorAction(callback, view, actionId, event) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The binding must be inflated before the padding, ad and listener code below, since all
        // of them reach views through it.
        binding = ActivityNumberLocatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applySystemBarPadding(binding.main)

        with(this) {
            FirebaseEventHelper.logEvent(this, "NumberLocator_Screen_Landed")
            // A remote flag decides whether the small native ad is requested at all; when it is
            // off, the ad container is hidden and no request is made.
            if (FirebaseUtils.number_Locator_Activity_Native_Ad) {
                FirebaseEventHelper.logEvent(this, "NumberLocator_SmallNative_Request")
                loadNative()
            } else {
                binding.nativeAdLayout.invisible()
            }
        }

        // initializeUI creates gpsTracker before any listener exists, so a click handler never
        // reads the lateinit field before it is set.
        initializeUI()
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this, "NumberLocator_Screen_Paused")
    }

    private fun loadNative() {

        SmallNativeAdManager.loadAndShowNative(
            true,
            this,
            false,
            binding.bannerNative,
            FirebaseUtils.banner,
            object : SmallNativeAdManager.AdmobNativeAdListener {
                // A loaded ad takes the place of the two find-number texts; onAdFailed reverses
                // this and also hides the whole ad container.
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@NumberLocatorScreen, "NumberLocator_SmallNative_Load")
                    binding.bannerNative.visibility = View.VISIBLE
                    binding.findnumbertext.visibility = View.INVISIBLE
                    binding.findnumbertextsubtext.visibility = View.INVISIBLE

                }

                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(this@NumberLocatorScreen, "NumberLocator_SmallNative_failed")
                    binding.nativeAdLayout.invisible()
                    binding.bannerNative.visibility = View.INVISIBLE
                    binding.findnumbertext.visibility = View.VISIBLE
                    binding.findnumbertextsubtext.visibility = View.VISIBLE
                }
            }
        )
    }


    private fun initializeUI() {
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
        // Both arguments are this activity.
        gpsTracker = GpsTracker(this,this)
        // Opening view: an animated flight to DEFAULT_CENTER at ZOOM, with no annotation because
        // isDetailed is false.
        zoomMap(DEFAULT_CENTER, false)
    }

    private fun setupListeners() {
        binding.icBack.setOnClickListener { onBackButtonClick(this, it) }

        addBackPressedCallback { handleBackPressed(this) }

        binding.findNow.setOnClickListener { onFindNowClick(this, it) }

        setupCarrierNumberInput()
    }

    private fun setupCarrierNumberInput() {
        binding.apply {
            // Links the edit text to the picker so the picker works from the typed number,
            // including the formattedFullNumber later shown on the annotation.
            codePicker.registerCarrierNumberEditText(carrierNumber)
            // The event name includes the country selected when the screen is set up, so every
            // country gives a distinct event.
            FirebaseEventHelper.logEvent(this@NumberLocatorScreen, "NumberLocator_Screen_Code_Picker ${codePicker.selectedCountryEnglishName}")
            codePicker.setOnCountryChangeListener { showCountryToast(this@NumberLocatorScreen) }

            carrierNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validatePhoneNumber()
                }
            })

            carrierNumber.onDone { onDoneKeySearch(this@NumberLocatorScreen) }
        }
    }

    // A number counts as complete when it is as long as the example number shown as hint
    private fun validatePhoneNumber() {
        // Only an exact length match enables search: with an 11-character hint, 10 typed
        // characters give false and red text, 11 give true and black, and 12 give false again.
        isSearchEnabled = binding.carrierNumber.text?.length == binding.carrierNumber.hint?.length
        val colorRes = if (isSearchEnabled) R.color.black else R.color.redcolor
        binding.carrierNumber.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    /**
     * Unlike the Done key, this path only needs some text; the length check in validatePhoneNumber
     * does not apply here.
     */
    private fun handleFindNowClick() {
        hideKeyboard(this, binding.carrierNumber)
        // An empty field shows a snackbar and leaves the map and its annotations unchanged.
        if (binding.carrierNumber.text.length > 0) {
            resetMap()
            val point = Point.fromLngLat(gpsTracker.longitude, gpsTracker.latitude)
            zoomMap(point, true)
        } else {
            binding.findNow.snackbar(getString(R.string.pleaseenternumber))
        }
    }

    private fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding goes through the edit text's window token; flag 0 requests no special hide
        // behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Removing all view annotations first leaves at most the marker that zoomMap adds next; the
     * reload then calls handleStyleLoaded to reset the camera.
     */
    private fun resetMap() {
        binding.mapView.viewAnnotationManager.removeAllViewAnnotations()
        binding.mapView.getMapboxMap().loadStyle(
            style("mapbox://styles/mapbox/streets-v11") {}
        ) { handleStyleLoaded(this, it) }
    }

    /**
     * isDetailed picks both the zoom and the marker: true flies to zoom 18 and pins an annotation,
     * while false flies to zoom 6 and adds nothing.
     */
    private fun zoomMap(point: Point, isDetailed: Boolean) {
        val mapboxMap = binding.mapView.getMapboxMap()
        val cameraOptions = CameraOptions.Builder()
            .center(point)
            .zoom(if (isDetailed) DETAILED_ZOOM else ZOOM)
            .build()
        val animationOptions = MapAnimationOptions.Builder()
            .duration(6000)
            .build()
        // The flight is animated over 6000 ms.
        mapboxMap.flyTo(cameraOptions, animationOptions)

        // The annotation is added only from this style-load callback, after the streets style has
        // loaded again.
        binding.mapView.getMapboxMap().loadStyle(
            style("mapbox://styles/mapbox/streets-v11") {}
        ) {
            if (isDetailed) {
                addAnnotationToMap(point)
            }
        }
    }

    private fun addAnnotationToMap(point: Point) {
        val viewAnnotationManager = binding.mapView.viewAnnotationManager
        val viewAnnotationOptions = ViewAnnotationOptions.Builder()
            .geometry(point)
            .build()

        // The annotation view is inflated from annotation_layout and anchored to the point; the
        // binding then fills its text views.
        val viewAnnotation = viewAnnotationManager.addViewAnnotation(R.layout.annotation_layout, viewAnnotationOptions)
        val annotationBinding = AnnotationLayoutBinding.bind(viewAnnotation)
        // Values are read from the picker at the moment the annotation is created, so changing the
        // country or number later does not update a pinned marker.
        annotationBinding.textView.text = binding.codePicker.formattedFullNumber
        annotationBinding.annotationCountry.text = binding.codePicker.selectedCountryEnglishName
    }
}
