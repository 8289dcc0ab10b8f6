/*
 * Loads and shows an AdMob app open ad when the process comes back to the foreground, and tracks
 * the current activity through activity lifecycle callbacks. onMoveToForeground checks global
 * flags and calls loadAd. If a fresh ad is cached, loadAd shows it. Otherwise it starts a
 * coroutine that shows a welcome-back dialog and runs an 8-second timeout, while startAdLoad
 * requests a new ad on the main looper. If the ad loads before the timeout, the coroutine is
 * cancelled and showAd prepares the window, installs full-screen callbacks and shows the ad; those
 * callbacks restore the window and clear the cached ad. The ad lives in the companion object, and
 * static flags in Constants and AdsManagerInterstitial gate both loading and showing.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.SplashActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.ThankYouScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.WelcomeBack
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SEAdImpEventModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date

/** Shows app open ads when the app returns to the foreground. */
class AppOpenAdManager(private val application: Application) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Epoch milliseconds of the last successful load, compared against AD_TIMEOUT. It starts at 0,
     * so an ad set only through setAppOpenAdOnResume counts as expired in isAdAvailable.
     */
    private var loadTime: Long = 0
    /**
     * True from just before show() until dismissal or show failure. While it is true, loadAd and
     * showAd return early and the activity callbacks leave currentActivity unchanged.
     */
    private var isShowingAd: Boolean = false
    /**
     * Set right before the load is posted, and cleared by either load callback or by the timeout.
     * This stops a second request while one is pending.
     */
    private var isLoadingAd: Boolean = false
    /**
     * Activity that receives the welcome dialog and the ad; it is null once that activity is
     * destroyed.
     */
    private var currentActivity: Activity? = null
    /**
     * Window of the activity the ad was last shown over; it is cleared together with
     * currentActivity in onActivityDestroyed.
     */
    private var adWindow: Window? = null
        /**
         * Timeout coroutine from loadAd. It is cancelled when the ad loads in time or fails to
         * load, so its dialog dismissal and flag resets do not run.
         */
        var job: kotlinx.coroutines.Job? = null

    companion object {
        private const val LOG_TAG = "AppOpenAdManager"

        // Set the timeout to 4 hours (4 * 60 * 60 * 1000 milliseconds)
        private const val AD_TIMEOUT = 4L * 60 * 60 * 1000
        @JvmField
        var appOpenAdOnResume: AppOpenAd? = null

        // SplashActivity hands over an ad that loaded after the splash was left.
        fun setAppOpenAdOnResume(ad: AppOpenAd?) {
            appOpenAdOnResume = ad
        }

        /**
         * The load that loadAd posts to the main looper. adLoadedInTime turns false when loadAd's
         * 8 s timeout fires first.
         */
        @JvmStatic
        fun startAdLoad(context: Context, manager: AppOpenAdManager, adLoadedInTime: Ref.BooleanRef) = with(manager) {
            // Runs inside with(manager), so isLoadingAd, loadTime, job, currentActivity and showAd
            // resolve to the manager's private members.
            val request = AdRequest.Builder().build()
            FirebaseEventHelper.logEvent(context, "app_open_onResume_requested")
            AppOpenAd.load(context, FirebaseUtils.appopen_onresume_id, request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(LOG_TAG, "Ad failed to load: ${loadAdError.message}")
                    FirebaseEventHelper.logEvent(context, "app_open_onResume_failed_to_load")
                    // Clearing the flag lets the next foreground retry. The dialog dismissal and
                    // job cancel both sit inside the let, so neither happens when no activity is
                    // current.
                    isLoadingAd = false
                    currentActivity?.let { activity->
                        WelcomeBack.dismissDialog(activity)
                        job?.cancel()
                    }
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d(LOG_TAG, "Ad was loaded.")
                    FirebaseEventHelper.logEvent(context, "app_open_onResume_loaded")
                    // The ad is cached and its 4-hour window starts even when it arrives after the
                    // timeout. A late ad is not shown now, but the next loadAd finds it available
                    // and shows it directly.
                    appOpenAdOnResume = ad
                    isLoadingAd = false
                    loadTime = Date().time

                    // adLoadedInTime is false only after the timeout coroutine finished its 8 s
                    // wait, which keeps a late ad from appearing unprompted.
                    if (adLoadedInTime.element) {
                        job?.cancel()

                        currentActivity?.let {
                            showAd(it)
                        } ?: Log.d(LOG_TAG, "onAdLoaded: No valid activity")
                    }
                }
            })
        }

        /**
         * Process-wide switch checked by onMoveToForeground, loadAd and showAd, and flipped by
         * disableAppOpenAd and enableAppOpenAd.
         */
        @JvmStatic
        var isAppOpenAdManagerEnabled: Boolean = true

        @JvmStatic
        fun disableAppOpenAd() {
            isAppOpenAdManagerEnabled = false
        }

        @JvmStatic
        fun enableAppOpenAd() {
            isAppOpenAdManagerEnabled = true
        }

        @JvmStatic
        fun trackAppOpenImpression(adValue: AdValue) {
            // Builds the impression from the paid value plus the cached ad's adapter info; if the
            // ad was already cleared, that argument is null.
            val adImpressionData: SEAdImpEventModel = Constants.createAdImpModel(adValue, appOpenAdOnResume?.responseInfo?.loadedAdapterResponseInfo, "app_open_id", Constants.AD_TYPE_APP_OPEN)
            // Converts micros to units, for example 2500 micros gives 0.0025.
            val revenue = adValue.valueMicros.toDouble() / 1000000.0
            val customProperties = JSONObject()
            customProperties.put("revenue", revenue)
            adImpressionData.setCustomProperties(customProperties)
            SolarEngineManager.getInstance().trackAdImpression(adImpressionData)
            Log.d("SolarAdImpression", "Tracked AppOpen ad impression: $adImpressionData")
        }
    }

    init {
        // Registration happens on construction and this class has no matching unregister.
        // Activities started before this point are never recorded as currentActivity.
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // Check if ads are available and not expired
    private val isAdAvailable: Boolean
        get() = (appOpenAdOnResume != null && wasLoadTimeLessThanNHoursAgo())

    /**
     * When isPreLoading is false, the welcome dialog is shown while loading. A pending
     * canShowAppOpenOnResume false is consumed here and reset to true, so one skip request
     * suppresses exactly one foreground attempt.
     */
    private fun loadAd(context: Context, isPreLoading:Boolean) {
        if (Constants.isSubscribed) return
        if (!Constants.canShowAppOpenOnResume) {
            Log.d(LOG_TAG, "loadAd: can not show ad")
            Constants.canShowAppOpenOnResume = true
            return
        }
        if (Constants.isFullNativeShowing) {
            Log.d(LOG_TAG, "full native is showing")
            return
        }
        if (Constants.isAppOpenAdShowing || AdsManagerInterstitial.isInterstitialVisible){
            Log.d(LOG_TAG, "interstitial is showing")
            return
        }
        if (isShowingAd || !isAppOpenAdManagerEnabled ||!FirebaseUtils.appOpenOnResume_Control) {
            Log.d(LOG_TAG, "Ad is already showing or disabled.")
            return
        }
        Log.d(LOG_TAG, "loadAd: isLoadingAd: $isLoadingAd, appOpenAdOnResume: $appOpenAdOnResume")

        // Don't load ad if one is already loading or is available
        if (!isLoadingAd && !isAdAvailable) {
            // Mutable box shared by the timeout coroutine and the load callback. It starts true
            // and the coroutine flips it to false once its wait ends.
            val adLoadedInTime = Ref.BooleanRef()
            adLoadedInTime.element = true // Initially, set it to true

            // Timeline on the main dispatcher: at 100 ms the dialog appears unless preloading. At
            // 8100 ms the dialog is dismissed and adLoadedInTime turns false, unless the job was
            // cancelled first.
            job = CoroutineScope(Dispatchers.Main).launch {

                delay(100)
                if(!isPreLoading) {
                    // Show the dialog on the UI thread
                    currentActivity?.runOnUiThread { showWelcomeDialog() }
                }
                delay(8000) // 8 seconds timeout
                Log.d(LOG_TAG, "loadAd: timeout")

                // With no current activity at timeout, the coroutine returns before flipping
                // adLoadedInTime or isLoadingAd, so a load that lands later can still show the ad.
                currentActivity ?: return@launch
                WelcomeBack.dismissDialog(currentActivity ?: return@launch ) // Dismiss the dialog when the timeout occurs
                adLoadedInTime.element = false
                isLoadingAd = false
            }

            // The flag is set and the old ad dropped before the posted load runs, so a re-entry in
            // the same main-loop turn sees a load in progress.
            isLoadingAd = true
            appOpenAdOnResume = null
            // Posting defers the request until after the current main-thread message, after the
            // timeout coroutine is already launched.
            Handler(application.mainLooper).post {
                startAdLoad(context, this, adLoadedInTime)
            }
        } else {
            Log.d(LOG_TAG, "loadAd: already loaded")
            // A cached, unexpired ad is shown at once, with no dialog or timeout. When a load is
            // only in progress, showAd also runs here but does nothing, because appOpenAdOnResume
            // is null.
            currentActivity?.let { showAd(it) }
        }
    }

    /**
     * Called from the timeout coroutine via runOnUiThread; it does nothing when no activity is
     * current.
     */
    fun showWelcomeDialog() {
        WelcomeBack.showDialog(currentActivity ?: return)
    }

    // Prepares the window before the ad is shown
    private fun prepareWindowForAd(activity: Activity) {
        // A window failure is only logged, and the ad is still shown afterwards.
        try {
            val window = activity.window
            val decorView = window.decorView

            // Respect system padding instead of forcing fullscreen
            WindowCompat.setDecorFitsSystemWindows(window, true)

            // Zero clears every legacy system UI flag, so the bars display normally beneath the
            // ad.
            decorView.systemUiVisibility = 0

            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            // Keep screen on during ad
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            Log.d(LOG_TAG, "prepareWindowForAd: system padding applied")

        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error preparing window: ${e.message}")
        }
    }


    // Restores the window after the ad
    private fun restoreWindowAfterAd(activity: Activity) {
        try {
            val window = activity.window
            val decorView = window.decorView

            // Reverses prepareWindowForAd by letting content draw behind the system bars, with a
            // transparent status bar and light-status-bar icons. It does not restore any flags the
            // activity had before the ad.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            window.statusBarColor = Color.TRANSPARENT

            // Clear the keep screen on flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            Log.d(LOG_TAG, "restoreWindowAfterAd: window flags restored")

        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error restoring window: ${e.message}")
        }
    }

    /**
     * Called before show() so the immersive setting applies to this display; a failure is only
     * logged.
     */
    private fun setImmersiveModeBeforeShowAd(activity: Activity) {
        try {
            // Show the ad in immersive mode
            appOpenAdOnResume?.setImmersiveMode(true)
            Log.d(LOG_TAG, "setImmersiveModeBeforeShowAd: immersive mode set")
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error setting immersive mode: ${e.message}")
        }
    }

    private fun showAd(activity: Activity) {

        Log.d(LOG_TAG, "showAd: activity: $activity")
        // The dialog is dismissed on currentActivity, which may differ from the finishing activity
        // passed in.
        if (activity.isFinishing || activity.isDestroyed) {
            Log.d(LOG_TAG, "showAd: activity is finished/destroyed")
            WelcomeBack.dismissDialog(currentActivity ?: return)
            return
        }
        // Same one-shot consumption as in loadAd, so a skip request made after the load started
        // still suppresses this show.
        if (!Constants.canShowAppOpenOnResume) {
            Log.d(LOG_TAG, "cannot show ad")
            Constants.canShowAppOpenOnResume = true
            return
        }
        if (Constants.isFullNativeShowing) {
            Log.d(LOG_TAG, "full native is showing")
            return
        }
        if (isShowingAd || !isAppOpenAdManagerEnabled || !FirebaseUtils.appOpenOnResume_Control) {
            Log.d(LOG_TAG, "Ad is already showing or disabled.")
            return
        }
        if (AdsManagerInterstitial.isInterstitialVisible ){
            Log.d(LOG_TAG, "interstitial is showing")
            return
        }

        // The window and callbacks are set up before show() so the first callback finds them in
        // place.
        if (appOpenAdOnResume != null) {

            adWindow = activity.window
            setImmersiveModeBeforeShowAd(activity)
            prepareWindowForAd(activity)


            appOpenAdOnResume?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(LOG_TAG, "Ad dismissed fullscreen content.")
                    FirebaseEventHelper.logEvent(activity, "app_open_onResume_dismissed")
                    currentActivity?.let { WelcomeBack.dismissDialog(it) }

                    // Restore window flags
                    restoreWindowAfterAd(activity)

                    // Clearing the ad makes isAdAvailable false, so the next foreground requests a
                    // fresh ad.
                    appOpenAdOnResume = null
                    isShowingAd = false
                    Constants.appOpenAdShown=true
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(LOG_TAG, "Ad failed to show: ${adError.message}")
                    FirebaseEventHelper.logEvent(activity, "app_open_onResume_failed_to_show")
                    // Ensure window flags are restored even on failure
                    restoreWindowAfterAd(activity)

                    currentActivity?.let { WelcomeBack.dismissDialog(it) }
                    appOpenAdOnResume = null
                    isShowingAd = false
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(LOG_TAG, "Ad showed fullscreen content.")
                    FirebaseEventHelper.logEvent(activity, "app_open_onResume_show")
                    isShowingAd = true
                    Constants.appOpenAdShown=true
                }
            }

            // Set before show() rather than only in onAdShowedFullScreenContent, so activities
            // starting during the ad do not replace currentActivity.
            isShowingAd = true
            appOpenAdOnResume?.show(activity)


            // The paid-event listener is attached after show() and records revenue through
            // trackAppOpenImpression.
            appOpenAdOnResume?.setOnPaidEventListener { adValue -> trackAppOpenImpression(adValue) }
        }
    }

    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        // Example: loaded at 10:00 and checked at 13:59 gives 3h59m, under 4h, so true; checked at
        // 14:00 gives false.
        val dateDifference = Date().time - loadTime
        return dateDifference < AD_TIMEOUT
    }



    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, an activity that starts is not recorded, so currentActivity
        // keeps pointing at the app screen.
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity clears the reference, so destroying an older activity doesn't
        // drop a newer one.
        if (currentActivity == activity) {
            currentActivity = null
            adWindow = null
        }
    }

    /** LifecycleObserver method. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.d(LOG_TAG, "onMoveToForeground")
        // Nothing is loaded while the splash or thank-you screen is current, or while another
        // full-screen ad is up.
        if (currentActivity is SplashActivity) {
            return
        }
        if (!isAppOpenAdManagerEnabled || !FirebaseUtils.appOpenOnResume_Control || currentActivity is ThankYouScreen || Constants.isAppOpenAdShowing || AdsManagerInterstitial.isInterstitialVisible) {
            return
        }
        // Passes isPreLoading false, so the welcome dialog appears during the load.
        currentActivity?.let { loadAd(it, false) } // Ensure currentActivity is not null
    }
}
