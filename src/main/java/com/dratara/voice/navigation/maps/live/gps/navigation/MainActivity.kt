/*
 * Runs the home dashboard: it sets up billing, banner and native ads, a paged card carousel with
 * its own dot indicator, a grid of feature tiles, location and weather lookup, push messaging,
 * in-app update checks and an exit dialog. A tile tap goes through a companion handler into
 * handleNavigationviaPosition, then handlePermissionAndLaunch, which checks the location
 * permission, then the network when asked, then may show an interstitial before startActivity.
 * Location runs in two parts: getCurrentLocation builds the request queue, tracker and repository,
 * and locationComponents asks LocationHelper for a fix on an IO dispatcher. A weather response is
 * parsed into the shared Constants fields, and then the first carousel page is rebound. The
 * lateinit fields must be set in onCreate before onResume, permission callbacks or ad callbacks
 * touch them, and isScreenActive is shared by every interstitial path.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.ViewPagerAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.HomeNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.MediumNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.isNetworkAvailable
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.showToast
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.visible
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.OnItemClickListener
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast.WeatherScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityMainBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.CustomDialogLayoutBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.inAppUpdateHelper.InAppUpdateHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.AltimeterActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.CompassScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.FamousPlacesScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LiveTrafficMapScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose.MapActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.MyLocationScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.NearByPlacesScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.NumberLocatorScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SatelliteMapScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SettingsScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SpeedoMeterScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.WidgetScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.DispatcherProvider
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationRepository
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PermissionUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharePreferences
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.isCompassSensorAvailable
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.isGpsEnabled
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.setSafeOnClickListener
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.ExitDialog
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.NoInternetDialogSettings
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.PermissionDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * Implements LocationInterface so that it can pass itself as the listener to LocationHelper and
 * GpsTracker.
 */
class MainActivity : AppCompatActivity(), LocationInterface {

    /**
     * Inflated at the top of onCreate; the companion handlers and ad listeners reach the views
     * only through this binding, so nothing may touch it earlier.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Updated by the page-change callback each time the carousel settles on a page.
     */
    private var currentPage: Int = 0
    lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Holds the last weather icon code received, even when no drawable matches it.
     */
    var iconNamehour = ""

    /**
     * Stays null until getCurrentLocation creates it; it is then reused for the rest of the
     * activity's life.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * Used by locationComponents and cancelled in onDestroy, which stops any location request
     * still running; a cancelled MainScope cannot start new work.
     */
    private val coroutineScope = MainScope()


    lateinit var locationHelper: LocationHelper
    internal val TAG = "MainActivity"
    private lateinit var gpsUtils: GpsUtils
    /**
     * Reassigned by both getCurrentLocation and onLocationChange, so only the newest tracker stays
     * referenced.
     */
    internal lateinit var gpsTracker: GpsTracker
    /**
     * Set only in getCurrentLocation; reading it before a permission grant or GPS enable would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var locationRepository: LocationRepository

    val subscriptionViewModel: SubscriptionViewModel by viewModels()
    private lateinit var inAppUpdateHelper: InAppUpdateHelper

    /**
     * Set to true in onResume and to false just before an interstitial path starts the next
     * screen. A late-loading ad is shown only while this is true, so an ad that finishes loading
     * after the user has left is not displayed.
     */
    var isScreenActive = true

    /**
     * Set to true when the exit dialog opens and back to false when the dialog is cancelled or
     * declined.
     */
    private var disableBackPress: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        Log.d(TAG, "onCreate: ")

        // Initialize billing
        subscriptionViewModel.initializeBilling(
            this,
            { onPurchaseSuccess(this) },
            { error -> onPurchaseFailed(this, error) },
        )

        // Each collector runs only while the activity is at least STARTED; it is cancelled at
        // onStop and relaunched at the next onStart. The two launches are separate, so one
        // suspended collector does not hold up the other.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectBillingUpdates() }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectPurchaseUpdates() }
        }

        FirebaseEventHelper.logEvent(this, "Home_scr_created")

        // The listener only records whether the dashboard banner loaded or failed; its show event
        // does nothing.
        CollapsibleBannerAdManager.loadDashboardCollapsibleAd(binding.bannerLayout, this, object :
            CollapsibleBannerAdManager.AdmobBannerAdListener {
            override fun onAdFailed() {
                FirebaseEventHelper.logEvent(this@MainActivity, "Home_Collapsible_failed_to_load")
            }

            override fun onAdLoaded() {
                FirebaseEventHelper.logEvent(this@MainActivity, "Home_Collapsible_loaded")
            }

            override fun onShow() {

            }


        })


        // Runs before the carousel is built, so the ad placeholder state is set on the first
        // frame.
        loadBottomNative()
        Log.e(TAG, "onCreate: priceList: ${Constants.priceList.size}", )
        SharePreferences.incrementAppOpenCount(this)
        // Built with the shared price list, so page content depends on whatever
        // Constants.priceList holds at this moment. The listener sends carousel taps back into the
        // same navigation, permission and billing paths that the tiles use.
        viewPagerAdapter =
            ViewPagerAdapter(this, Constants.priceList, object : OnItemClickListener {
                override fun onWeatherClick() {
                    FirebaseEventHelper.logEvent(this@MainActivity, "DashBoard_Weather_Icon_Click")
                    // Position 11 with the weather interstitial flag, the same call the weather
                    // tile makes.
                    handleNavigationviaPosition(
                        11, FirebaseUtils.dashBoard_Weather_Interstitial_Ad
                    )
                }

                override fun OnCameraGpsClick() {
                    FirebaseEventHelper.logEvent(this@MainActivity, "Gps_camera_clicked")
                    if (isCameraPermissionGranted(this@MainActivity)) {
                        // openCameraGpsFlow suspends, so it needs a coroutine; lifecycleScope
                        // cancels it if the activity is destroyed partway through.
                        this@MainActivity.lifecycleScope.launch {
                            openCameraGpsFlow(this@MainActivity)
                        }
                    } else {
                        cameraPermissionDialog()
                    }

                }

                override fun onClick(i: Int) {
                    Log.e(TAG, "onClick: position: $i")
                    FirebaseEventHelper.logEvent(this@MainActivity, "Home_Card_Pro_Click")
                    // Carousel positions are one ahead of subscription indices. For example, a tap
                    // on page 1 selects subscription 0 and then starts the purchase flow for it.
                    subscriptionViewModel.updateSelectedSubscription(i - 1)
                    subscriptionViewModel.makePurchase(this@MainActivity)
                }

                override fun onPermissionBtnClick() {
                    if (isLocationPermissionGranted(this@MainActivity)) {
                        // With permission already granted, the button asks for GPS to be switched
                        // on instead of asking for permission again.
                        showsDialog()
                    } else {
                        locationPermissionDialog()
                    }
                }


            })
        binding.viewPager.adapter = viewPagerAdapter



        // Posted to the view's queue so the first indicator row is drawn after onCreate returns,
        // with page 0 filled.
        binding.tabLayout.post {
            setCustomDots(0)
        }
        Log.e(TAG, "onCreate: setCustomDots ")





        // Keeps the indicator in step with swipes: each selected page rebuilds the dots with that
        // index filled.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override
            fun onPageSelected(position: Int) {
                currentPage = position
                setCustomDots(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // No action needed here
            }

            override fun onPageScrollStateChanged(state: Int) {
                // No action needed here
            }
        })


        // Must be created before checkforLocationWeather two steps below, because
        // locationComponents reads this lateinit field.
        locationHelper = LocationHelper(this, this, this)
        gpsUtils = GpsUtils(this)
        gpsUtils.registerLauncher()



        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
        // Back presses open the exit dialog instead of closing the activity.
        addBackPressedCallback { showExitDialog() }
        // When permission was granted in an earlier session, the queue, tracker and repository are
        // built right away, before any weather or location request.
        if (isLocationPermissionGranted(this)) {
            getCurrentLocation()
        }
        // Without permission this opens the location permission dialog as soon as the screen is
        // created.
        checkforLocationWeather()

        // On API 33 and above, messaging starts here only if notifications are already allowed.
        // The location and camera grant callbacks in the companion call fcmNotification later
        // without this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only start FCM once POST_NOTIFICATIONS is granted
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fcmNotification()
            }
        } else {
            fcmNotification()
        }


        // Runs last, after the rest of the screen is set up.
        inAppUpdateSetup()
        setUpRecycleViewListeners()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending location fetches started through locationComponents; lifecycleScope work
        // is cancelled by the framework on its own.
        coroutineScope.cancel()
        FirebaseEventHelper.logEvent(this, "Home_scr_exit")
    }

    private fun inAppUpdateSetup() {
        inAppUpdateHelper = InAppUpdateHelper(this)
        inAppUpdateHelper.checkForUpdate()
    }

    /**
     * Each call builds a new observer bound to this activity, so every restart through
     * repeatOnLifecycle starts with a fresh collector.
     */
    private suspend fun collectBillingUpdates() = PricesUpdatedObserver(this).observe()

    private suspend fun collectPurchaseUpdates() = SubscriptionEventsObserver(this).observe()

    /**
     * On API 33 and above this needs both the notification and camera permissions, so a denied
     * notification permission alone makes it false and brings up the camera permission dialog.
     */
    private fun isCameraPermissionGranted(context: Context): Boolean {
        val permissionList = arrayListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
            permissionList.add(Manifest.permission.CAMERA)
        } else {
            permissionList.add(Manifest.permission.CAMERA)
        }

        return permissionList.all {
            ContextCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun isLocationPermissionGranted(context: Context): Boolean {
        val permissionList = arrayListOf<String>()

        // Only fine location is checked, so a denied POST_NOTIFICATIONS on API 33 and above does
        // not block location access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        return permissionList.all {
            ContextCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Each fix replaces gpsTracker and asks LocationHelper again through locationComponents on the
     * main dispatcher.
     */
    override fun onLocationChange(location: Location) {
        gpsTracker = GpsTracker(this, this)
        lifecycleScope.launch(DispatcherProvider.main) {
            locationComponents()
        }
    }

    /**
     * Checks in order: permission first, then network. For example, with no permission the
     * permission dialog shows even when offline; with permission but no network the no-internet
     * dialog shows and no location is requested.
     */
    private fun checkforLocationWeather() {
        if (isLocationPermissionGranted(this)) {
            if (!isNetworkAvailable()) {
                noInternet()
            } else locationComponents()
        } else locationPermissionDialog()
    }


    private fun fcmNotification() {
        // Turns on auto-init before requesting the token, so the messaging library may register on
        // later launches as well.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onTaskComplete(task) }
    }

    /**
     * Only the outcome is logged; the token itself is neither stored nor printed here.
     */
    fun onTaskComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.e(TAG, "Fetching FCM registration token failed", task.exception)
            return
        }

        Log.e(TAG, "fcm token received")
    }

    /**
     * Each call replaces gpsTracker and locationRepository and reuses any existing requestQueue.
     * Every permission grant therefore builds a fresh tracker and repository.
     */
    private fun getCurrentLocation() {
        // The elvis keeps the first queue, so repeated permission grants do not create extra
        // Volley queues.
        requestQueue = requestQueue ?: Volley.newRequestQueue(this)
        gpsTracker = GpsTracker(this, this)
        locationRepository = LocationRepository(this, object : LocationInterface {
            override fun onLocationChange(location: Location) {
                // This scope is tied to the activity lifecycle, so handleLocationChange does not
                // run after the activity is destroyed.
                this@MainActivity.lifecycleScope.launch(Dispatchers.IO) {
                    handleLocationChange(location, this@MainActivity)
                }

            }
        })
    }


    /**
     * Positions 0 to 11 map to dashboard features; any other value matches no branch and opens
     * nothing. showInterstitial comes from a per-feature remote flag chosen by the caller.
     */
    private fun handleNavigationviaPosition(position: Int, showInterstitial: Boolean) {
        // Set for every position, including a compass tap that opens nothing and the widget entry.
        Constants.clickCheckMainScreen = true
        when (position) {
            0 -> handlePermissionAndLaunch(MapActivity::class, false, showInterstitial)
            // Famous places goes through the interstitial path only when showInterstitial is set.
            // It also skips the location-permission check that the other map features apply.
            1 -> if (!showInterstitial) {
                startActivity(Intent(this, FamousPlacesScreen::class.java))
            } else {
                // If getInstance() returns null, the availability check is false and the load call
                // below is skipped, so no ad runs and no screen opens.
                if (AdsManagerInterstitial.getInstance()?.isInterstitialAvailable() == true) {
                    AdsManagerInterstitial.getInstance()
                        ?.showInstantInterstitial(this, object :
                            AdsManagerInterstitial.InstantInterstitialAdListener {
                            override fun onAdClosed() {
                                isScreenActive = false
                                startActivity(
                                    Intent(
                                        this@MainActivity, FamousPlacesScreen::class.java
                                    )
                                )
                            }
                        })
                } else {
                    AdsManagerInterstitial.getInstance()?.loadInstantInterstitial(this,
                        FirebaseUtils.interstitial_overall,
                        object :
                            AdsManagerInterstitial.InstantInterstitialAdStatus {
                            override fun onAdLoaded() {
                                // Shows the freshly loaded ad only if the user is still on this
                                // screen; the listener from navigationAdShownCallback then handles
                                // what follows the shown ad.
                                if (isScreenActive) {
                                    AdsManagerInterstitial.getInstance()?.showInstantInterstitial(
                                        this@MainActivity,
                                        navigationAdShownCallback(this@MainActivity)
                                    )
                                }
                            }

                            // Both close and failure open the screen, so a failed load still lets
                            // the user move on.
                            override fun onAdClosed() {
                                isScreenActive = false
                                startActivity(
                                    Intent(
                                        this@MainActivity, FamousPlacesScreen::class.java
                                    )
                                )
                            }

                            override fun onAdFailed() {
                                isScreenActive = false
                                startActivity(
                                    Intent(
                                        this@MainActivity, FamousPlacesScreen::class.java
                                    )
                                )
                            }

                        })
                }


            }

            2 -> handlePermissionAndLaunch(SatelliteMapScreen::class, false, showInterstitial)
            3 -> handlePermissionAndLaunch(LiveTrafficMapScreen::class, false, showInterstitial)
            4 -> handlePermissionAndLaunch(NumberLocatorScreen::class, false, showInterstitial)
            5 -> handlePermissionAndLaunch(MyLocationScreen::class, false, showInterstitial)
            6 -> handlePermissionAndLaunch(SpeedoMeterScreen::class, false, showInterstitial)
            7 -> handlePermissionAndLaunch(NearByPlacesScreen::class, false, showInterstitial)
            // On a device without a compass sensor the tap is ignored with no message.
            8 -> {
                if (isCompassSensorAvailable()) {
                    handlePermissionAndLaunch(CompassScreen::class, false, showInterstitial)
                }
            }

            9 -> handlePermissionAndLaunch(AltimeterActivity::class, false, showInterstitial)
            // The widget screen opens with no permission check and no ad.
            10 -> {

                FirebaseEventHelper.logEvent(this, "Dashboard_Widget_Clicked")
                startActivity(Intent(this, WidgetScreen::class.java))
            }

            // Weather is the only feature that passes checkInternet as true, because it needs the
            // network.
            11 -> handlePermissionAndLaunch(WeatherScreen::class, true, showInterstitial)
        }

    }

    /**
     * Gates each screen launch in order: location permission, then network if checkInternet is
     * set, then the optional interstitial. Every launching path ends in startActivity with
     * activityClass.
     */
    private fun handlePermissionAndLaunch(
        activityClass: KClass<out Activity>,
        checkInternet: Boolean = false,
        showInterstitial: Boolean
    ) {
        // The event name comes from the class's simple name; for example WeatherScreen logs
        // Dashboard_WeatherScreen.
        FirebaseEventHelper.logEvent(this, "Dashboard_${activityClass.simpleName}")
        if (isLocationPermissionGranted(this)) {
            // With checkInternet false the network check is skipped by short-circuit, so offline
            // launches go ahead for map features.
            if (!checkInternet || isNetworkAvailable()) {
                if (showInterstitial) {
                    if (AdsManagerInterstitial.getInstance()?.isInterstitialAvailable() == true) {
                        AdsManagerInterstitial.getInstance()
                            ?.showInstantInterstitial(this, object :
                                AdsManagerInterstitial.InstantInterstitialAdListener {
                                // isScreenActive is cleared before the launch, so an ad that
                                // finishes loading afterwards is not shown over the next screen.
                                override fun onAdClosed() {
                                    isScreenActive = false
                                    startActivity(Intent(this@MainActivity, activityClass.java))
                                }
                            })
                    } else {
                        AdsManagerInterstitial.getInstance()?.loadInstantInterstitial(this,
                            FirebaseUtils.interstitial_overall,
                            object :
                                AdsManagerInterstitial.InstantInterstitialAdStatus {
                                // Same late-load gate as in the famous places branch; the listener
                                // from permissionLaunchCallback carries activityClass, so it can
                                // open the chosen screen after the ad.
                                override fun onAdLoaded() {
                                    if (isScreenActive) {
                                        AdsManagerInterstitial.getInstance()
                                            ?.showInstantInterstitial(
                                                this@MainActivity,
                                                permissionLaunchCallback(
                                                    this@MainActivity,
                                                    activityClass
                                                )
                                            )
                                    }
                                }

                                override fun onAdClosed() {
                                    isScreenActive = false
                                    startActivity(Intent(this@MainActivity, activityClass.java))
                                }

                                override fun onAdFailed() {
                                    isScreenActive = false
                                    startActivity(Intent(this@MainActivity, activityClass.java))
                                }

                            })
                    }
                } else {
                    startActivity(Intent(this, activityClass.java))

                }

            } else {
                noInternet()
            }
        } else {
            locationPermissionDialog()
        }
    }

    /**
     * Rebuilds the whole indicator on every call: it clears the row and inflates exactly four
     * dots, whatever the adapter's page count. For example, selectedIndex 2 fills the third dot
     * and grays the rest; an index outside 0 to 3 leaves all four gray.
     */
    fun setCustomDots(selectedIndex: Int) {
        binding.tabLayout.removeAllViews()
        val inflater = LayoutInflater.from(this)

        for (i in 0 until 4) {
            val indicatorView = inflater.inflate(
                R.layout.itemview_custom_dot_layout, binding.tabLayout, false
            )

            val dotImageView = indicatorView.findViewById<ImageView>(R.id.dotImageView)

            if (i == selectedIndex) {
                dotImageView.setImageResource(R.drawable.filled_slider) // Filled circle for selected
            } else {
                dotImageView.setImageResource(R.drawable.gray_circle)
            }

            binding.tabLayout.addView(indicatorView)
        }
    }


    /**
     * Starts on the main-scope coroutine and switches to the IO dispatcher for the fetch; any
     * result handling inside LocationHelper happens on that IO thread.
     */
    internal fun locationComponents() {
        coroutineScope.launch {
            withContext(DispatcherProvider.io) {
                locationHelper.getLocation(this@MainActivity)
            }
        }
    }

    /**
     * Shown only when the remote flag is on and the user is not subscribed. While the ad loads, a
     * placeholder animation takes its place; on failure the animation stays.
     */
    private fun loadBottomNative() {
        if (FirebaseUtils.dashBoard_Bottom_Native_Ad && !Constants.isSubscribed) {
            binding.adAnimation.visible()
            binding.bottomNativeAd.invisible()
            HomeNativeAdManager.loadAndShowHomeNative(
                this,
                binding.bottomNativeAd,
                object : HomeNativeAdManager.AdmobNativeAdListener {
                    override fun onAdLoaded() {
                        FirebaseEventHelper.logEvent(
                            this@MainActivity, "Home_SmallNative_Load"
                        )
                        binding.bottomNativeAd.visible()
                        binding.adAnimation.invisible()
                    }

                    override fun onAdFailed() {
                        FirebaseEventHelper.logEvent(
                            this@MainActivity, "Dashboard_SmallNative_failed"
                        )
                        binding.bottomNativeAd.invisible()
                        binding.adAnimation.visible()
                    }

                }
            )
        } else {
            // Stops any refresh cycle and removes the whole bottom container, so no space is kept
            // for the ad.
            HomeNativeAdManager.stopAutoRefresh()
            binding.bottomNative.gone()
        }
    }

    /**
     * isScreenActive is set before any ad callback can check it. With native_New_Design on, the ad
     * decision is made again, so a purchase completed while away hides the ad on return.
     * notifyDataSetChanged rebinds every page so that it picks up the current prices and weather
     * values.
     */
    override fun onResume() {
        super.onResume()
        isScreenActive = true
        if (FirebaseUtils.native_New_Design) {
            loadBottomNative()
        }
        viewPagerAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The ad refresh stops while the screen is hidden; only onResume, and only with
     * native_New_Design, starts it again.
     */
    override fun onStop() {
        super.onStop()
        HomeNativeAdManager.stopAutoRefresh()
    }


    /**
     * Longitude comes first in the parameters, although the URL lists latitude first; callers must
     * pass them in that order. Metric units mean the temperature arrives in Celsius.
     */
    fun updateLocationWeather(lon: Double, lat: Double) {
        val url =
            "${Constants.weatherBaseUrl}/data/2.5/weather?lat=$lat&lon=$lon&appid=${Constants.openWeatherApiKey}&units=metric"
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url, null, Response.Listener { response ->
                parseWeatherResponse(response)
            }, Response.ErrorListener { error ->
                error.printStackTrace()
            })

        // If getCurrentLocation has not run yet, the null queue makes this call drop the request
        // silently.
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Writes the description, temperature and icon into shared Constants fields and then rebinds
     * the first carousel page. Any missing or mistyped field throws a JSONException, which is
     * caught, so that response changes nothing further.
     */
    fun parseWeatherResponse(response: JSONObject) {
        try {
            val mainObject = response.getJSONObject("main")
            val weatherArray = response.getJSONArray("weather")
            // Only the first entry of the weather array is used; an empty array throws and ends
            // the update.
            val weatherObject = weatherArray.getJSONObject(0)
            val weatherDescription = weatherObject.getString("description")
            iconNamehour = weatherObject.getString("icon")
            // Read but unused; a missing field still aborts the update
            response.getInt("visibility")
            response.getJSONObject("wind").getDouble("speed").times(2.23694).roundToInt()
            // getInt truncates a decimal reading; for example 21.7 is stored as 21.
            val temperature = mainObject.getInt("temp")
            mainObject.getInt("humidity")
            // Capitalizes only the first letter and lowercases the rest; for example "broken
            // CLOUDS" becomes "Broken clouds".
            val firstChar = weatherDescription.substring(0, 1).uppercase(Locale.ROOT)
            val remainingChars = weatherDescription.substring(1).lowercase(Locale.ROOT)
            val a = "$firstChar$remainingChars"
            Constants.upperText = a
            Constants.weatherTemp = "$temperature"
            val weatherImageMap = mapOf(
                "01d" to R.drawable.ic_sun_colorful,
                "01n" to R.drawable.ic_moon_colorfull,
                "02d" to R.drawable.ic_sun_and_cloud_colorfull,
                "02n" to R.drawable.ic_sun_and_cloud_colorfull,
                "03d" to R.drawable.ic_cloud_colorfull,
                "03n" to R.drawable.ic_cloud_colorfull,
                "04d" to R.drawable.ic_mist_colorfull,
                "04n" to R.drawable.ic_mist_colorfull,
                "09d" to R.drawable.ic_cloud_sun_nd_rain_colorfull,
                "09n" to R.drawable.ic_cloud_sun_nd_rain_colorfull,
                "10d" to R.drawable.ic_cloud_nd_rain_colorfull,
                "10n" to R.drawable.ic_cloud_nd_rain_colorfull,
                "11d" to R.drawable.ic_cloud_nd_lighting_colorfull,
                "11n" to R.drawable.ic_cloud_nd_lighting_colorfull,
                "13d" to R.drawable.ic_cloud_nd_snow_colorful,
                "13n" to R.drawable.ic_cloud_nd_snow_colorful,
                "50d" to R.drawable.ic_wind_colorful,
                "50n" to R.drawable.ic_wind_colorful
            )
            // An icon code missing from the map returns here, after the description and
            // temperature are already stored, so the old icon stays and no rebind is sent.
            val weatherIconResId = weatherImageMap[iconNamehour] ?: return
            Constants.weatherIcon = weatherIconResId
            // Keeps the adapter update on the main thread, whichever thread did the parsing.
            runOnUiThread {
                notifyWeatherChanged()

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Confirming the dialog starts the system camera permission request through
     * requestCameraPermissionsFlow.
     */
    private fun cameraPermissionDialog() {
        PermissionDialog(this,
            { requestCameraPermissionsFlow(this) },
            R.drawable.camerapermissionicon,
            getString(R.string.allowpermission),
            getString(R.string.allowcamerasubtext)).show()
    }
    /**
     * Confirming the dialog starts the system location request; on a grant,
     * onLocationPermissionGranted builds the location objects.
     */
    private fun locationPermissionDialog() {
        PermissionDialog(this,
            { onLocationPermissionRequested(this) },
            R.drawable.locationdialogicon,
            getString(R.string.allowlocation),
            getString(R.string.allowlocationsubtext)).show()
    }
    /**
     * The dialog's button leads to the system Wi-Fi settings through onNoInternetSettingsClicked.
     */
    private fun noInternet() {
        NoInternetDialogSettings(this, { onNoInternetSettingsClicked(this) }).show()
    }

    /**
     * Asks to switch GPS on; when it succeeds, onGpsEnabled rebuilds the location objects, and a
     * refusal does nothing.
     */
    internal fun showsDialog() {
        gpsUtils.enableGps({ onGpsEnabled(this) }, {})
    }

    /**
     * Connects each dashboard tile to its companion handler; the handlers pass fixed positions
     * into handleNavigationviaPosition.
     */
    private fun setUpRecycleViewListeners() {
        with(binding) {
            // A selected TextView is what lets marquee ellipsizing scroll, so long tile labels can
            // move instead of being cut off.
            tvNavigation.isSelected = true
            tvMyLoc.isSelected = true
            tvSatellite.isSelected = true
            tvTraffic.isSelected = true
            tvNumberLoc.isSelected = true
            tvCompass.isSelected = true
            tvFamous.isSelected = true
            tvSpeedMeter.isSelected = true
            tvWeather.isSelected = true
            tvAltimeter.isSelected = true
            tvWidget.isSelected = true
            tvNearby.isSelected = true


            settings.setSafeOnClickListener { onSettingsClicked(this@MainActivity, it) }
            ivPremium.setSafeOnClickListener { onHomeProClicked(this@MainActivity, it) }
            navigationLayout.setSafeOnClickListener { onNavigationClicked(this@MainActivity, it) }
            famousplacesLayout.setSafeOnClickListener { onFamousPlacesClicked(this@MainActivity, it) }
            satelliteMapLayout.setSafeOnClickListener { onSatelliteMapClicked(this@MainActivity, it) }
            trafficMapLayout.setSafeOnClickListener { onTrafficMapClicked(this@MainActivity, it) }
            numberlocatorlayout.setSafeOnClickListener { onNumberLocatorClicked(this@MainActivity, it) }
            mylocationlayout.setSafeOnClickListener { onMyLocationClicked(this@MainActivity, it) }
            speedometerlayout.setSafeOnClickListener { onSpeedoMeterClicked(this@MainActivity, it) }
            nearbyplacesLayout.setSafeOnClickListener { onNearbyPlacesClicked(this@MainActivity, it) }
            compasslayout.setSafeOnClickListener { onCompassClicked(this@MainActivity, it) }
            altimeterlayout.setSafeOnClickListener { onAltimeterClicked(this@MainActivity, it) }
            widgetlayout.setSafeOnClickListener { onWidgetClicked(this@MainActivity, it) }
            wetherlayout.setSafeOnClickListener { onWeatherCardClicked(this@MainActivity, it) }

        }
    }

    /**
     * Rebinds only the first carousel page, which reads the new Constants weather values; other
     * pages refresh on the next notifyDataSetChanged in onResume.
     */
    fun notifyWeatherChanged() {

        Log.e(TAG, "updateLocationWeather: weatherIcon:${Constants.weatherIcon}, weatherTemp: ${Constants.weatherTemp}")
        viewPagerAdapter.notifyItemChanged(0)
    }


    /**
     * The four lambdas map the dialog's confirm, cancel, bind and decline events onto the
     * companion handlers below.
     */
    fun showExitDialog() {
        FirebaseEventHelper.logEvent(this, "Exit_Dialog_Opened")
        disableBackPress = true
        ExitDialog(this,
            { onExitConfirmed(this) },
            { onExitCancelled(this) },
            { dialogBinding -> bindExitDialog(this, dialogBinding) },
            { onExitDeclined(this) }
        )
            .show()
    }

    /**
     * The handlers take the activity as a parameter rather than capturing it, and as companion
     * members they can still reach private members such as disableBackPress and
     * getCurrentLocation.
     */
    companion object {

        @JvmStatic fun onExitConfirmed(activity: MainActivity) {
            FirebaseEventHelper.logEvent(activity, "Home_scr_exit")
            // Finishes this activity together with every activity below it in the same task.
            activity.finishAffinity()
        }

        @JvmStatic fun onExitCancelled(activity: MainActivity) {
            activity.disableBackPress = false
        }

        @JvmStatic fun onExitDeclined(activity: MainActivity) {
            FirebaseEventHelper.logEvent(activity, "Exit_Dialog_No_Button_Clicked")
            activity.disableBackPress = false
        }

        /**
         * Runs when the exit dialog's views are bound. With the exit native flag on, the dialog
         * waits for the ad callback; without it, texts and buttons show at once with the icon in
         * place of the ad. In both cases refreshExitDialog reveals the buttons later.
         */
        @JvmStatic fun bindExitDialog(activity: MainActivity, binding: CustomDialogLayoutBinding) {
            FirebaseEventHelper.logEvent(activity, "Exit_Dialog_Yes_Button_Clicked")
            if (FirebaseUtils.exit_Native_Ad) {
                FirebaseEventHelper.logEvent(activity, "Exit_NativeAD_Request")
                MediumNativeAdManager.loadAndShowNative(
                    true,
                    activity,
                    FirebaseUtils.native_exit,
                    binding.adLayoutDashboard,
                    exitNativeAdCallback(
                        activity,
                        binding
                    )
                )
            } else {

                UserDefault.makeVisible(binding.exitTextsubText)
                UserDefault.makeVisible(binding.exitText)
                UserDefault.makeVisible(binding.btnYesExit)
                UserDefault.makeVisible(binding.btnNoExit)
                UserDefault.makeGone(binding.progressBar)
                binding.exitNativeAd.invisible()
                UserDefault.makeVisible(binding.ivIcon)
            }

            // Uses lifecycleScope, so the delayed refresh is dropped if the activity is destroyed
            // during the wait.
            activity.lifecycleScope.launch {
                refreshExitDialog(binding)
            }
        }

        /**
         * Each tile handler logs its own event and passes a fixed position together with that
         * feature's interstitial flag; the widget handler always passes false.
         */
        @JvmStatic fun onNavigationClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Navigation_clicked")
            activity.handleNavigationviaPosition(
                0,
                FirebaseUtils.dashBoard_Navigation_Interstitial_Ad
            )
        }

        @JvmStatic fun onFamousPlacesClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Famous_places_clicked")
            activity.handleNavigationviaPosition(
                1,
                FirebaseUtils.dashBoard_FamousPlaces_Interstitial_Ad
            )
        }

        @JvmStatic fun onSatelliteMapClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Satellite_map_clicked")
            activity.handleNavigationviaPosition(
                2,
                FirebaseUtils.dashBoard_Satellite_Map_Interstitial_Ad
            )
        }

        @JvmStatic fun onTrafficMapClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Traffic_map_clicked")
            activity.handleNavigationviaPosition(
                3,
                FirebaseUtils.dashBoard_Traffic_Map_Interstitial_Ad
            )
        }

        @JvmStatic fun onNumberLocatorClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Number_locator_clicked")
            activity.handleNavigationviaPosition(
                4,
                FirebaseUtils.dashBoard_Number_Locator_Interstitial_Ad
            )
        }

        @JvmStatic fun onMyLocationClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "My_location_clicked")
            activity.handleNavigationviaPosition(
                5,
                FirebaseUtils.dashBoard_My_Location_Interstitial_Ad
            )
        }

        @JvmStatic fun onSpeedoMeterClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Speedo_meter_clicked")
            activity.handleNavigationviaPosition(
                6,
                FirebaseUtils.dashBoard_Speedo_Meter_Interstitial_Ad
            )
        }

        @JvmStatic fun onNearbyPlacesClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Nearby_places_clicked")
            activity.handleNavigationviaPosition(
                7,
                FirebaseUtils.dashBoard_NearBy_Places_Interstitial_Ad
            )
        }

        @JvmStatic fun onCompassClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Compass_clicked")
            activity.handleNavigationviaPosition(8, FirebaseUtils.dashBoard_Compass_Interstitial_Ad)
        }

        @JvmStatic fun onAltimeterClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Altimeter_clicked")
            activity.handleNavigationviaPosition(9, FirebaseUtils.dashBoard_Altimeter_Interstitial_Ad)
        }

        @JvmStatic fun onWidgetClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Widget_clicked")
            activity.handleNavigationviaPosition(10, false)
        }

        @JvmStatic fun onWeatherCardClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Weather_clicked")
            activity.handleNavigationviaPosition(11, FirebaseUtils.dashBoard_Weather_Interstitial_Ad)
        }

        @JvmStatic fun onSettingsClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Settings_clicked")
            activity.startActivity(Intent(activity, SettingsScreen::class.java))
        }

        /**
         * The extra tells the premium screen that it was opened from the dashboard.
         */
        @JvmStatic fun onHomeProClicked(activity: MainActivity, view: View) {
            FirebaseEventHelper.logEvent(activity, "Home_pro_clicked")
            Intent(activity, PremiumActivity::class.java).also { intent ->
                intent.putExtra("openfromMain", true)
                activity.startActivity(intent)
            }
        }

        /**
         * Shows the system request; the two callbacks below handle grant and denial.
         */
        @JvmStatic fun onLocationPermissionRequested(activity: MainActivity) {
            PermissionUtils.requestLocationPermissions(
                activity,
                { onLocationPermissionGranted(activity) },
                { onLocationPermissionDenied(activity) }
            )
        }

        /**
         * getCurrentLocation runs first so the request queue and repository exist before
         * locationComponents asks for a fix.
         */
        @JvmStatic fun onLocationPermissionGranted(activity: MainActivity) {
            activity.getCurrentLocation()
            activity.locationComponents()
            activity.fcmNotification()
        }

        @JvmStatic fun onLocationPermissionDenied(activity: MainActivity) {
            activity.showToast(activity.getString(R.string.providelocationpermission))
        }

        /**
         * The flag is cleared before leaving for Wi-Fi settings, so whatever reads it on resume
         * sees false when the user returns.
         */
        @JvmStatic fun onNoInternetSettingsClicked(activity: MainActivity) {
            Constants.canShowAppOpenOnResume = false
            activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        /**
         * Sets the shared subscription flag, which loadBottomNative checks before showing the
         * bottom ad.
         */
        @JvmStatic fun onPurchaseSuccess(activity: MainActivity) {
            Constants.isSubscribed = true
            Toast.makeText(activity, "Purchase Successful", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic fun onPurchaseFailed(activity: MainActivity, error: String) {
            Toast.makeText(activity, "Purchase Failed: $error", Toast.LENGTH_SHORT).show()
        }

        /**
         * If GPS is off, this goes through showsDialog. Its success callback refreshes the
         * location, not the camera, so the user has to tap the camera entry again.
         */
        private suspend fun openCameraGpsFlow(activity: MainActivity) {
            if (activity.isGpsEnabled()) {
                CameraGpsClickHandler(activity).handle()
            } else {
                activity.showsDialog()
            }
        }

        @JvmStatic fun onGpsEnabled(activity: MainActivity) {
            activity.lifecycleScope.launch {
                activity.getCurrentLocation()
            }
        }

        /**
         * Shows the system camera request; the grant callback below does not open the camera
         * itself.
         */
        @JvmStatic fun requestCameraPermissionsFlow(activity: MainActivity) {
            PermissionUtils.requestCameraPermissions(
                activity,
                { onCameraPermissionGranted(activity) },
                { onCameraPermissionDenied(activity) }
            )
        }

        /**
         * After a grant only location and messaging are set up, so the user has to tap the camera
         * entry again to open it.
         */
        @JvmStatic fun onCameraPermissionGranted(activity: MainActivity) {
            activity.getCurrentLocation()
            activity.fcmNotification()
        }

        @JvmStatic fun onCameraPermissionDenied(activity: MainActivity) {
            activity.showToast(activity.getString(R.string.providecamerapermission))
        }

        /**
         * Stores the fix and looks up the widget city; runs off the main thread.
         */
        private fun handleLocationChange(location: Location, activity: MainActivity) =
            LocationChangeJob(location, activity).run()

        /**
         * Returns a new listener each call, which the late-loaded famous places interstitial
         * reports to.
         */
        private fun navigationAdShownCallback(activity: MainActivity) =
            HandleNavigationAdListener(activity)

        /**
         * Returns a new listener carrying activityClass, so the late-loaded ad path can open the
         * right screen after the ad.
         */
        private fun permissionLaunchCallback(activity: MainActivity, activityClass: KClass<out Activity>) =
            PermissionLaunchAdListener(activity, activityClass)

        /**
         * A loaded exit native takes the icon's place. A failed one leaves the dialog as it is
         * without the ad flag: texts and buttons shown, the ad space kept but hidden.
         */
        private fun exitNativeAdCallback(activity: MainActivity, binding: CustomDialogLayoutBinding) =
            object : MediumNativeAdManager.AdmobNativeAdListener {
                override fun onAdLoaded() {
                    UserDefault.makeVisible(binding.exitTextsubText)
                    UserDefault.makeVisible(binding.exitText)
                    UserDefault.makeVisible(binding.btnYesExit)
                    UserDefault.makeVisible(binding.btnNoExit)
                    UserDefault.makeGone(binding.progressBar)
                    binding.exitNativeAd.visible()
                    UserDefault.makeGone(binding.ivIcon)
                }

                override fun onAdFailed() {
                    UserDefault.makeVisible(binding.exitTextsubText)
                    UserDefault.makeVisible(binding.exitText)
                    UserDefault.makeVisible(binding.btnYesExit)
                    UserDefault.makeVisible(binding.btnNoExit)
                    UserDefault.makeGone(binding.progressBar)
                    binding.exitNativeAd.invisible()
                    UserDefault.makeVisible(binding.ivIcon)
                }

                override fun onAdShow() {
                }
            }

        /**
         * A native request may answer late or not at all (a second request while one is pending
         * gets no callback), so after a short wait the buttons are shown and the progress bar
         * hidden whatever the ad did.
         */
        private suspend fun refreshExitDialog(binding: CustomDialogLayoutBinding) {
            delay(EXIT_DIALOG_WAIT_MS)
            UserDefault.makeVisible(binding.btnYesExit)
            UserDefault.makeVisible(binding.btnNoExit)
            UserDefault.makeGone(binding.progressBar)
        }

        /**
         * Two seconds: the exit buttons appear at most this long after the dialog binds, with or
         * without an ad.
         */
        private const val EXIT_DIALOG_WAIT_MS = 2000L
    }

}
