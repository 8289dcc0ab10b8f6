/*
 * Shows a grid of fixed place categories and, when one is tapped, runs a Mapbox search for that
 * category near the stored current position, then opens NearByPlacesResponseScreen with the
 * results sorted by distance. onCreate builds the search engine, the grid and the progress dialog
 * before any tap can arrive. The grid's list may mix in ad placeholder strings, so a tapped
 * position is mapped back to a category index by counting the category items before it. The search
 * runs in two asynchronous stages, suggestions and then selection, and every outcome dismisses the
 * progress dialog shown at tap time. An interstitial may sit between results and navigation, and
 * isScreenActive (false on leaving, true in onResume) decides whether a late-loading ad is still
 * shown.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.NearbyPlacesAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.SmallNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AppModels.NearByPlacesModel
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.isNetworkAvailable
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.showToast
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityNearByPlacesBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.CustomProgressDialog
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.NoInternetDialogSettings
import com.mapbox.geojson.Point
import com.mapbox.search.ApiType
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchEngineSettings
import com.mapbox.search.SearchMultipleSelectionCallback
import com.mapbox.search.SearchOptions
import com.mapbox.search.SearchSuggestionsCallback
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class NearByPlacesScreen : AppCompatActivity() {
    /**
     * Holds the category list that turns a category index into a search term and intent extras;
     * initRecycleView replaces it with the same list the grid was built from, so indices counted
     * from the grid line up with it.
     */
    private var nearbyPlacesArrayList: ArrayList<NearByPlacesModel> = ArrayList()
    private lateinit var binding: ActivityNearByPlacesBinding
    private lateinit var searchEngine: SearchEngine
    private lateinit var adapter: NearbyPlacesAdapter
    /**
     * Created in clickListeners during onCreate; it is shown when a category is tapped and must be
     * dismissed on every search outcome, or it stays on screen.
     */
    lateinit var customProgressDialog: CustomProgressDialog
    /**
     * Set false when the result screen is launched and true again in onResume; an interstitial
     * that finishes loading while this is false is not shown from handleSearchResults.
     */
    var isScreenActive: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNearByPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val main = binding.main
        main.applySystemBarPadding()
        FirebaseEventHelper.logEvent(this, "NearByPlaces_Screen_Landed")
        statusBar()
        // The search engine and the progress dialog are both lateinit and used only from tap
        // handlers, so setting them up here means they exist before the grid can deliver a click.
        initializeSearchEngine()
        initRecycleView()
        clickListeners()

        // A remote flag decides whether the small native ad is requested at all; when it is off,
        // the container is removed from layout rather than left as empty space.
        if (FirebaseUtils.nearBy_Places_Activity_Native_Ad) {
            loadNative()
        } else {
            binding.nativeAdLayout.visibility = View.GONE
        }
    }

    /**
     * Great-circle (haversine) distance in meters between two latitude/longitude pairs given in
     * degrees. Example: (0,0) to (1,0) gives Δφ ≈ 0.017453 rad, a ≈ 7.615e-5 and c ≈ 0.017453, so
     * about 111,195 m. Here it serves only as the sort key for search results.
     */
    fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val R = 6371000.0 // Earth's radius in meters
        val φ1 = Math.toRadians(lat1)
        val φ2 = Math.toRadians(lat2)
        val Δφ = Math.toRadians(lat2 - lat1)
        val Δλ = Math.toRadians(lng2 - lng1)

        val a = sin(Δφ / 2) * sin(Δφ / 2) +
                cos(φ1) * cos(φ2) * sin(Δλ / 2) * sin(Δλ / 2)
        // c is the central angle in radians, and multiplying it by R turns it into meters along
        // the surface.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return R * c
    }

    /**
     * Creates the progress dialog and routes both the back icon and the system back gesture
     * through the companion's handlers, which log the same event and open MainActivity.
     */
    private fun clickListeners() {
        customProgressDialog = CustomProgressDialog(this)
        binding.icBack.setOnClickListener { onBackClick(this, it) }
        addBackPressedCallback { handleBackPressed(this) }
    }

    /**
     * Builds the fixed category list by pairing names and icons by position. Each name is also the
     * literal query sent to the search engine and part of the analytics event names, so renaming a
     * label changes both.
     */
    private fun getData(): ArrayList<NearByPlacesModel> {
        val placesList = ArrayList<NearByPlacesModel>()

        // Ensure précise ordering of names and icons
        val names = listOf(
            "Bank", "Gas Station", "Hospital", "Gym", "Cafe", "Restaurant",
            "Hotel", "Pharmacy", "ATM", "Car Wash", "Masjid", "Doctor",
            "Plumber", "Parking", "Zoo", "Shopping Mall", "Bus Station",
            "Dentist", "Electrician", "Clothing Store", "Park"
        )

        // Must stay in step with names: both hold 21 entries, and icons[i] is read for every index
        // of names, so a shorter icons list would throw IndexOutOfBoundsException.
        val icons = listOf(
            R.drawable.ic_bank, R.drawable.gasstationicon, R.drawable.hospital,
            R.drawable.gym, R.drawable.cafe, R.drawable.restaurant,
            R.drawable.hotel, R.drawable.ic_pharmacy, R.drawable.atmicon, R.drawable.carwash,
            R.drawable.masjidicon, R.drawable.doctoicon, R.drawable.plumbericon,
            R.drawable.parking, R.drawable.zooicon, R.drawable.shoppingmallicon,
            R.drawable.bustatoionicon, R.drawable.dentist, R.drawable.electricianlicon,
            R.drawable.clothingstoreicon, R.drawable.parkicon
        )

        // Combine names and icons into NearByPlacesModel objects
        for (i in names.indices) {
            placesList.add(NearByPlacesModel(names[i], icons[i]))
        }

        return placesList
    }

    /**
     * Builds the grid's data list, inserting an "ad_placeholder" string after every sixth category
     * when the inline banner flag is on. With the 21 categories, placeholders follow the 6th, 12th
     * and 18th items, giving 24 entries, and none follows the last three.
     */
    private fun initRecycleView() {
        val originalPlaces = getData() // Your original place list
        val mixedList = ArrayList<Any>()
        nearbyPlacesArrayList = originalPlaces

        if (FirebaseUtils.nearby_Places_Inline_Banner_Ad) {
            var count = 0
            for (place in originalPlaces) {
                count++
                mixedList.add(place)
                if (count % 6 == 0) {
                    mixedList.add("ad_placeholder") // Add an Ad after every 6 places
                }
            }
        } else {
            mixedList.addAll(originalPlaces)
        }

        // The click callback receives a position in mixedList, not a category index, so
        // onPlaceItemClick has to translate it.
        adapter = NearbyPlacesAdapter(this, mixedList) { index ->
            onPlaceItemClick(mixedList, this, originalPlaces, index)
        }

        val gridLayoutManager = GridLayoutManager(this, 3) // 3 columns for places, but ads span full width
        // Rows are split by view type: type 1 gets all three spans and every other type fills one
        // cell, so a full-width row appears wherever the adapter reports type 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    1 -> 3 // Ad takes the full width (span across 3 columns)
                    else -> 1 // Place item takes 1 column
                }
            }
        }

        binding.placesList.layoutManager = gridLayoutManager
        binding.placesList.adapter = adapter
    }

    /**
     * Ignores taps on anything that is not a category, checks connectivity, then shows the
     * progress dialog and starts the search. With placeholders on, tapping position 7 finds six
     * categories and one placeholder before it, so realIndex is 6, which is Hotel. Without
     * placeholders the position equals the category index.
     */
    private fun onPlaceItemClick(
        mixedList: ArrayList<Any>,
        screen: NearByPlacesScreen,
        originalPlaces: ArrayList<NearByPlacesModel>,
        index: Int
    ) {
        val place = mixedList[index]
        if (place is NearByPlacesModel) {
            if (isNetworkAvailable()) {
                screen.customProgressDialog.showDialog()
                val mixedListCount =mixedList.subList(0, index) // Get items before the clicked index

                val realIndex = mixedListCount.count { it is NearByPlacesModel } // Count real places before the clicked one

                // If the count falls outside the category list, no search will run to dismiss the
                // dialog, so the dialog shown above is dismissed in the else branch.
                if (realIndex in originalPlaces.indices) {
                    searchNearByPlaces(realIndex)
                } else {
                    screen.customProgressDialog.dismissDialog() // If something is wrong, stop loading
                    Log.e("NearbyPlacesScreen", "Invalid index: $realIndex (list size = ${originalPlaces.size})")
                }
            } else {
                // No dialog was shown on this path, so nothing has to be dismissed before offering
                // the Wi-Fi settings dialog.
                screen.noInternet()
            }
        }
    }
    /**
     * The access token is read from string resources, and the engine built here serves every later
     * search on this screen.
     */
    private fun initializeSearchEngine() {
        searchEngine = SearchEngine.createSearchEngineWithBuiltInDataProviders(
            apiType = ApiType.SBS,
            settings = SearchEngineSettings(getString(R.string.mapbox_access_token))
        )
    }

    /**
     * Loads a native ad into bannerNative. On failure the outer layout is made invisible and the
     * banner gone; on success the banner is made visible.
     */
    private fun loadNative() {
        SmallNativeAdManager.loadAndShowNative(
            true,
            this,
            false,
            binding.bannerNative,
            FirebaseUtils.banner,
            object : SmallNativeAdManager.AdmobNativeAdListener {
                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(
                        this@NearByPlacesScreen,
                        "NumberLocator_SmallNative_failed"
                    )
                    binding.nativeAdLayout.invisible()
                    binding.bannerNative.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(
                        this@NearByPlacesScreen,
                        "NumberLocator_SmallNative_Load"
                    )
                    binding.bannerNative.visibility = View.VISIBLE
                }
            })
    }

    /**
     * The dialog's action goes through onWifiSettingsClick, which calls openWifiSettings.
     */
    private fun noInternet() {
        NoInternetDialogSettings(this, { onWifiSettingsClick(this) }).show()
    }

    /**
     * Clears the shared Constants.canShowAppOpenOnResume flag before handing off to the system
     * Wi-Fi settings screen.
     */
    private fun openWifiSettings() {
        Constants.canShowAppOpenOnResume = false
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Uses the category name as the query, biased toward the stored current position and capped at
     * 20 suggestions. Suggestions arrive first, then all of them are passed to select, which
     * resolves them into full results; both callbacks run after this method has returned.
     */
    private fun searchNearByPlaces(index: Int) {
        val placeText = nearbyPlacesArrayList[index].name
        FirebaseEventHelper.logEvent(this, "NearByPlaces_Screen_$placeText")
        // Point.fromLngLat takes longitude first, the reverse of the latitude-first order
        // calculateDistance uses.
        val searchOptions = SearchOptions.Builder()
            .proximity(Point.fromLngLat(Constants.currentLongitude, Constants.currentLatitude))
            .limit(20)
            .build()
        searchEngine.search(
            placeText,
            searchOptions,
            object : SearchSuggestionsCallback {
                override fun onSuggestions(
                    suggestions: List<SearchSuggestion>,
                    responseInfo: ResponseInfo,
                ) {
                    // An empty suggestion list ends the flow without calling select, so that
                    // branch must dismiss the dialog and report that no places were found.
                    if (suggestions.isNotEmpty()) {
                        searchEngine.select(suggestions, object : SearchMultipleSelectionCallback {
                            override fun onResult(
                                suggestions: List<SearchSuggestion>,
                                results: List<SearchResult>,
                                responseInfo: ResponseInfo,
                            ) {
                                customProgressDialog.dismissDialog()
                                if (results.isNotEmpty()) {
                                    // Results are sorted nearest first by haversine distance from
                                    // the stored current position, so the result screen gets them
                                    // in that order whatever order the engine returned.
                                    val distanceComparator = compareBy<SearchResult> {
                                        calculateDistance(
                                            Constants.currentLatitude,
                                            Constants.currentLongitude,
                                            it.coordinate.latitude(),
                                            it.coordinate.longitude()
                                        )
                                    }
                                    val sortedResponse = results.sortedWith(distanceComparator)
                                    handleSearchResults(index, sortedResponse)
                                } else {
                                    FirebaseEventHelper.logEvent(
                                        this@NearByPlacesScreen,
                                        "NearByPlaces_Not_Found"
                                    )
                                    showToast(this@NearByPlacesScreen, getString(R.string.noplacesshow))
                                }
                            }

                            // Failure while resolving the selected suggestions; it is handled the
                            // same way as a failure of the initial suggestion request below.
                            override fun onError(e: Exception) {
                                customProgressDialog.dismissDialog()
                                FirebaseEventHelper.logEvent(
                                    this@NearByPlacesScreen,
                                    "NearByPlaces_Search_Error"
                                )
                                showToast(
                                    this@NearByPlacesScreen,
                                    getString(R.string.something_went_wrong_try_again)
                                )
                                Log.d("nearby", "onError: ${e.message} ")
                            }
                        })
                    }else {
                        customProgressDialog.dismissDialog()
                        FirebaseEventHelper.logEvent(
                            this@NearByPlacesScreen,
                            "NearByPlaces_Not_Found"
                        )
                        showToast(this@NearByPlacesScreen, getString(R.string.noplacesshow))
                    }
                }

                // Failure of the initial suggestion request: the dialog is dismissed, the error is
                // logged and the user gets a generic retry message.
                override fun onError(e: Exception) {
                    customProgressDialog.dismissDialog()
                    FirebaseEventHelper.logEvent(
                        this@NearByPlacesScreen,
                        "NearByPlaces_Search_Error"
                    )
                    showToast(
                        this@NearByPlacesScreen,
                        getString(R.string.something_went_wrong_try_again)
                    )
                    Log.d("nearby", "onError: ${e.message} ")
                }
            })
    }

    /**
     * Decides whether an interstitial sits between results and the result screen. If one is ready,
     * it is shown and the screen opens when it closes. Otherwise one is loaded, and the screen
     * opens when loading fails, when the load callback reports a close, or after the freshly
     * loaded ad is shown and closed.
     */
    private fun handleSearchResults(index: Int, sortedResponse: List<SearchResult>) {
        if (FirebaseUtils.nearby_Places_Item_Click_Interstitial_Ad) {
            if (AdsManagerInterstitial.getInstance()?.isInterstitialAvailable() == true) {
                AdsManagerInterstitial.getInstance()?.showInstantInterstitial(
                    this,
                    object : AdsManagerInterstitial.InstantInterstitialAdListener {
                        override fun onAdClosed() {
                            startResultActivity(index, sortedResponse)
                        }
                    }
                )
            } else {
                AdsManagerInterstitial.getInstance()?.loadInstantInterstitial(
                    this,
                    FirebaseUtils.Interstitial_overall,
                    object : AdsManagerInterstitial.InstantInterstitialAdStatus {
                        override fun onAdLoaded() {
                            // If the user has already moved on and isScreenActive is false, the
                            // loaded ad is not shown and this callback starts nothing.
                            if (isScreenActive) { // Check if the screen is active
                                AdsManagerInterstitial.getInstance()?.showInstantInterstitial(
                                    this@NearByPlacesScreen,
                                    object : AdsManagerInterstitial.InstantInterstitialAdListener {
                                        override fun onAdClosed() {
                                            startResultActivity(index, sortedResponse)
                                        }
                                    }
                                )
                            }
                        }

                        override fun onAdFailed() {
                            startResultActivity(index, sortedResponse)
                        }

                        override fun onAdClosed() {
                            startResultActivity(index, sortedResponse)
                        }
                    }
                )
            }
        } else {
            // If ad is not to be shown, proceed directly
            startResultActivity(index, sortedResponse)
        }
    }

    /**
     * Marks the screen inactive, then packs the category icon, name, origin coordinates and sorted
     * results into the intent. getOrNull means an out-of-range index puts null values in the
     * extras instead of throwing.
     */
    fun startResultActivity(index: Int, sortedResponse: List<SearchResult>) {
        isScreenActive = false // Mark the screen as inactive
        val nearbyItem = nearbyPlacesArrayList.getOrNull(index)
        FirebaseEventHelper.logEvent(
            this,
            "NearByPlaces_Clicked_Item${nearbyItem?.name}"
        )
        val intent = Intent(this, NearByPlacesResponseScreen::class.java)
        intent.putExtra("drawable", nearbyPlacesArrayList.getOrNull(index)?.icon)
        intent.putExtra("itemName", nearbyPlacesArrayList.getOrNull(index)?.name)
        intent.putExtra("originLatitude", Constants.currentLatitude)
        intent.putExtra("originLongitude", Constants.currentLongitude)
        // Copied into an ArrayList because putParcelableArrayListExtra takes an ArrayList, not a
        // plain List.
        intent.putParcelableArrayListExtra("response", ArrayList(sortedResponse))
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Pausing only logs an event; it does not touch isScreenActive, which changes only when
        // the result screen is launched and in onResume.
        FirebaseEventHelper.logEvent(this, "NearByPlaces_Screen_Paused")
    }

    override fun onResume() {
        super.onResume()
        // Resetting the flag here lets a freshly loaded interstitial be shown again after the user
        // returns from the result screen.
        isScreenActive = true // Mark the screen as active
    }

    private fun statusBar() {
        // Hides the action bar and applies StatusBarUtils customization; onCreate calls this after
        // edge-to-edge is enabled and the content view is set.
        supportActionBar?.hide()// hide the title bar
        StatusBarUtils.applyCustomization(this)
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onBackClick(screen: NearByPlacesScreen, view: View) = with(screen) {
            // Back from the icon logs the event and navigates to MainActivity through
            // launchActivity instead of simply finishing this screen.
            FirebaseEventHelper.logEvent(this, "NearByPlaces_Screen_BackPress")
            launchActivity<MainActivity>()
        }
        @JvmStatic fun handleBackPressed(screen: NearByPlacesScreen): Any = with(screen) {
            // Same navigation as onBackClick, but the block's value is returned as Any for the
            // back-pressed callback.
            FirebaseEventHelper.logEvent(this, "NearByPlaces_Screen_BackPress")
            launchActivity<MainActivity>()
        }
        /**
         * The private openWifiSettings can be called here because a companion object shares its
         * class's private scope.
         */
        @JvmStatic fun onWifiSettingsClick(screen: NearByPlacesScreen): Any = screen.openWifiSettings()
    }
}
