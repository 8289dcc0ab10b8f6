/*
 * Runs the launch screen: it applies the saved language and a light theme, watches connectivity,
 * gathers ad consent, starts the Mobile Ads SDK, may show a splash banner and an app open ad, then
 * opens the premium, language, introduction or main screen. Control goes from onCreate through
 * googleConsentCode and onConsentGathered into initializeMobileAdsSdk, which ends in fetchAd or
 * moveToNext. Ad callbacks and a timeout also end in moveToNext. The shared isSplashScreenActive
 * flag lets only the first moveToNext call navigate, and an atomic guard keeps SDK start-up to one
 * run at a time.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.FormError
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AppOpenAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAdsID.ConnectivityReceiver
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAdsID.GoogleConsentForm
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivitySplashBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.IntroductionScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LanguagesActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.CommonFunctions
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharePreferences
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.reyun.solar.engine.SolarEngineManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.InternetDialog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gets network changes through onNetworkConnectionChanged, because it is passed as the listener to
 * its ConnectivityReceiver.
 */
class SplashActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    lateinit var binding: ActivitySplashBinding
    /**
     * Holds the loaded app open ad from onAdLoaded until it is dismissed, fails to load or is
     * handed to AppOpenAdManager. onAdPaid reads its response info.
     */
    internal var appOpenAd: AppOpenAd? = null
    internal val TAG = "SplashActivity"

    /**
     * Set by the first initializeMobileAdsSdk call. It is cleared only when that run finds no
     * network, so a later reconnect can start the SDK again.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Is true while this screen may still navigate or show an ad. It is set again in onResume and
     * before fetchAd, and only moveToNext clears it.
     */
    var isSplashScreenActive = true
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    private lateinit var prefrencesClass: PrefrencesClass
    private lateinit var connectivityReceiver: ConnectivityReceiver
    private lateinit var googleConsentForm: GoogleConsentForm
    /**
     * Both lateinit callbacks are assigned inside fetchAd, so they must not be read before an ad
     * load has started.
     */
    private lateinit var fullScreenContentCallback: FullScreenContentCallback
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback


    private lateinit var internetDialog: InternetDialog



    /**
     * Sets the theme and locale before super.onCreate, so the activity is built with the saved
     * language instead of the device default.
     */
    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        prefrencesClass = PrefrencesClass(this)
        val languageId = prefrencesClass.languageCode
        val localListCompat = LocaleListCompat.forLanguageTags(languageId)
        Log.d(TAG, "onCreate: $languageId")
        AppCompatDelegate.setApplicationLocales(localListCompat)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()
        subscriptionViewModel.initializeBilling(this, {
        }, {
        })
        // Stops app open ads while the splash runs. moveToNext turns them back on whenever it is
        // called, even when it does not navigate.
        AppOpenAdManager.disableAppOpenAd()

        Log.d(TAG, "onCreate: isUserFirstTime: ${prefrencesClass.isUserFirstTime}")

        if (prefrencesClass.isUserFirstTime) {
            FirebaseEventHelper.logEvent(this, "First_open")
        }
        FirebaseEventHelper.logEvent(this, "Splash_open")
        FirebaseEventHelper.logEvent(this, "Show_banner_splash")
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        StatusBarUtils.applyCustomization(this)



        // The connectivity receiver and the dialog must exist before the network check below,
        // because either branch may use the dialog.
        connectivityReceiver = ConnectivityReceiver(this)
        setInternetPopup()
        registerReceiver()

        if (CommonFunctions.isNetworkAvailable(this)) {
            googleConsentCode()
        } else {
            internetDialog.show(this)
        }


    }

    private var splashJob: Job? = null

    /**
     * Runs on start and again on every reconnect. Consent is gathered asynchronously, and the
     * result arrives later in onConsentGathered.
     */
    private fun googleConsentCode() {

        Log.d("googleConsentCode", "googleConsentCode: ")
        googleConsentForm = GoogleConsentForm.getInstance(this)

        googleConsentForm.gatherConsent(this, SplashConsentListener(this))

        // This is the case where consent was already given in an earlier session. The SDK can
        // start at once with an app open request, without waiting for the form.
        if (googleConsentForm.canRequestAds()) {
            if (googleConsentForm.isConsentObtained()) {
                initializeMobileAdsSdk(true)
            }
        }

    }

    /**
     * Picks whether the SDK run also requests an app open ad. The first initializeMobileAdsSdk
     * call wins, so a form error always means true. For example, with no error, ads allowed and
     * consent available, the call is initializeMobileAdsSdk(false): the banner may load, and then
     * the screen moves on without an app open ad. If ads cannot be requested and there is no
     * error, it navigates at once.
     */
    fun onConsentGathered(formError: FormError?) {
        if (formError != null) initializeMobileAdsSdk(true)
        if (googleConsentForm.canRequestAds()) {
            if (googleConsentForm.isConsentAvailable()) initializeMobileAdsSdk(
                false
            )
            else initializeMobileAdsSdk(true)
        } else if (formError == null) {
            moveToNext()
        }
    }

    private fun initializeMobileAdsSdk(requestForAppOpenAd: Boolean) {
        // getAndSet lets only one SDK start run at a time, even though googleConsentCode can run again on
        // every reconnect and both the consent callback and the direct check below may call this.
        // Whichever call arrives first decides requestForAppOpenAd.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            MobileAds.initialize(this@SplashActivity)
            // Without network this coroutine ends here and does not navigate; the guard is cleared
            // so a reconnect can start it again.
            if (!CommonFunctions.isNetworkAvailable(this@SplashActivity)) {
                isMobileAdsInitializeCalled.set(false)
                return@launch
            }

            // Waits a fixed 1.5 seconds after SDK start before deciding on ads. Remote flags such
            // as splashBannerOnOff are read only after this wait.
            delay(1500)

            Log.d("fireTag", "initializeMobileAdsSdk: ${FirebaseUtils.appOpen_Ad_Control}")
            // The banner is attached to a view, so it is loaded on the main thread while the rest
            // of the coroutine stays on IO.
            withContext(Dispatchers.Main) {
                if (FirebaseUtils.splashBannerOnOff) {
                    CollapsibleBannerAdManager.loadSplashBannerAd(
                        binding.bannerLayout,
                        this@SplashActivity,
                        object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                            override fun onAdFailed() {
                                FirebaseEventHelper.logEvent(
                                    this@SplashActivity,
                                    "splash_banner_failed_to_load"
                                )
                            }

                            override fun onAdLoaded() {
                                FirebaseEventHelper.logEvent(
                                    this@SplashActivity,
                                    "splash_banner_loaded"
                                )
                            }

                            override fun onShow() {
                                FirebaseEventHelper.logEvent(
                                    this@SplashActivity,
                                    "Show_appopen"
                                )
                            }
                        })
                }
            }
            // Navigates without an app open ad when the caller did not ask for one or when the
            // remote switch is off.
            if (!requestForAppOpenAd || !FirebaseUtils.appOpen_Ad_Control) {
                moveToNext()
                return@launch
            }
            // Marks the splash active again before the load, because onAdLoaded and
            // onAdFailedToLoad both check this flag.
            isSplashScreenActive = true
            withContext(Dispatchers.Main) {
                fetchAd()
            }

            // Fall back to the next screen if the app open ad has not shown in time
            delay(10000)
            Log.d(TAG, "initializeMobileAdsSdk: time out")
            // isAppOpenAdShowing becomes true as soon as an ad loads. A loaded ad therefore stops
            // this timeout from navigating, and its dismiss or failure callback moves on instead.
            // Counting from SDK start, the fallback comes after about 11.5 seconds (1.5 s plus 10
            // s).
            if (!Constants.isAppOpenAdShowing) {
                Log.e(TAG, "AdManager_AdTest: move to next")
                moveToNext()
            }
        }
    }

    /**
     * Builds a default request with no extras for each load.
     */
    private fun getAdRequest(): AdRequest {
        val adRequest = AdRequest.Builder().build()
        return adRequest
    }

    /**
     * Subscribed users skip the ad and go straight on. Otherwise it loads the app open ad for the
     * unit id that FirebaseUtils supplies.
     */
    internal fun fetchAd() {
        if (Constants.isSubscribed) {
            moveToNext()
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(TAG, "onAdLoaded: app open")
                Constants.isAppOpenAdShowing = true
                appOpenAd = ad

                // If the user has already left or the activity is closing, the ad is not shown
                // here. It is passed to AppOpenAdManager for a show on resume, and the showing
                // flag is reset.
                if (!isSplashScreenActive || isFinishing || isDestroyed) {
                    Log.d(TAG, "onAdLoaded: moved")

                    AppOpenAdManager.setAppOpenAdOnResume(appOpenAd)
                    Constants.isAppOpenAdShowing = false
                    moveToNext()
                    return
                }

                // SplashConsentListener is given this activity and receives the ad's paid events.
                appOpenAd?.setOnPaidEventListener(SplashConsentListener(this@SplashActivity))

                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Constants.isAppOpenAdShown = true

                        FirebaseEventHelper.logEvent(this@SplashActivity, "Splash_Screen_App_Open_Dismiss")
                        appOpenAd = null
                        Constants.isAppOpenAdShowing = false
                        moveToNext()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Constants.isAppOpenAdShowing = false
                        moveToNext()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("BannerAd", "onAdShowedFullScreenContent: app open")
                        FirebaseEventHelper.logEvent(this@SplashActivity, "Show_appopen")

                        // Hides the splash banner so it does not stay on screen under the
                        // full-screen ad.
                        runOnUiThread { hideBannerLayout() }
                        if (!isSplashScreenActive) return
                        Constants.isAppOpenAdShowing = true
                        Constants.isAppOpenAdShown = true
                    }
                }
                // The ad is shown only while this screen is still active. Its callbacks are set
                // before show() so that dismiss and failure always lead to moveToNext.
                if (isSplashScreenActive) {
                    runOnUiThread { hideBannerLayout() }
                    appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
                    appOpenAd?.setImmersiveMode(true)
                    appOpenAd?.show(this@SplashActivity)
                }

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Once the splash is no longer active, a failed load changes nothing here.
                if (!isSplashScreenActive) return
                moveToNext()
                Constants.isAppOpenAdShowing = false
                appOpenAd = null

            }
        }
        val adRequest = getAdRequest()
        AppOpenAd.load(
            this,
            FirebaseUtils.getAppopen(),
            adRequest,
            loadCallback

        )
    }

    /**
     * Converts the paid value from micros to US dollars, so 2500 micros gives 0.0025. It sends the
     * impression under the "app_open_id" label. loadedAdapterResponseInfo is null when no app open
     * ad is held.
     */
    fun onAdPaid(adValue: AdValue) {
        val responseInfo = appOpenAd?.responseInfo
        val loadedAdapterResponseInfo = responseInfo?.loadedAdapterResponseInfo
        val adModel = Constants.createAdImpModel(
            adValue,
            loadedAdapterResponseInfo,
            "app_open_id",
            Constants.AD_TYPE_APP_OPEN
        )

        val revenueInUSD = adValue.valueMicros.toDouble() / 1_000_000.0
        val property = JSONObject()
        property.put("revenue", revenueInUSD)
        adModel.setCustomProperties(property)

        SolarEngineManager.getInstance().trackAdImpression(adModel)

        Log.d("SolarAdImpression", "Tracked AppOpen ad impression: $adModel")
    }

    fun hideBannerLayout() {
        binding.bannerLayout.gone()
    }

    /**
     * Can be called from several threads and callbacks: the IO coroutine, ad callbacks and consent
     * results. The lock and the flag check make only the first call start an activity and finish
     * the splash.
     */
    @Synchronized
    internal fun moveToNext() {
        Log.d(TAG, "moveToNext: initializeMobileAdsSdk isSplashScreenActive: $isSplashScreenActive")
        AppOpenAdManager.enableAppOpenAd()
        if (!isSplashScreenActive) return
        isSplashScreenActive = false

        // Users who are not subscribed always go to the premium screen first, with flags saying it
        // was opened from the splash.
        if (!Constants.isSubscribed) {
            val intent = Intent(this@SplashActivity, PremiumActivity::class.java)
            intent.putExtra("openfromMain", false)
            intent.putExtra("openFromSplash", true)
            startActivity(intent)
        } else {
            // App is subscribed - navigate to next screens
            if (!prefrencesClass.isLanguageShown) {
                val intent = Intent(this@SplashActivity, LanguagesActivity::class.java)
                intent.putExtra("activity", "Splash")
                startActivity(intent)
            } else if (prefrencesClass.isUserFirstTime || FirebaseUtils.onboarding_scr_all_time) {
                val intent = Intent(this@SplashActivity, IntroductionScreen::class.java)
                startActivity(intent)
            } else {
                if (Constants.isSubscribed) {
                    startMainActivity()
                } else {
                    Log.d(TAG, "moveToNext: count: ${SharePreferences.getAppOpenCount(this@SplashActivity)}")
                    val intent = Intent(this@SplashActivity, PremiumActivity::class.java)
                    intent.putExtra("openfromMain", false)
                    intent.putExtra("openFromSplash", true)
                    startActivity(intent)
                }
            }
        }

        finish()
    }

    /**
     * Must be balanced by unregisterReceiver in onDestroy. Registering twice without that call
     * would leave two registrations.
     */
    private fun registerReceiver() {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * Builds the dialog and shows it at once. It is dismissed when a connection is reported or
     * when the activity is destroyed. Exit closes every activity in this task.
     */
    private fun setInternetPopup() {
        internetDialog = InternetDialog(
            this,
            onDisconnectClicked = { openWifiSettings() },
            onExitClicked = { finishAffinity() }
        )
        internetDialog.show(this)
    }

    /**
     * Sets Constants.canShowAppOpenOnResume to false before opening the system Wi-Fi screen. When
     * the user comes back, onResume makes the splash active again.
     */
    fun openWifiSettings() {
        Constants.canShowAppOpenOnResume = false
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
    /**
     * Finishes the splash itself. moveToNext then calls finish again afterwards.
     */
    private fun startMainActivity() {
        val intent : Intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver that onCreate registered, and closes the dialog so its window
        // does not outlive the activity.
        unregisterReceiver()
        com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper.logEvent(
            this@SplashActivity,
            "Splash_exit"
        )
        internetDialog.dismiss(this)
    }

    private fun unregisterReceiver() {
        unregisterReceiver(connectivityReceiver)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // After navigation starts, network changes are ignored. A reconnect reruns consent, but
        // the SDK guard keeps initialization to one run at a time.
        if (!isSplashScreenActive) return
        if (isConnected) {
            // Hides the dialog before consent runs again, so the form is not covered by it.
            internetDialog.dismiss(this)
            googleConsentCode()
        } else {
            internetDialog.show(this)


        }
    }

    /**
     * Every resume makes the screen able to navigate and show ads again, even if moveToNext had
     * already cleared the flag.
     */
    override fun onResume() {
        super.onResume()
        isSplashScreenActive = true
    }


}
