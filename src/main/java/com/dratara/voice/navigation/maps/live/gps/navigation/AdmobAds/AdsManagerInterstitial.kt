/*
 * Loads and shows one cached interstitial ad through the Google Mobile Ads SDK, and skips both
 * steps for subscribed users. loadInstantInterstitial shows a loading dialog and races the SDK
 * load against a 7-second coroutine timer. A loaded ad goes into the shared companion field
 * instantInterstitialAd. showInstantInterstitial takes that ad, attaches paid-event and
 * full-screen callbacks, and shows it. Load must come first: a show with no stored ad only calls
 * the listener's onAdClosed, and the stored ad is cleared once shown or when a show fails.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.isNetworkAvailable
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.AdsLoadingDialog
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.enterFullscreenMode
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.exitFullscreenMode
import com.reyun.solar.engine.SolarEngineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class AdsManagerInterstitial(val context: Context) {
    private lateinit var prefrencesClass: PrefrencesClass
    var adsLoadingDialog: AdsLoadingDialog? = null

    private var clickCounter = 0

    init {
        prefrencesClass = PrefrencesClass(context)
        // The first instance built supplies the context that getInstance later uses, and later
        // instances leave it unchanged.
        if (mContext == null) mContext = context
    }

    companion object {
        private var mContext: Context? = null
        private var adsManagerInstance: AdsManagerInterstitial? = null
        var mNormalInterstitialAd: InterstitialAd? = null

        /**
         * Returns null until some instance has been built, because only init sets mContext. After
         * that, the first call builds a separate instance from the stored context, and later calls
         * return that same one.
         */
        fun getInstance(): AdsManagerInterstitial? {
                return if (adsManagerInstance == null && mContext != null) {
                    adsManagerInstance = AdsManagerInterstitial(mContext!!)
                    adsManagerInstance
                } else {
                    adsManagerInstance
                }
            }
        var isInterstitialVisible: Boolean = false

        /**
         * Kept in the companion, so an ad loaded through one instance is seen by
         * isInterstitialAvailable and showInstantInterstitial on any other instance.
         */
        var instantInterstitialAd: InterstitialAd? = null

        @JvmStatic
        fun trackInstantInterstitialImpression(adValue: AdValue) {
            val info = instantInterstitialAd?.responseInfo?.loadedAdapterResponseInfo

            val adImpModel = Constants.createAdImpModel(adValue, info, "interstitial_ad_unit_id", Constants.AD_TYPE_INTERSTITIAL)

            // Converts micros to currency units, so a valueMicros of 2,500,000 gives a revenue of
            // 2.5.
            val value = (adValue.valueMicros / 1000000.0)
            val customProperties = JSONObject()
            customProperties.put("revenue", value)

            adImpModel.setCustomProperties(customProperties)
            SolarEngineManager.getInstance().trackAdImpression(adImpModel)
            Log.d("InterstitialAdImpression", "Tracked Interstitial ad impression: $adImpModel")
        }
    }

    interface InstantInterstitialAdStatus {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdClosed()
    }

    var adCounter: Int = 0
    private var normalInterstitialLoadCount = 0
    fun isAdAvailableNormal(): Boolean {
        return mNormalInterstitialAd != null

    }

    // Also read in property form (DrawRouteScreen, CameraGpsClickHandler).
    val isInterstitialAvailable: Boolean
        /**
         * The JvmName gives this getter its own JVM name so it doesn't clash with the
         * isInterstitialAvailable() function of the same signature.
         */
        @JvmName("getInterstitialAvailable") get() = isInterstitialAvailable()

    fun isInterstitialAvailable(): Boolean {
        Log.d("msnkhan", "isInterstitialAvailable: $instantInterstitialAd")
        return instantInterstitialAd != null
    }


    fun loadInstantInterstitial(
        activity: Activity,
        adId: String,
        status: InstantInterstitialAdStatus?
    ) {
        // A subscribed user, an ad already stored, or no network each end the call early through
        // onAdClosed rather than onAdFailed, so callers carry on as if the ad flow had finished.
        if (Constants.isSubscribed()) {
            status?.onAdClosed()
            return
        }
        if (instantInterstitialAd != null) {
            status?.onAdClosed()
            return
        }
        Log.d("msnkhan", "loadInstantInterstitial:1 ")
        if (!activity.isNetworkAvailable()) {
            status?.onAdClosed()
            return
        } else {
            adsLoadingDialog = AdsLoadingDialog(activity) { }

            adsLoadingDialog?.show()
            // Together these flags let status get only one outcome: the timer checks for a
            // response, the SDK callbacks check for a timeout, and whichever runs second stays
            // silent.
            var isResponseReceived = false
            var isTimedOut = false
            Log.d("msnkhan", "loadInstantInterstitial: ")
            // Stop waiting for the ad if no response arrives in time
            val job = CoroutineScope(Dispatchers.Main).launch {
                // If 7000 ms pass with no response, the dialog is dismissed and status gets
                // onAdFailed.
                delay(7000)
                if (!isResponseReceived) {
                    Log.d("msnkhan", "Instant Ad timeout after 6s")
                    isTimedOut = true
                    adsLoadingDialog?.dismiss()
                    status?.onAdFailed()
                }
            }

            val adRequest = AdRequest.Builder()
                .build()

            InterstitialAd.load(
                context,
                adId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        isResponseReceived = true
                        // Cancelling the timer keeps a pending timeout from reporting a second
                        // outcome.
                        job.cancel()

                        instantInterstitialAd = null
                        if (!isTimedOut) status?.onAdFailed()
                        Log.d("msnkhan", "Instant Ad failed: $error")
                        adsLoadingDialog?.dismiss()

                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        isResponseReceived = true
                        job.cancel()

                        // The ad is stored even after a timeout, so a late ad is still there for a
                        // later show even though status is not told.
                        instantInterstitialAd = ad
                        if (!isTimedOut) status?.onAdLoaded()
                        Log.d("msnkhan", "Instant Ad loaded: ")
                        adsLoadingDialog?.dismiss()
                    }
                }
            )
        }
    }

    interface InstantInterstitialAdListener {
        fun onAdClosed()
    }

    fun showInstantInterstitial(activity: Activity, listener: InstantInterstitialAdListener) {
        if (Constants.isSubscribed()) {
            listener.onAdClosed()
            return
        }
        // Fullscreen is entered before the null check, and the else branch exits it again so the
        // activity isn't left in fullscreen when there is nothing to show.
        enterFullscreenMode(activity)

        val ad = instantInterstitialAd
        // Attached before show so this ad's paid event reaches trackInstantInterstitialImpression.
        instantInterstitialAd?.onPaidEventListener = OnPaidEventListener { adValue ->
            trackInstantInterstitialImpression(adValue)
        }

        if (ad != null) {
            Log.d("msnkhan", "Instant Ad show entrance: ")
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    isInterstitialVisible = false
                    // Counts dismissed ads for this instance only.
                    adCounter++

                    Log.d("msnkhan", "Instant Ad dismissed")
                    exitFullscreenMode(activity)
                    listener.onAdClosed()

                    // When the preference flag is false, the normal-ad load counter is set back to
                    // zero.
                    if (!prefrencesClass.checknormalInterstitialload) {
                        Log.d("msnnativead", "Triggered loading normal interstitial after instant ad dismissed")
                        prefrencesClass.checknormalInterstitialload = false
                        normalInterstitialLoadCount = 0
                    }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    isInterstitialVisible = false
                    // A failed show drops the ad so the next load fetches a new one; the listener
                    // is still told so the caller can carry on.
                    instantInterstitialAd = null

                    exitFullscreenMode(activity)
                    listener.onAdClosed()
                }

                override fun onAdShowedFullScreenContent() {
                    isInterstitialVisible = true
                    // Clearing the field on show means the same ad object is not shown twice, and
                    // the next loadInstantInterstitial call fetches a new ad instead of returning
                    // early.
                    instantInterstitialAd = null
                    adsLoadingDialog?.dismiss()
                }
            }
            ad.setImmersiveMode(true)

            ad.show(activity)
        } else {
            exitFullscreenMode(activity)
            listener.onAdClosed()
        }
    }

}
