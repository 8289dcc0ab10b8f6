/*
 * Loads one native ad for the home screen through AdLoader, inflates one of several layouts, binds
 * the ad's assets into it and reports the outcome to a caller-supplied listener. A flag blocks a
 * second request while one is in flight. When the remote new-design switch is on, each load
 * outcome can post a delayed reload on a main-thread handler, up to a fixed count. Each successful
 * load also moves to the next design for the following refresh. The current NativeAd is kept so
 * its paid-event callback can report revenue and so it is destroyed when replaced, and all of this
 * state lives in a singleton shared by every caller.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.reyun.solar.engine.SolarEngineManager

import org.json.JSONObject

/**
 * HomeNativeAdManager
 * - Loads, renders and auto-refreshes the Home screen native ad
 * - Uses its own Ad Unit
 */
object HomeNativeAdManager {

    /**
     * Delay between a load outcome and the next automatic reload.
     */
    private const val RELOAD_DELAY_MS = 15_000L
    /**
     * Refresh budget per fresh call: with 2, the initial load plus at most two reloads run, since
     * the count goes 0 to 1, then 1 to 2, then stops because 2 is not below 2.
     */
    private const val MAX_REFRESH_COUNT = 2

    /**
     * Bound to the main looper, so reload runnables run on the UI thread, where the ad layout can
     * be changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var reloadRunnable: Runnable? = null
    private var refreshCount = 0

    /**
     * Index into NEW_DESIGN_LAYOUTS that wraps with modulo, for example 2 becomes (2 + 1) % 3 = 0.
     */
    private var currentLayoutIndex = 0

    private var isAdLoaded = false

    private val NEW_DESIGN_LAYOUTS = arrayOf(
        R.layout.native_ad_design_1,
        R.layout.native_ad_design_2,
        R.layout.native_ad_design_3
    )


    interface AdmobNativeAdListener {
        fun onAdLoaded()
        fun onAdFailed()
    }
    /**
     * Cleared just before loadAd and set back in both AdListener callbacks; while it is false,
     * further calls return without notifying the listener.
     */
    private var canRequestBottomNative = true

    fun loadAndShowHomeNative(
        activity: Activity,
        adLayout: FrameLayout,
        listener: AdmobNativeAdListener,
        isRefresh: Boolean = false
    ) {

        // Cancels any queued reload, so a direct call does not overlap with a pending refresh.
        stopAutoRefresh()

        // Only a fresh call resets the refresh budget and the design rotation; reloads pass true
        // and keep both.
        if (!isRefresh) {
            refreshCount = 0
            currentLayoutIndex = 0
        }

        // Subscribed users get no ad: the container is hidden and failure is reported.
        if (Constants.isSubscribed) {
            adLayout.gone()
            listener.onAdFailed()
            return
        }

        val isNewDesign = FirebaseUtils.native_New_Design

        if (!canRequestBottomNative) {
            return
        }

        // When the remote switch is off or there is no connectivity, failure is reported and no
        // reload is scheduled.
        if (!FirebaseUtils.dashBoard_Bottom_Native_Ad ||
            !UserDefault.isInternetAvailable(activity)
        ) {
            listener.onAdFailed()
            return
        }

        canRequestBottomNative = false

        val adUnitId = FirebaseUtils.home_scr_native

        // The native-ad callback does the rendering, while the AdListener callbacks release the
        // in-flight flag and decide on the next reload.
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd { nativeAd ->
                showLoadedNativeAdView(activity, adLayout, isNewDesign, nativeAd)
            }
            .withAdListener(object : AdListener() {

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.e("HomeNativeAdManager", "onAdFailedToLoad: ${error.message}")
                    canRequestBottomNative = true

                    listener.onAdFailed()
                    // A failure still schedules a reload under the new design, but the layout
                    // index is not advanced, so the same design is tried again.
                    if (isNewDesign && refreshCount < MAX_REFRESH_COUNT) {
                        refreshCount++
                        scheduleNextLoad(activity, adLayout, listener)
                    }
                }

                override fun onAdLoaded() {
                    Log.e("HomeNativeAdManager", "onAdLoaded:MAX_REFRESH_COUNT $refreshCount")
                    canRequestBottomNative = true
                    listener.onAdLoaded()
                    if (isNewDesign && refreshCount < MAX_REFRESH_COUNT) {
                        refreshCount++

                        // Rotate to the next new-design layout for the following refresh
                        currentLayoutIndex =
                            (currentLayoutIndex + 1) % NEW_DESIGN_LAYOUTS.size
                        scheduleNextLoad(activity, adLayout, listener)
                    }
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())


    }

    @JvmStatic fun showLoadedNativeAdView(activity: Activity, adLayout: FrameLayout, isNewDesign: Boolean, nativeAd: NativeAd) {

        // If the activity is going away or being recreated, the new ad is destroyed right away and
        // the container is left untouched.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
            return
        }

        // Destroys the previously shown ad before keeping the new one, so only one NativeAd is
        // held at a time.
        this.nativeAd?.destroy()
        this.nativeAd = nativeAd
        isAdLoaded = true

        adLayout.visibility = View.VISIBLE

        val layoutId = if (isNewDesign) NEW_DESIGN_LAYOUTS[currentLayoutIndex]
        else R.layout.medium_native_layout

        val adView = activity.layoutInflater.inflate(layoutId, null) as NativeAdView
        populateNativeAdView(adLayout, nativeAd, adView, isNewDesign)

        // The paid-event listener is attached to the stored ad, which is also the ad that
        // trackHomeNativeImpression reads its response info from.
        this.nativeAd?.setOnPaidEventListener { adValue ->
            trackHomeNativeImpression(adValue)
        }
    }

    /**
     * Converts micros to currency units, for example 250000 micros becomes 0.25, and attaches the
     * amount as a custom revenue property on the impression model.
     */
    @JvmStatic fun trackHomeNativeImpression(adValue: AdValue) {
        val responseInfo = nativeAd?.responseInfo
        val loadedAdapterResponseInfo = responseInfo?.loadedAdapterResponseInfo

        val adImp = Constants.createAdImpModel(adValue, loadedAdapterResponseInfo, "home_scr_native", Constants.AD_TYPE_NATIVE)
        val revenue = adValue.valueMicros.toDouble() / 1000000.0

        val customValues = JSONObject()
        customValues.put("revenue", revenue)

        adImp.setCustomProperties(customValues)
        SolarEngineManager.getInstance().trackAdImpression(adImp)
        Log.d("NativeAdImpression", "Tracked Native ad impression: $adImp")
    }

    /**
     * Skips the reload when the activity is destroyed or finishing, and passes true so the refresh
     * count and layout index carry over.
     */
    fun scheduleNextLoadIfAlive(
        activity: Activity, adLayout: FrameLayout, listener: AdmobNativeAdListener) {
        if(!activity.isDestroyed && !activity.isFinishing){
            loadAndShowHomeNative(activity, adLayout, listener, true)
        }
    }


    private var nativeAd: NativeAd? = null

    private fun populateNativeAdView(
        adLayout: FrameLayout,
        nativeAd: NativeAd,
        adView: NativeAdView,
        isNewDesign: Boolean
    ) {
        // Asset views are looked up by the same IDs in every layout; an ID a layout lacks yields
        // null, and the safe calls below skip it.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.mediaView)?.mediaContent = nativeAd.mediaContent
        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // A missing body or call-to-action only hides its view with INVISIBLE, which keeps its
        // space, whereas a missing icon uses GONE and collapses it.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? Button)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // Called after the asset views are registered and filled, so the SDK can associate them
        // with this ad.
        adView.setNativeAd(nativeAd)

        // Replaces any earlier ad view, so the container only ever holds one.
        adLayout.removeAllViews()
        adLayout.addView(adView)
    }

    private fun scheduleNextLoad(activity: Activity, adLayout: FrameLayout, listener: AdmobNativeAdListener) {
        // Clears the old runnable first, so at most one reload is pending at a time.
        stopAutoRefresh()

        reloadRunnable = Runnable { scheduleNextLoadIfAlive(activity, adLayout, listener) }
        handler.postDelayed(reloadRunnable!!, RELOAD_DELAY_MS)
    }

    /**
     * Removes only the queued reload; a request already sent to AdLoader still completes and may
     * schedule another reload.
     */
    fun stopAutoRefresh() {
        reloadRunnable?.let {
            handler.removeCallbacks(it)
        }
        reloadRunnable = null
    }

    /**
     * Becomes true after the first ad is rendered and is never set back to false in this object.
     */
    fun isAdLoaded(): Boolean {
        return isAdLoaded
    }
}
