/*
 * Loads AdMob native ads for a home slot, a language screen and a settings screen, and renders
 * each one into a FrameLayout through the shared binder populateNativeAdViewSmall. Each paid
 * event's revenue is reported to SolarEngine. Each slot keeps its current ad in a field of this
 * singleton, plus a boolean gate. The gate is cleared when a request starts and set again when the
 * loader reports loaded or failed, so each slot has at most one request in flight. The language
 * slot is filled either by loadLanguageNative (preload) followed by showLanguageNative, or by
 * loadAndShowLangNative; both routes write the same langNativeAd field. A subscribed user
 * short-circuits every load and show path.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds

import android.app.Activity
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
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.reyun.solar.engine.SolarEngineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Because this is an object, the held ads and request gates are shared by every activity that
 * calls into it.
 */
object MediumNativeAdManager {
    /**
     * Ad currently shown in the home slot. showLoadedNativeAd destroys and replaces it, and
     * trackNativeImpression reads its response info.
     */
    var nativeAd: NativeAd? = null
    /**
     * Language ad waiting to be shown. loadLanguageNative only requests while it is null, and
     * showLanguageNative clears it once the ad is consumed.
     */
    private var langNativeAd: NativeAd? = null
    private var settingNativeAd: NativeAd? = null
    /**
     * Keeps the consumed language ad after langNativeAd is cleared, so its response info is still
     * reachable when its paid event fires.
     */
    private var shownLangNativeAd: NativeAd? = null
    private val TAG = "MediumNativeAdManager"
    private var canRequest = true
    /**
     * Shared by loadLanguageNative and loadAndShowLangNative, so a pending request from either one
     * blocks the other until it loads or fails.
     */
    private var canLangRequestAd = true
    private var canSettingsRequestAd = true

    /**
     * Callbacks for the load-and-show flows; onAdShow is invoked only from the impression callback
     * in loadAndShowLangNative.
     */
    interface AdmobNativeAdListener {
        fun onAdFailed()
        fun onAdLoaded()
        fun onAdShow()
    }

    /**
     * Requests one home native ad and hands it to showLoadedNativeAd. The listener hears load
     * success or failure from the AdListener.
     */
    fun loadAndShowNative(
        isLoad: Boolean,
        context: Activity,
        adUnitId: String,
        targetFrameFrom: FrameLayout,
        listener: AdmobNativeAdListener
    ) {
        // INVISIBLE keeps the frame's space in the layout, unlike the GONE used by the other
        // flows, and the caller is still told the ad failed.
        if (Constants.isSubscribed) {
            targetFrameFrom.invisible()
            listener.onAdFailed()
            return
        }
        // While a home request is pending, a second call returns without invoking any listener
        // callback.
        if (!canRequest) {
            return
        }

        // With isLoad true the connectivity check is skipped and the request goes out
        // anyway.
        if (!isLoad && !UserDefault.isInternetAvailable(context)) {
            return
        }
        // Cleared before the request is sent; both AdListener callbacks below set it back to true,
        // so a failed load allows a retry.
        canRequest = false

        val adLoader =
            AdLoader.Builder(context, adUnitId).forNativeAd { nativeAd: NativeAd ->
                // Make sure the context is valid before showing the ad
                showLoadedNativeAd(context, targetFrameFrom, nativeAd)
            }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        canRequest = true
                        listener.onAdFailed()
                    }

                    override fun onAdLoaded() {
                        canRequest = true
                        listener.onAdLoaded()
                    }
                })
                .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Receives the ad from the loader callback and either discards it or makes it the current home
     * ad and renders it.
     */
    private fun showLoadedNativeAd(
        activity: Activity,
        adLayout: FrameLayout,
        nativeAd: NativeAd
    ) {
        // If the activity is leaving, the previously held ad and the newly delivered one are
        // destroyed, and the new one is not stored or shown.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            this.nativeAd?.destroy()
            this.nativeAd = null
            nativeAd.destroy()
            return
        }
        // The previous home ad is destroyed before the field is overwritten, so only one home ad
        // holds resources at a time.
        this.nativeAd?.destroy()

        this.nativeAd = nativeAd
        // The frame may have been made invisible by the subscribed branch of an earlier call, so
        // it is shown again before rendering.
        adLayout.visibility = View.VISIBLE
        val adView =
            activity.layoutInflater.inflate(R.layout.native_ad_item, null) as NativeAdView

        this.nativeAd?.let {
            populateNativeAdViewSmall(adLayout, it, adView)

        }

        // Each paid event on this ad is forwarded with its AdValue to the revenue tracker.
        nativeAd.setOnPaidEventListener { adImpressionInfo ->
            trackNativeImpression(adImpressionInfo)
        }
    }

    /**
     * Builds an impression model from the paid value and the adapter response of the current home
     * ad. If nativeAd is null the adapter info passed on is null.
     */
    @JvmStatic fun trackNativeImpression(adValue: AdValue) {
        val adImpressionInfo: ResponseInfo? = this.nativeAd?.responseInfo
        val loadedAdapterResponseInfo = adImpressionInfo?.loadedAdapterResponseInfo

        val impModel = Constants.createAdImpModel(
            adValue,
            loadedAdapterResponseInfo,
            "home_scr_native",
            Constants.AD_TYPE_NATIVE
        )

        // Convert adValue.getValueMicros() (which is in micros) to currency units
        val revenue = adValue.valueMicros / 1_000_000.0
        // The revenue is computed just above: a valueMicros of 2_500_000 gives 2.5, which is
        // stored under the key revenue.
        val customPropertiesJson = JSONObject()
        customPropertiesJson.put("revenue", revenue)  // Set revenue here
        impModel.setCustomProperties(customPropertiesJson)

        // Log impression data
        SolarEngineManager.getInstance().trackAdImpression(impModel)
        Log.d("NativeAdImpression", "Tracked Native ad impression: $impModel")
    }


    /**
     * Preloads a language ad into langNativeAd without displaying it; showLanguageNative displays
     * it later.
     */
    fun loadLanguageNative(
        activity: Activity
    ) {
        if (!FirebaseUtils.language_Native_Ad) {
            Log.d(TAG, "loadPreloadNative: remote ad is off")
            return
        }
        // With no connection, or for a subscriber, it returns quietly; no callback exists on this
        // path.
        if (!UserDefault.isInternetAvailable(activity) || Constants.isSubscribed) return
        // A waiting ad is never replaced, and no request is sent while another language request is
        // pending.
        if (langNativeAd == null && canLangRequestAd) {
            canLangRequestAd = false

            // The loaded ad is only stored here; nothing is inflated or attached until
            // showLanguageNative runs.
            val adLoader = AdLoader.Builder(
                activity, FirebaseUtils.language_native
            ).forNativeAd { nativeAd ->
                storeLanguageNativeAd(nativeAd)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    canLangRequestAd = true
                    Log.d(TAG, "onAdFailedToLoad: native ${adError.message}")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    canLangRequestAd = true
                    Log.e(TAG, "onAdLoaded: native")
                }
            })

            adLoader.build()
                .loadAd(AdRequest.Builder().build())

            Log.d(TAG, "loadPreloadNative: load requested")
        }
    }

    /**
     * Shows the preloaded language ad, if any. The callback gets true when the slot was handled
     * (hidden or shown) and false when no preloaded ad was waiting.
     */
    fun showLanguageNative(
        frameLayout: FrameLayout, activity: Activity,
        loadNextCallBack: (Boolean) -> Unit
    ) {
        if (!FirebaseUtils.language_Native_Ad) {
            Log.d(TAG, "showNativePreload: remote ad is off")
            frameLayout.gone()
            loadNextCallBack.invoke(true)
            return
        }

        if (Constants.isSubscribed) {
            frameLayout.gone()
            loadNextCallBack.invoke(true)

            return
        }

        if (langNativeAd != null) {
            // For a finishing or destroyed activity it returns with the ad still held and without
            // invoking loadNextCallBack.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            val adView =
                activity.layoutInflater.inflate(R.layout.native_ad_item, null) as NativeAdView
            // Captures the field into a local non-null value, so the rest of the block works on
            // one ad instance.
            val ad = langNativeAd ?: return
            populateNativeAdViewSmall(frameLayout, ad, adView)

            // populateNativeAdViewSmall has already attached adView; these two calls leave it as
            // the frame's only child.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
            // Moving the ad from the waiting slot to the shown slot frees langNativeAd, so the
            // next loadLanguageNative call can request a fresh ad.
            shownLangNativeAd = ad
            langNativeAd = null
            loadNextCallBack.invoke(true)
            // The listener is attached after the callback fires. The activity passed here is
            // captured for the Firebase event logged per paid event.
            ad.setOnPaidEventListener { adImpressionInfo ->
                trackLanguageNativeImpression(activity, adImpressionInfo)
            }
        } else {
            loadNextCallBack.invoke(false)

        }
    }

    /**
     * Called from the loader callback in loadLanguageNative to fill the waiting slot.
     */
    @JvmStatic fun storeLanguageNativeAd(
        adLoad: NativeAd
    ) {
        langNativeAd = adLoad
    }

    /**
     * Logs a Firebase event for each paid event, then reports revenue using the response info of
     * shownLangNativeAd.
     */
    @JvmStatic fun trackLanguageNativeImpression(activity: Activity, adValue: AdValue) {

        FirebaseEventHelper.logEvent(activity, "show_lang_native")
        // Response info is read from the language ad most recently shown by showLanguageNative.
        val adImpressionInfo: ResponseInfo? = shownLangNativeAd?.responseInfo
        val loadedAdapterResponseInfo = adImpressionInfo?.loadedAdapterResponseInfo

        val impModel = Constants.createAdImpModel(
            adValue,
            loadedAdapterResponseInfo,
            "home_scr_native",
            Constants.AD_TYPE_NATIVE
        )

        // Convert adValue.getValueMicros() (which is in micros) to currency units
        val revenue = adValue.valueMicros / 1_000_000.0
        // For example, a valueMicros of 750_000 becomes 0.75 under the key revenue.
        val customPropertiesJson = JSONObject()
        customPropertiesJson.put("revenue", revenue)  // Set revenue here
        impModel.setCustomProperties(customPropertiesJson)

        // Log impression data
        SolarEngineManager.getInstance().trackAdImpression(impModel)
        Log.d("NativeAdImpression", "Tracked Native ad impression: $impModel")
    }

    /*settings native*/
    fun loadAndShowSettingsNative(
        activity: Activity,
        adLayout: FrameLayout,
        adLoadCallback: AdmobNativeAdListener
    ) {
        // Requests and shows a settings-screen ad; both the remote flag and subscription status
        // can end the flow with onAdFailed before any request.
        Log.d(TAG, "loadAndShowSettingsNative: ")
        if (!FirebaseUtils.settings_Native_Ad) {
            Log.d(TAG, "loadAndShowSettingsNative: language native is off")
            adLayout.gone()
            adLoadCallback.onAdFailed()
            return
        }

        if (Constants.isSubscribed) {
            Log.d(TAG, "loadAndShowSettingsNative: isSubscribed: ${Constants.isSubscribed}")
            adLayout.gone()
            adLoadCallback.onAdFailed()
            return
        }
        // The connectivity check and the request are built in an IO coroutine, so onAdFailed in
        // the else branch is invoked from that background thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Subscription is checked again inside the coroutine, and the gate makes a second call
            // fail straight away while a settings request is pending.
            if (UserDefault.isInternetAvailable(activity) && !Constants.isSubscribed && canSettingsRequestAd) {
                canSettingsRequestAd = false
                val adLoader = AdLoader.Builder(
                    activity, FirebaseUtils.setting_scr_native
                ).forNativeAd { nativeAd: NativeAd ->
                    onSettingsNativeLoaded(
                        adLoadCallback, activity, adLayout, nativeAd
                    )
                }.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        canSettingsRequestAd = true
                        Log.d(TAG, "onAdFailedToLoad: Native Ad Failed with error ${adError.message}")
                        adLoadCallback.onAdFailed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        canSettingsRequestAd = true
                        Log.e(TAG, "onAdLoaded: language native")
                    }
                }).build()

                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                adLoadCallback.onAdFailed()
            }
        }
    }

    /**
     * Loader callback for the settings flow. It reopens the gate, notifies the listener, then
     * posts rendering to the UI thread.
     */
    @JvmStatic fun onSettingsNativeLoaded(
        listener: AdmobNativeAdListener,
        activity: Activity,
        adLayout: FrameLayout,
        nativeAd: NativeAd
    ) {
        canSettingsRequestAd = true
        listener.onAdLoaded()
        Log.d(TAG, "loadAndShowSettingsNative: onAdLoaded")
        // The previously held settings ad is destroyed before the new one is shown.
        settingNativeAd?.destroy()
        activity.runOnUiThread {
            checkSettingsActivityAlive(activity)
        }
        // Rendering is posted to the UI thread; showSettingsNativeAd is where settingNativeAd is
        // set to the new ad.
        activity.runOnUiThread {
            showSettingsNativeAd(activity, adLayout, nativeAd)
        }
        settingNativeAd?.setOnPaidEventListener { adImpressionInfo ->
            // Get the revenue from ad impression info
            trackSettingsNativeImpression(adImpressionInfo)
        }
    }

    /**
     * Uses the response info of whichever ad settingNativeAd holds when the paid event fires.
     */
    @JvmStatic fun trackSettingsNativeImpression(adValue: AdValue) {
        val adImpressionInfo: ResponseInfo? = settingNativeAd?.responseInfo
        val loadedAdapterResponseInfo = adImpressionInfo?.loadedAdapterResponseInfo
        val impModel = Constants.createAdImpModel(
            adValue,
            loadedAdapterResponseInfo,
            "home_scr_native",
            Constants.AD_TYPE_NATIVE
        )

        // Convert adValue.getValueMicros() (which is in micros) to currency units
        val revenue = adValue.valueMicros / 1_000_000.0
        // For example, a valueMicros of 1_000_000 yields a revenue of 1.0.
        val customPropertiesJson = JSONObject()
        customPropertiesJson.put("revenue", revenue)  // Set revenue here
        impModel.setCustomProperties(customPropertiesJson)

        // Log impression data
        SolarEngineManager.getInstance().trackAdImpression(impModel)
        Log.d("NativeAdImpression", "Tracked Native ad impression: $impModel")
    }

    /**
     * Makes the given ad the current settings ad, inflates a fresh native_ad_item view, and binds
     * the ad into the layout.
     */
    @JvmStatic fun showSettingsNativeAd(
        activity: Activity, layout: FrameLayout, nativeAd: NativeAd
    ) {
        this.settingNativeAd = nativeAd
        val adView =
            activity.layoutInflater.inflate(R.layout.native_ad_item, null) as NativeAdView
        settingNativeAd?.let { populateNativeAdViewSmall(layout, it, adView) }
            ?: return

        // The binder already attached adView; this leaves it as the layout's only child.
        layout.removeAllViews()
        layout.addView(adView)
    }

    @JvmStatic fun checkSettingsActivityAlive(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        if (activity.isDestroyed) {
            return
        }
    }


    /**
     * Requests a language ad and shows it as soon as it loads, using the same gate and the same
     * langNativeAd field as the preload path.
     */
    fun loadAndShowLangNative(
        activity: Activity,
        adLayout: FrameLayout,
        adLoadCallback: AdmobNativeAdListener
    ) {
        Log.d(TAG, "loadNativeSmall: ")
        if (!FirebaseUtils.language_Native_Ad) {
            Log.d(TAG, "loadNativeSmall: language native is off")
            adLayout.gone()
            adLoadCallback.onAdFailed()
            return
        }

        if (Constants.isSubscribed) {
            Log.d(TAG, "loadNativeSmall: isSubscribed: ${Constants.isSubscribed}")
            adLayout.gone()
            adLoadCallback.onAdFailed()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Inside the coroutine, a failed connectivity check, an active subscription or a
            // pending language request all end in onAdFailed on the IO thread.
            if (UserDefault.isInternetAvailable(activity) && !Constants.isSubscribed && canLangRequestAd) {
                canLangRequestAd = false
                val adLoader = AdLoader.Builder(
                    activity, FirebaseUtils.language_native
                ).forNativeAd { nativeAd: NativeAd ->
                    onLangNativeLoaded(adLoadCallback, activity, adLayout, nativeAd)
                }.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        canLangRequestAd = true
                        Log.d(TAG, "onAdFailedToLoad: Native Ad Failed with error ${adError.message}")
                        adLoadCallback.onAdFailed()
                    }
                    // This is the only place in the object that invokes onAdShow, once the SDK
                    // records an impression.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        adLoadCallback.onAdShow()

                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.e(TAG, "onAdLoaded: language native")
                        canLangRequestAd = true
                    }
                }).build()

                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                adLoadCallback.onAdFailed()
            }
        }
    }

    /**
     * Loader callback for loadAndShowLangNative. It reopens the shared language gate, destroys any
     * ad held in langNativeAd (including one preloaded by loadLanguageNative), and posts rendering
     * to the UI thread.
     */
    @JvmStatic fun onLangNativeLoaded(
        listener: AdmobNativeAdListener,
        activity: Activity,
        adLayout: FrameLayout,
        nativeAd: NativeAd
    ) {
        canLangRequestAd = true
        listener.onAdLoaded()
        Log.d(TAG, "loadAndShowExitNative: onAdLoaded")
        langNativeAd?.destroy()
        activity.runOnUiThread {
            checkLangActivityAlive(activity)
        }
        activity.runOnUiThread {
            showLangNativeAd(activity, adLayout, nativeAd)
        }
        langNativeAd?.setOnPaidEventListener { adImpressionInfo ->
            // Get the revenue from ad impression info
            trackLangNativeImpression(adImpressionInfo)
        }
    }

    /**
     * Reads the response info from langNativeAd, the field that showLangNativeAd fills and that
     * showLanguageNative may later clear.
     */
    @JvmStatic fun trackLangNativeImpression(adValue: AdValue) {
        val adImpressionInfo: ResponseInfo? = langNativeAd?.responseInfo
        val loadedAdapterResponseInfo = adImpressionInfo?.loadedAdapterResponseInfo

        val impModel = Constants.createAdImpModel(
            adValue,
            loadedAdapterResponseInfo,
            "home_scr_native",
            Constants.AD_TYPE_NATIVE
        )

        // Convert adValue.getValueMicros() (which is in micros) to currency units
        val revenue = adValue.valueMicros / 1_000_000.0
        // For example, a valueMicros of 320_000 is reported as 0.32.
        val customPropertiesJson = JSONObject()
        customPropertiesJson.put("revenue", revenue)  // Set revenue here
        impModel.setCustomProperties(customPropertiesJson)

        // Log impression data
        SolarEngineManager.getInstance().trackAdImpression(impModel)
        Log.d("NativeAdImpression", "Tracked Native ad impression: $impModel")
    }

    /**
     * Storing into langNativeAd also fills the preload slot, so loadLanguageNative will not
     * request until showLanguageNative consumes this ad.
     */
    @JvmStatic fun showLangNativeAd(
        activity: Activity, layout: FrameLayout, nativeAd: NativeAd
    ) {
        this.langNativeAd = nativeAd
        val adView =
            activity.layoutInflater.inflate(R.layout.native_ad_item, null) as NativeAdView
        langNativeAd?.let { populateNativeAdViewSmall(layout, it, adView) } ?: return

        layout.removeAllViews()
        layout.addView(adView)
    }

    @JvmStatic fun checkLangActivityAlive(activity: Activity) {

        if (activity.isFinishing) {
            return
        }
        if (activity.isDestroyed) {

            return
        }
    }

    /**
     * Binds one native ad into the native_ad_item view, then makes that view the only child of
     * frameLayout.
     */
    fun populateNativeAdViewSmall(
        frameLayout: FrameLayout, currentNativeAd: NativeAd, adView: NativeAdView
    ) {
        // Registers each asset view with the NativeAdView so the SDK can attribute clicks and
        // impressions to them.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = currentNativeAd.headline
        // The headline and media views are cast and force-unwrapped, so the layout must contain
        // ad_headline and ad_media.
        adView.mediaView!!.mediaContent = currentNativeAd.mediaContent

        // A missing body or call to action is made INVISIBLE, keeping its space; a missing icon
        // below is made GONE and collapses.
        if (currentNativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = currentNativeAd.body
        }

        if (currentNativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text =
                currentNativeAd.callToAction
        }

        if (currentNativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                currentNativeAd.icon!!.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // Called after every asset is filled, so the SDK registers the ad against the fully
        // populated view.
        adView.setNativeAd(currentNativeAd)
        // Clearing the frame first means that repeated calls replace the earlier ad view instead
        // of stacking views.
        frameLayout.removeAllViews()

        frameLayout.addView(adView)


    }


}
