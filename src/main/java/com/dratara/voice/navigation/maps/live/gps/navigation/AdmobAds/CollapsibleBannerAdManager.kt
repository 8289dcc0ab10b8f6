/*
 * Loads AdMob banners into host layouts and reports each paid event's revenue to SolarEngine.
 * Every loader first checks Constants.isSubscribed() and, if true, hides the layout instead of
 * requesting. Otherwise it sets canRequest false, builds an AdView sized to the screen or
 * container width, starts the load and sets canRequest back to true in the loaded or failed
 * callback. Most loaders also store their view in the shared adView field, which the track methods
 * that take only an AdValue read. Paid events from each loaded view go through
 * trackInlineAdaptiveImpression with that specific view.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.reyun.solar.engine.SolarEngineManager
import org.json.JSONObject
import java.util.UUID

object CollapsibleBannerAdManager {
    /**
     * Holds the view from the most recent collapsible, bottom, dashboard, simple or splash load;
     * each call replaces it. loadInlineBanner keeps its view local and never writes here, so after
     * only inline loads this stays null.
     */
    private var adView: AdView? = null
    private var homeBanner: AdView? = null
    @JvmField
    var canRequest=true
    /**
     * The impression model is built from the shared adView's response info, so it describes
     * whichever banner was created last. The info is null if no load has run yet.
     */
    @JvmStatic fun trackCollapsibleBannerImpression(adValue: AdValue) {

        val loadedAdapterResponseInfo = adView?.responseInfo?.loadedAdapterResponseInfo
        val adImpModel = Constants.createAdImpModel(adValue, loadedAdapterResponseInfo,
            "banner_ad_unit_id", Constants.AD_TYPE_BANNER)
        // valueMicros is in millionths of the currency unit, and the double divisor keeps the
        // fraction: 2_500 micros becomes 0.0025.
        val revenue = adValue.valueMicros / 1_000_000.0
        val customProperties = JSONObject()
        customProperties.put("revenue", revenue)
        adImpModel.setCustomProperties(customProperties)
        SolarEngineManager.getInstance().trackAdImpression(adImpModel)
        Log.d("BannerAdImpression", "Tracked Banner ad impression: $adImpModel")
    }
    /**
     * This is the same pipeline as trackCollapsibleBannerImpression and reads the same shared
     * field, so the placement in the name does not change what gets reported.
     */
    @JvmStatic fun trackCollapsibleBottomImpression(adValue: AdValue) {

        val loadedAdapterResponseInfo = adView?.responseInfo?.loadedAdapterResponseInfo
        val adImpModel = Constants.createAdImpModel(adValue, loadedAdapterResponseInfo,
            "banner_ad_unit_id", Constants.AD_TYPE_BANNER)
        val revenue = adValue.valueMicros / 1_000_000.0
        val customProperties = JSONObject()
        customProperties.put("revenue", revenue)
        adImpModel.setCustomProperties(customProperties)
        SolarEngineManager.getInstance().trackAdImpression(adImpModel)
        Log.d("BannerAdImpression", "Tracked Banner ad impression: $adImpModel")
    }
    /**
     * This repeats the shared-field impression pipeline; a dashboard banner is reported only if it
     * was the last view stored in adView.
     */
    @JvmStatic fun trackDashboardCollapsibleImpression(adValue: AdValue) {

        val loadedAdapterResponseInfo = adView?.responseInfo?.loadedAdapterResponseInfo
        val adImpModel = Constants.createAdImpModel(adValue, loadedAdapterResponseInfo,
            "banner_ad_unit_id", Constants.AD_TYPE_BANNER)
        val revenue = adValue.valueMicros / 1_000_000.0
        val customProperties = JSONObject()
        customProperties.put("revenue", revenue)
        adImpModel.setCustomProperties(customProperties)
        SolarEngineManager.getInstance().trackAdImpression(adImpModel)
        Log.d("BannerAdImpression", "Tracked Banner ad impression: $adImpModel")
    }
    /**
     * Sizes an inline adaptive banner to the container, replaces the container's contents with the
     * new view, loads it and reports the outcome to listener. It runs from
     * loadInlineAdaptiveBannerAd inside a post, after the container has had a layout pass.
     */
    private fun loadInlineBanner(
        activity: Activity,
        container: RelativeLayout,
        bannerAdId: String,
        listener: AdmobBannerAdListener
    ) {
        val displayMetrics = activity.resources.displayMetrics

        // Get container width in pixels — fallback to screen width
        val containerWidthPx: Int? = container.width.takeIf { it > 0 }

        // Pixels are converted to dp and truncated: 1080 px at density 2.75 gives 392.7, which
        // becomes 392 dp.
        val adWidthDp = containerWidthPx?.let {
            (it / displayMetrics.density).toInt()
        } ?: (displayMetrics.widthPixels / displayMetrics.density).toInt()

        // An inline adaptive size fixes the width and lets the height vary with the current
        // orientation.
        val adaptiveAdSize =
            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidthDp)

        val adView = AdView(activity).apply {
            adUnitId = bannerAdId
            setAdSize(adaptiveAdSize)
        }

        // Clearing first means repeated loads into the same container leave one banner, not a
        // stack.
        container.removeAllViews()
        container.addView(adView)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                canRequest = true
                Log.d("InlineBannerAd", "✅ onAdLoaded: inline banner loaded")
                listener.onAdLoaded()
                // The container is shown only on success; a failure leaves visibility as the
                // caller set it.
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Log.e("InlineBannerAd", "❌ onAdFailedToLoad: ${error.message}")
                canRequest = true
                listener.onAdFailed()
            }
        }
        // This passes the local view, not the shared field, so revenue carries this banner's own
        // response info.
        adView.onPaidEventListener = OnPaidEventListener { adValue ->
            trackInlineAdaptiveImpression(adView, adValue)
        }
    }
    /**
     * The caller supplies the view, so the model matches the banner that earned the revenue. Every
     * loader in this object routes its paid events here.
     */
    @JvmStatic fun trackInlineAdaptiveImpression(adView: AdView, adValue: AdValue) {
        val loadedAdapterResponseInfo = adView.responseInfo?.loadedAdapterResponseInfo

        val adImpModel = Constants.createAdImpModel(
            adValue,
            loadedAdapterResponseInfo,
            "banner_ad_unit_id",
            Constants.AD_TYPE_BANNER
        )

        // For example, valueMicros 1_250 gives 0.00125.
        val revenue = adValue.valueMicros / 1_000_000.0
        val customProperties = JSONObject()
        customProperties.put("revenue", revenue)
        adImpModel.setCustomProperties(customProperties)

        // Track the ad impression
        SolarEngineManager.getInstance().trackAdImpression(adImpModel)
        Log.d("BannerAdImpression", "Tracked Banner ad impression: $adImpModel")
    }
    /**
     * This is the same shared-field impression pipeline, so it reports response info from the last
     * stored view.
     */
    @JvmStatic fun trackSimpleBannerImpression(adValue: AdValue) {

        val loadedAdapterResponseInfo = adView?.responseInfo?.loadedAdapterResponseInfo
        val adImpModel = Constants.createAdImpModel(adValue, loadedAdapterResponseInfo,
            "banner_ad_unit_id", Constants.AD_TYPE_BANNER)
        val revenue = adValue.valueMicros / 1_000_000.0
        val customProperties = JSONObject()
        customProperties.put("revenue", revenue)
        adImpModel.setCustomProperties(customProperties)
        SolarEngineManager.getInstance().trackAdImpression(adImpModel)
        Log.d("BannerAdImpression", "Tracked Banner ad impression: $adImpModel")
    }
    /**
     * This is the same shared-field impression pipeline; it describes the splash banner only if
     * that was the last view stored.
     */
    @JvmStatic fun trackSplashBannerImpression(adValue: AdValue) {

        val loadedAdapterResponseInfo = adView?.responseInfo?.loadedAdapterResponseInfo
        val adImpModel = Constants.createAdImpModel(adValue, loadedAdapterResponseInfo,
            "banner_ad_unit_id", Constants.AD_TYPE_BANNER)
        val revenue = adValue.valueMicros / 1_000_000.0
        val customProperties = JSONObject()
        customProperties.put("revenue", revenue)
        adImpModel.setCustomProperties(customProperties)
        SolarEngineManager.getInstance().trackAdImpression(adImpModel)
        Log.d("BannerAdImpression", "Tracked Banner ad impression: $adImpModel")
    }
    /**
     * Returns an anchored adaptive size spanning the full window width. On API 30 and later the
     * width comes from the current window bounds; older versions use displayMetrics.widthPixels.
     * For example, 1080 px at density 3.0 gives 360 dp.
     */
    private fun getAdSize(activity: Activity): AdSize {
        val display = activity.resources.displayMetrics
        val adWidthPixels: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            display.widthPixels
        }
        val adWidth = (adWidthPixels / display.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * When subscribed, this hides the layout and returns null without calling listener. Otherwise
     * it returns the view at once, while the load is still pending, and the outcome arrives later
     * through listener.
     */
    fun loadCollapsibleBannerAd(adLayout: RelativeLayout?, context: Activity, listener: AdmobBannerAdListener): AdView? {
        if (Constants.isSubscribed()) {
            if (adLayout != null) {
                adLayout.gone()
            }
            return null
        }

        canRequest = false
        adView = AdView(context)
        adView?.adUnitId = FirebaseUtils.collapsible_banner
        adView?.setAdSize(getAdSize(context))
        val b = Bundle()
        // The "collapsible" extra asks AdMob to serve a collapsible banner anchored at the top;
        // the request id is a fresh random UUID for every call.
        b.putString("collapsible", "top")
        b.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, b)
            .build()
        // If adLayout is null, the view is still created and loaded but never attached.
        adLayout?.addView(adView)
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                canRequest=true
                listener.onAdFailed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                canRequest=true
                listener.onAdLoaded()
                // Visibility is restored only on load, undoing an earlier gone() on the same
                // layout.
                adLayout?.visibility = View.VISIBLE
            }
        }
        adView?.let { loadedView ->
            loadedView.onPaidEventListener = OnPaidEventListener { adValue ->
                trackInlineAdaptiveImpression(loadedView, adValue)
            }
        }

        return adView
    }
    /**
     * Before loading, this checks the subscription and then the collapsibleOnOff flag. Unlike the
     * top variant, both skip paths call listener.onAdFailed and log a distinct event
     * ("collapsible_user_subscribed" or "collapsible_off") before returning null.
     */
    fun loadCollapsibleBottomAd(adLayout: RelativeLayout?, context: Activity, listener: AdmobBannerAdListener): AdView? {
        if (Constants.isSubscribed()) {
            if (adLayout != null) {
                adLayout.gone()
            }
            listener.onAdFailed()
            FirebaseEventHelper.logEvent(context, "collapsible_user_subscribed")
            return null
        } else if (!FirebaseUtils.collapsibleOnOff)
        {
            if (adLayout != null) {
                adLayout.gone()
            }
            listener.onAdFailed()
            FirebaseEventHelper.logEvent(context, "collapsible_off")
            return null
        }
        canRequest=false
        adView = AdView(context)
        adView?.adUnitId = FirebaseUtils.collapsible_banner
        adView?.setAdSize(getAdSize(context))
        val b = Bundle()
        // "bottom" anchors the collapsible banner at the bottom edge; the rest of the request
        // matches the top variant.
        b.putString("collapsible", "bottom")
        b.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, b)
            .build()
        adLayout?.addView(adView)
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                canRequest=true
                listener.onAdFailed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                canRequest=true
                listener.onAdLoaded()
                // The layout becomes visible only after a successful load; a failure leaves it as
                // the caller set it.
                adLayout?.visibility = View.VISIBLE
            }
        }
        adView?.let { loadedView ->
            loadedView.onPaidEventListener = OnPaidEventListener { adValue ->
                trackInlineAdaptiveImpression(loadedView, adValue)
            }
        }

        return adView
    }
    /**
     * This variant targets a LinearLayout and is gated by dashBoardCollapsibleOnOff. Its skip
     * paths log an event but, unlike loadCollapsibleBottomAd, never call the listener, so the
     * caller gets no callback then.
     */
    fun loadDashboardCollapsibleAd(adLayout: LinearLayout?, context: Activity, listener: AdmobBannerAdListener): AdView? {
        if (Constants.isSubscribed()) {
            if (adLayout != null) {
                adLayout.gone()
            }
            FirebaseEventHelper.logEvent(context, "collapsible_user_subscribed")
            return null
        }else if (!FirebaseUtils.dashBoardCollapsibleOnOff) {

            if (adLayout != null) {
                adLayout.gone()
            }
            FirebaseEventHelper.logEvent(context, "DashBoard_collapsible_off")
            return null
        }
        canRequest=false
        adView = AdView(context)
        adView?.adUnitId = FirebaseUtils.collapsible_banner
        adView?.setAdSize(getAdSize(context))
        val b = Bundle()
        b.putString("collapsible", "top")
        b.putString("collapsible_request_id", UUID.randomUUID().toString())
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, b)
            .build()
        adLayout?.addView(adView)
        // Gravity is set on the layout after the banner is added and centers the child inside the
        // LinearLayout.
        adLayout?.gravity=Gravity.CENTER
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                canRequest=true
                listener.onAdFailed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                canRequest=true
                listener.onAdLoaded()
                adLayout?.visibility = View.VISIBLE
            }
        }
        adView?.let { loadedView ->
            loadedView.onPaidEventListener = OnPaidEventListener { adValue ->
                trackInlineAdaptiveImpression(loadedView, adValue)
            }
        }

        return adView
    }
    /**
     * This always returns null; the inline banner can be reached only through the container. When
     * subscribed it hides the layout without calling listener. With a null layout nothing is
     * posted, so the banner is never loaded.
     */
    fun loadInlineAdaptiveBannerAd(adLayout: RelativeLayout?,context: Activity,
                                   bannerAdId: String,listener: AdmobBannerAdListener ): AdView? {
        if (Constants.isSubscribed()) {
            if (adLayout != null) {
                adLayout.gone()
            }
        }
        else
        {
            canRequest = false
            // Post to allow layout to be measured
            adLayout?.post {
                loadInlineBanner(context, adLayout, bannerAdId, listener)
            }
        }
        return null
    }

    /**
     * This uses FirebaseUtils.banner with a plain request and no collapsible extras; its
     * subscribed path calls onAdFailed before returning null.
     */
    fun loadSimpleBannerAd(adLayout: RelativeLayout?,context: Activity,listener: AdmobBannerAdListener): AdView? {
        if (Constants.isSubscribed()) {
            if (adLayout != null) {
                adLayout.gone()
            }
            listener.onAdFailed()
            return null
        }

        canRequest=false
        adView = AdView(context)
        adView?.adUnitId = FirebaseUtils.banner
        adView?.setAdSize(getAdSize(context))
        val adRequest = AdRequest.Builder().build()
        adLayout?.addView(adView)
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("BannerAd", "onAdFailedToLoad:failed to load banner ")
                canRequest=true
                listener.onAdFailed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                canRequest=true
                Log.d("BannerAd", "onAdLoaded: load banner")
                listener.onAdLoaded()
                adLayout?.visibility=View.VISIBLE
            }
        }
        adView?.let { loadedView ->
            loadedView.onPaidEventListener = OnPaidEventListener { adValue ->
                trackInlineAdaptiveImpression(loadedView, adValue)
            }
        }

        return adView
    }
    /**
     * This loads the FirebaseUtils.splash_Banner unit without collapsible extras. It never changes
     * layout visibility, and its subscribed path returns null without calling listener.
     */
    fun loadSplashBannerAd( adLayout: RelativeLayout?, context: Activity, listener: AdmobBannerAdListener): AdView? {
        if (Constants.isSubscribed()) {
            if (adLayout != null) {
                adLayout.gone()
            }

            return null
        }

        canRequest = false
        adView = AdView(context)
        adView?.adUnitId = FirebaseUtils.splash_Banner
        adView?.setAdSize(getAdSize(context))
        val adRequest = AdRequest.Builder().build()
        adLayout?.addView(adView)
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("BannerAd", "onAdFailedToLoad:failed to load banner ")
                canRequest = true
                listener.onAdFailed()
            }

            // onAdLoaded is also sent here, so a listener can hear it twice for one banner: once
            // on load and again on impression.
            override fun onAdImpression() {
                super.onAdImpression()
                listener.onAdLoaded()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                canRequest = true
                Log.d("BannerAd", "onAdLoaded: load banner")
                listener.onAdLoaded()
            }
        }
        adView?.let { loadedView ->
            loadedView.onPaidEventListener = OnPaidEventListener { adValue ->
                trackInlineAdaptiveImpression(loadedView, adValue)
            }
        }

        return adView
    }

    /**
     * The loaders report their outcome through onAdLoaded and onAdFailed; which paths call each
     * varies by loader, as noted on each method.
     */
    interface AdmobBannerAdListener {
        fun onAdLoaded()

        fun onAdFailed()
        fun onShow()
    }

}
