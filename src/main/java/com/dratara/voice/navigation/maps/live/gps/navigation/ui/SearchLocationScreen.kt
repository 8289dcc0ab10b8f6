/*
 * Lets the user find a destination by typing, speaking or picking a point on a map, then either
 * hands the place back to the calling screen or opens route drawing. Typed text, voice results and
 * tapped suggestions all end in the query field, whose text watcher sends each change to an
 * adapter that pairs the online search engine with an offline fallback and fills the results view.
 * A chosen result passes a GPS check first, and the "from" intent extra decides its fate:
 * "TrafficMap" and "Satellite_MAP" return "name", "lat" and "lng" to the caller, while any other
 * value starts DrawRouteScreen. onCreate's setup order matters because the engines, the adapter,
 * the listeners and both result launchers are lateinit or registered values that later steps use.
 * Banner and native ads load only when their remote flags are on and the user is not subscribed.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.view.KeyEvent
import android.widget.TextView
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.SmallNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivitySearchBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap.OnMapSelectionActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.isGpsEnabled
import com.mapbox.search.ApiType
import com.mapbox.search.QueryType
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchEngineSettings
import com.mapbox.search.SearchOptions
import com.mapbox.search.autofill.Query
import com.mapbox.search.offline.OfflineResponseInfo
import com.mapbox.search.offline.OfflineSearchEngine
import com.mapbox.search.offline.OfflineSearchEngineSettings
import com.mapbox.search.offline.OfflineSearchResult
import com.mapbox.search.record.HistoryRecord
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.mapbox.search.ui.adapter.engines.SearchEngineUiAdapter
import com.mapbox.search.ui.view.CommonSearchViewConfiguration
import com.mapbox.search.ui.view.DistanceUnitType
import com.mapbox.search.ui.view.SearchResultsView
import java.util.Locale

class SearchLocationScreen : AppCompatActivity() {
    /**
     * Coordinates of the last history record tapped in the results list, kept apart from
     * searchLatitude and searchLongitude.
     */
    private var searchLocationLatitude: Double = 0.0
    private var searchLocationLongitude: Double = 0.0

    private lateinit var searchEngine: SearchEngine
    private lateinit var offlineSearchEngine: OfflineSearchEngine

    /**
     * Destination coordinates from either a map selection or a chosen search result; they stay 0.0
     * until one of those arrives and are copied into the returned intent or the DrawRouteScreen
     * extras.
     */
    private var searchLatitude: Double = 0.0
    private var searchLongitude: Double = 0.0

    private val TAG = "SearchLocationScreen"

    private lateinit var binding: ActivitySearchBinding
    private lateinit var searchEngineUiAdapter: SearchEngineUiAdapter
    /**
     * Voice-recognition launcher, assigned in onActivityResultLauncher; getSpeechStart fails if it
     * runs before that assignment.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered in a property initializer so registration happens while the activity is
     * constructed, before it is STARTED, which registerForActivityResult requires.
     */
    private val searchActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onMapSelectionResult(result) }

    // Enable GPS dialog
    private lateinit var gpsUtils: GpsUtils

    /**
     * Distance-unit preference read once in onCreate; setupSearchResultsAdapter only checks
     * whether it contains "Miles".
     */
    private lateinit var selectedUnit: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.applySystemBarPadding()
        Log.e(TAG, "onCreate: ")

        // The banner needs both the remote flag on and no subscription; otherwise its container is
        // removed from layout.
        if (FirebaseUtils.search_Activity_Banner_Ad  && !Constants.isSubscribed) {
            FirebaseEventHelper.logEvent(this@SearchLocationScreen, "SearchLocation_Banner_Request")
            loadBanner()
        } else {
            Log.e(TAG, "onCreate: else", )
            binding.bannerLayout.gone()
        }
        loadNative()
        FirebaseEventHelper.logEvent(this@SearchLocationScreen, "SearchLocation_Landed")
        // Must be assigned before setupSearchResultsAdapter reads it below, or that lateinit
        // access throws.
        selectedUnit = UserDefault.getDistanceUnit(this)
        Log.d(TAG, "selected unit: $selectedUnit")
        supportActionBar?.hide()
        // Created during onCreate so showsDialog can later ask for GPS to be turned on.
        gpsUtils = GpsUtils(this)
        gpsUtils.registerLauncher()
        setupNavBarColor()
        setupBackButton()
        // Order matters: the engines must exist before the adapter is built, and the adapter
        // before listeners are added to it or the watcher searches through it.
        initializeSearchEngine()
        setupSearchResultsAdapter()
        setupSearchListener()
        setupTextWatcher()
        setupEditorActionListener()
        // The voice launcher is registered here, ahead of the automatic voice start below; if it
        // moved later, getSpeechStart would hit the uninitialized property, catch the exception
        // and start nothing.
        onActivityResultLauncher()

        // Voice input opens automatically only when a non-blank "query" extra was passed, as the
        // voice button does.
        if (!intent.getStringExtra("query").isNullOrBlank()) {
            getSpeechStart()
        }

        binding.voicesearch.setOnClickListener { onVoiceSearchClick(this, it) }

        //navigate from search screen to OnMapSelectionActivity and back
        when (intent.getStringExtra("from")) {

            "TrafficMap" -> {
                binding.selectonMapText.setOnClickListener { openTrafficMapSelection(this, it) }
            }

            "Satellite_MAP" -> {
                binding.selectonMapText.setOnClickListener { onSatelliteMapClick(this, it) }
            }

            else -> {
                binding.selectonMapText.setOnClickListener { openDefaultMapSelection(this, it) }
            }
        }

    }

    /**
     * Forwards a point picked on the map straight back to this screen's caller under the keys
     * "lat", "lng" and "name", whatever "from" was and without a GPS check; a cancelled pick or
     * missing data leaves this screen open and unchanged.
     */
    private fun onMapSelectionResult(result: ActivityResult) {

        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                // Missing coordinate extras come back as 0.0, so a reply without them returns
                // (0.0, 0.0).
                val latitude = data.getDoubleExtra("destinationLatitude", 0.0)
                val longitude = data.getDoubleExtra("destinationLongitude", 0.0)
                // A missing address becomes an empty name rather than null.
                val address = data.getStringExtra("selectedAddress") ?: ""

                searchLatitude = latitude
                searchLongitude = longitude

                Log.d(
                    TAG,
                    "Received coordinates: Lat=$latitude, Lng=$longitude, Address=$address"
                )

                val resultIntent = Intent().apply {
                    putExtra("lat", latitude)
                    putExtra("lng", longitude)
                    putExtra("name", address)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    private fun setupBackButton() {
        binding.icBack.setOnClickListener { onBackButtonClick(this, it) }
    }

    private fun onActivityResultLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onVoiceResult(this, result) }
    }

    /**
     * Asks the system recognizer for free-form speech in the device locale; any exception from
     * building or launching the request, such as no app to handle it, is printed and the screen
     * carries on without voice input.
     */
    private fun getSpeechStart() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
            }
            activityResultLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both engines are built from the same access token string resource; the offline engine is
     * what the adapter falls back on.
     */
    private fun initializeSearchEngine() {
        // The search engine will be used to retrieve recommendations on a given query or search suggestions for a reverse geocoding query.
        searchEngine = SearchEngine.createSearchEngineWithBuiltInDataProviders(
            apiType = ApiType.SBS,
            settings = SearchEngineSettings(getString(R.string.mapbox_access_token))
        )

        // Offline search engine will be used to retrieve data if there are no internet connection.
        offlineSearchEngine = OfflineSearchEngine.create(
            OfflineSearchEngineSettings(getString(R.string.mapbox_access_token))
        )
    }

    private fun setupSearchResultsAdapter() {
        // Case-sensitive substring test: "Miles" gives IMPERIAL, while "Kilometers" or a lowercase
        // "miles" gives METRIC.
        val distanceUnitType = if (selectedUnit.contains("Miles")) {
            DistanceUnitType.IMPERIAL
        } else {
            DistanceUnitType.METRIC
        }
        val commonSearchViewConfiguration = CommonSearchViewConfiguration(distanceUnitType)

        // The results view has to be initialized before it is handed to the adapter, which then
        // drives what it shows.
        binding.searchResults.initialize(
            SearchResultsView.Configuration(
                commonConfiguration = commonSearchViewConfiguration,
            )
        )

        searchEngineUiAdapter = SearchEngineUiAdapter(
            view = binding.searchResults,
            searchEngine = searchEngine,
            offlineSearchEngine = offlineSearchEngine
        )

    }

    private fun setupSearchListener() {
        searchEngineUiAdapter.addSearchListener(object : SearchEngineUiAdapter.SearchListener {
            // Writing the suggestion name into the query field fires the text watcher, which
            // starts a new search for that name; returning false leaves the adapter to carry on
            // with its own handling of the tap.
            override fun onSuggestionSelected(searchSuggestion: SearchSuggestion): Boolean {
                binding.queryEditText.setText(searchSuggestion.name)
                Log.e(TAG, "onSuggestionSelected: ")
                return false
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onSearchResultSelected(
                searchResult: SearchResult,
                responseInfo: ResponseInfo,
            ) {
                Log.e(TAG, "onSearchResultSelected: searchResult:" + searchResult)
                // Only online results reach the GPS check and routing; offline results are just
                // logged.
                handleSearchResultSelection(searchResult)
            }

            override fun onOfflineSearchResultSelected(
                searchResult: OfflineSearchResult,
                responseInfo: OfflineResponseInfo,
            ) {
                Log.e(TAG, "onOfflineSearchResultSelected: ")
            }

            override fun onError(e: Exception) {
                Log.e(TAG, "onError: ${e.message}")
            }

            // Fills the field with the suggestion text, which through the watcher searches again
            // for it.
            override fun onPopulateQueryClick(
                suggestion: SearchSuggestion,
                responseInfo: ResponseInfo,
            ) {
                binding.queryEditText.setText(suggestion.name)
            }

            override fun onSuggestionsShown(
                suggestions: List<SearchSuggestion>,
                responseInfo: ResponseInfo,
            ) {
                Log.e(TAG, "onSuggestionsShown: ")
            }

            override fun onSearchResultsShown(
                suggestion: SearchSuggestion,
                results: List<SearchResult>,
                responseInfo: ResponseInfo,
            ) {
                Log.e(TAG, "onSearchResultsShown: ")
            }

            override fun onOfflineSearchResultsShown(
                results: List<OfflineSearchResult>,
                responseInfo: OfflineResponseInfo,
            ) {
                Log.e(TAG, "onOfflineSearchResultsShown: ")
            }

            override fun onFeedbackItemClick(responseInfo: ResponseInfo) {
                Log.e(TAG, "onFeedbackItemClick: ")
            }

            // Puts the record's name in the field, which triggers a fresh search, and keeps its
            // coordinates.
            override fun onHistoryItemClick(historyRecord: HistoryRecord) {
                binding.queryEditText.setText(historyRecord.name)
                searchLocationLatitude = historyRecord.coordinate.latitude()
                searchLocationLongitude = historyRecord.coordinate.longitude()
                Log.e(TAG, "onHistoryItemClick: ")
            }
        })
    }

    /**
     * Stores the destination first, so it survives the GPS prompt. When GPS is off, the retry
     * lambda re-runs this same method once it is enabled, repeating the check, and cancelling the
     * prompt finishes the screen.
     */
    private fun handleSearchResultSelection(result: SearchResult) {

        val placeName = result.name
        val lat = result.coordinate.latitude()
        val lng = result.coordinate.longitude()
        searchLatitude = lat
        searchLongitude = lng

        if (isGpsEnabled()) {

            // Only the two map callers get the place returned to them; every other caller goes on
            // to route drawing.
            when (intent.getStringExtra("from")) {

                "TrafficMap" -> {
                    FirebaseEventHelper.logEvent(this@SearchLocationScreen,"SearchLocation_Traffic_Map_Click")
                        sendResultAndFinish(placeName)
                }

                "Satellite_MAP" -> {
                    FirebaseEventHelper.logEvent(this@SearchLocationScreen,"SearchLocation_Satellite_Map_Click")
                        sendResultAndFinish(placeName)
                }

                else -> {
                    navigateToRouteDrawActivity(placeName)
                }
            }

        } else {
            showsDialog { handleSearchResultSelection(result) }
        }
    }

    /**
     * The origin is the current position held in Constants, and the destination name is also
     * stored there globally. This screen is not finished, so going back from DrawRouteScreen
     * returns here.
     */
    private fun navigateToRouteDrawActivity(placeName: String) {
        FirebaseEventHelper.logEvent(this@SearchLocationScreen,"SearchLocation_Move_To_Route_Draw")
        Constants.destinationName = placeName
        val intent = Intent(this@SearchLocationScreen, DrawRouteScreen::class.java).apply {
            putExtra("originLatitude", Constants.currentLatitude)
            putExtra("originLongitude", Constants.currentLongitude)
            putExtra("destinationLatitude", searchLatitude)
            putExtra("destinationLongitude", searchLongitude)
            putExtra("itemName", placeName)
            putExtra("placeName", placeName)
        }
        startActivity(intent)
    }

    /**
     * Uses the same three keys as onMapSelectionResult, so a caller reads typed and map-picked
     * results the same way.
     */
    private fun sendResultAndFinish(placeName: String) {

        val resultIntent = Intent()
        resultIntent.putExtra("name", placeName)
        resultIntent.putExtra("lat", searchLatitude)
        resultIntent.putExtra("lng", searchLongitude)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun setupEditorActionListener() {
        binding.queryEditText.setOnEditorActionListener { v, actionId, event -> handleEditorAction(this, v, actionId, event) }
    }

    private fun setupTextWatcher() {
    // Every text change, including setText calls from suggestions, history and voice, can start a
    // search.
    binding.queryEditText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Searches only when the autofill Query.create accepts the text; when it returns null,
            // no search is sent and the list is left as it was.
            if (Query.create(s.toString()) != null) {
                // Limits results to these nine place types; handleEditorAction builds the same
                // list for the keyboard's Done action.
                val options = SearchOptions.Builder()
                    .types(
                        QueryType.POI,
                        QueryType.ADDRESS,
                        QueryType.PLACE,
                        QueryType.STREET,
                        QueryType.DISTRICT,
                        QueryType.LOCALITY,
                        QueryType.NEIGHBORHOOD,
                        QueryType.POSTCODE,
                        QueryType.COUNTRY
                    )
                    .build()
                Log.e(TAG, "onTextChanged: ")
                searchEngineUiAdapter.search(
                    s.toString(),
                    options = options,
                )
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Runs after programmatic setText too, so inserted suggestion or voice text leaves the
            // cursor at its end.
            binding.queryEditText.setSelection(s.length) // Move cursor to the end
        }
    })
}

    private fun setupNavBarColor() {
        StatusBarUtils.applyCustomization(this)
    }

    /**
     * Runs the given retry action once GPS is on; if the user cancels, the screen finishes with no
     * result set.
     */
    private fun showsDialog(onGpsEnabled: () -> Unit) {
        gpsUtils.enableGps(
            onEnabled = { invokeOnGpsEnabled(onGpsEnabled) },
            onCancelled = {
                handleBackPressed(this)
            })

    }

    /**
     * On load failure the ad space stays reserved (INVISIBLE), while a disabled or subscribed case
     * removes it (GONE).
     */
    private fun loadNative() {
        Log.e(TAG, "loadNative: ")
        val isEnabled = FirebaseUtils.searchLoc_Native_Ad
        val shouldShowAd = isEnabled && !Constants.isSubscribed

        if (shouldShowAd) {
            SmallNativeAdManager.loadAndShowNative(
                true,
                this,
                false,
                binding.bannerNative,
                FirebaseUtils.smart_native,
                object : SmallNativeAdManager.AdmobNativeAdListener {
                    override fun onAdLoaded() {
                        FirebaseEventHelper.logEvent(
                            this@SearchLocationScreen,
                            "SearchLoc_native_Load"
                        )
                        binding.bannerNative.visibility = View.VISIBLE
                    }

                    override fun onAdFailed() {
                        FirebaseEventHelper.logEvent(
                            this@SearchLocationScreen,
                            "SearchLoc_native_failed"
                        )
                        binding.nativeAdLayout.invisible()
                        binding.bannerNative.visibility = View.INVISIBLE
                    }
                },

            )
        } else {
            binding.nativeAdLayout.visibility = View.GONE
        }
    }

    private fun loadBanner() {
        Log.e(TAG, "loadBanner: ")
        // The banner stays in the layout while loading and is removed only if loading fails.
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdLoaded() {
                    Log.e(TAG, "onAdLoaded: ")
                    FirebaseEventHelper.logEvent(this@SearchLocationScreen, "SearchLocation_Banner_load")
                }

                override fun onAdFailed() {
                    Log.e(TAG, "onAdFailed: ")
                    FirebaseEventHelper.logEvent(this@SearchLocationScreen, "SearchLocation_Banner_failed")
                    binding.bannerLayout.gone()
                }

                override fun onShow() {}
            }
        )
    }
    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this@SearchLocationScreen,"SearchLocation_Paused")
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onVoiceSearchClick(screen: SearchLocationScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"SearchLocation_VoiceSearchBtnClicked")
            getSpeechStart()
        }
        @JvmStatic fun openTrafficMapSelection(screen: SearchLocationScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"SearchLocation_Search_On_Map")
            // The map picker's reply returns through searchActivityLauncher to
            // onMapSelectionResult, which hands the point straight back to this screen's caller.
            val intent = Intent(this, OnMapSelectionActivity::class.java)
            intent.putExtra("from", "TrafficMap")
            searchActivityLauncher.launch(intent)
        }
        @JvmStatic fun onSatelliteMapClick(screen: SearchLocationScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"SearchLocation_Search_On_Map")
            val intent = Intent(this, OnMapSelectionActivity::class.java)
            intent.putExtra("from", "Satellite_MAP")
            searchActivityLauncher.launch(intent)
        }
        @JvmStatic fun openDefaultMapSelection(screen: SearchLocationScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"SearchLocation_Search_On_Map")
            val intent = Intent(this, OnMapSelectionActivity::class.java)
            // The default case sends an empty "from", unlike the two named map modes.
            intent.putExtra("from", "")
            searchActivityLauncher.launch(intent)
        }
        @JvmStatic fun onBackButtonClick(screen: SearchLocationScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(this,"SearchLocation_BackPress")
            // Goes through the back dispatcher, so any registered back callbacks run before the
            // screen closes.
            onBackPressedDispatcher.onBackPressed()
        }
        @JvmStatic fun onVoiceResult(screen: SearchLocationScreen, result: ActivityResult) = with(screen) {
            // Takes only the first recognized alternative, and putting it in the field starts a
            // search through the text watcher; a cancelled or empty recognition leaves the field
            // as it was.
            if (result.resultCode == RESULT_OK && result.data != null) {
                val spokenText =
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        ?.firstOrNull()
                if (spokenText != null) {
                    binding.queryEditText.setText(spokenText)
                }
            }
        }
        @JvmStatic fun onMapSelectionResult(screen: SearchLocationScreen, result: ActivityResult) = screen.onMapSelectionResult(result)
        /**
         * Handles only the Done action: it hides the keyboard and searches the trimmed text. A
         * blank query still consumes the action but searches nothing, and other actions return
         * false so the default editor handling runs.
         */
        @JvmStatic fun handleEditorAction(screen: SearchLocationScreen, v: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(screen) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.queryEditText.windowToken, 0)

                val query = binding.queryEditText.text.toString().trim()
                if (query.isNotEmpty()) {
                    val options = SearchOptions.Builder()
                        .types(
                            QueryType.POI,
                            QueryType.ADDRESS,
                            QueryType.PLACE,
                            QueryType.STREET,
                            QueryType.DISTRICT,
                            QueryType.LOCALITY,
                            QueryType.NEIGHBORHOOD,
                            QueryType.POSTCODE,
                            QueryType.COUNTRY
                        )
                        .build()
                    searchEngineUiAdapter.search(query, options)
                    FirebaseEventHelper.logEvent(this,"SearchLocation_Done_Button_Pressed")
                }
                true
            } else false
        }
        /**
         * Returns the lambda's Unit typed as Any; callers ignore the value.
         */
        @JvmStatic fun invokeOnGpsEnabled(onGpsEnabled: () -> Unit): Any = onGpsEnabled()
        /**
         * finish() returns Unit, exposed here as Any.
         */
        @JvmStatic fun handleBackPressed(screen: SearchLocationScreen): Any = screen.finish()
    }
}
