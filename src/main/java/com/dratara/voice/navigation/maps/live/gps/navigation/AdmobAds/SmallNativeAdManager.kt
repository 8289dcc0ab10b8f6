/*
 * Loads a native ad and shows it at once in a given FrameLayout, choosing either a media layout or
 * a banner layout, only for users who are not subscribed. loadAndShowNative starts one request at
 * a time, guarded by canRequest. The SDK's native-ad callback passes the ad to showLoadedNativeAd,
 * which stores it in shared state, inflates and fills the view, and attaches a paid-event listener
 * that reports revenue through trackSmallNativeImpression. The AdListener callbacks reopen
 * requests and tell the caller's listener of success or failure. isAdLoaded returns the flag that
 * those paths set.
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
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.reyun.solar.engine.SolarEngineManager
import org.json.JSONObject

object SmallNativeAdManager {






    interface AdmobNativeAdListener {
        fun onAdLoaded()
        fun onAdFailed()
    }
    private var nativeAd: NativeAd? = null
     private var isAdLoaded: Boolean = false
     /**
      * False while a request is in flight. Only the AdListener callbacks set it back to true.
      */
     private var canRequest: Boolean = true

    private var canRequestBottomNative: Boolean = true




    /**
     * Subscribed users get the layout gone and onAdFailed. Otherwise, a request in flight,
     * canLoadAd false or no connection returns without any listener call.
     */
    fun loadAndShowNative(canLoadAd: Boolean, activity: Activity,isSimpleView:Boolean,adLayout: FrameLayout, adid: String, listener: AdmobNativeAdListener) {
         if (Constants.isSubscribed) {
            adLayout.gone()
            listener.onAdFailed()
             return
        }

        if (!canRequest || !canLoadAd || !UserDefault.isInternetAvailable(activity)) {
            return
        }
        // Set before loading, so overlapping calls return early until a callback runs.
        canRequest = false
        isAdLoaded = false
        val adLoader = AdLoader.Builder(activity, adid)
            .forNativeAd { nativeAd -> showLoadedNativeAd(activity, adLayout, isSimpleView, nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    canRequest=true
                    isAdLoaded = false
                    listener.onAdFailed()
                }

                // Reopens requests and reports success. The ad itself is stored and shown by the
                // forNativeAd callback, not here.
                override fun onAdLoaded() {
                    canRequest=true
                    isAdLoaded = true
                    listener.onAdLoaded()
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    // Populate NativeAdView
    private fun populateNativeAdViewSmall(
        container: FrameLayout,
        nativeAd: NativeAd,
        adView: NativeAdView,
        isSimpleView: Boolean
    ) {

        // isSimpleView decides whether the media view is registered and filled or hidden. The safe
        // call allows a layout that has no R.id.ad_media.
        if (isSimpleView) {
            val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.mediaView = mediaView
            adView.mediaView?.setMediaContent(nativeAd.mediaContent)
        } else {
            adView.findViewById<MediaView>(R.id.ad_media)?.visibility = View.GONE
        }

        // Always required views
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        // Headline
        (adView.headlineView as TextView).text = nativeAd.headline

        // Body
        if (nativeAd.body == null) {
            // A missing body or call to action uses INVISIBLE, which keeps its space. A missing
            // icon uses GONE, which removes it from the layout.
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        // CTA
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Icon
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // setNativeAd runs only after the asset views are set, and then the new view replaces
        // everything in the container.
        adView.setNativeAd(nativeAd)
        container.removeAllViews()
        container.addView(adView)
    }


    @JvmStatic fun showLoadedNativeAd(
        activity: Activity,
        adLayout: FrameLayout,
        isSimpleView: Boolean,
        nativeAd: NativeAd
    ) {
        // An ad that arrives after the activity is gone is destroyed. The stored ad and isAdLoaded
        // stay unchanged.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
            return
        }

        // Destroy previous if exists
        this.nativeAd?.destroy()

        // Assign loaded ad
        this.nativeAd = nativeAd
        // The layout is shown again here because loadAndShowNative may have hidden it with gone().
        adLayout.visibility = View.VISIBLE

        // isSimpleView picks native_ad_item, which has media. Otherwise native_banner is used, and
        // its media view, if present, is hidden.
        val adView: NativeAdView = if (isSimpleView) {
            activity.layoutInflater.inflate(R.layout.native_ad_item, null) as NativeAdView
        } else {
            activity.layoutInflater.inflate(R.layout.native_banner, null) as NativeAdView
        }

        populateNativeAdViewSmall(adLayout, nativeAd, adView, isSimpleView)
        isAdLoaded = true
        this.nativeAd?.setOnPaidEventListener { adValue -> trackSmallNativeImpression(adValue) }
    }



    /**
     * Read-only view of the flag set by the load callbacks and showLoadedNativeAd.
     */
    fun isAdLoaded(): Boolean = isAdLoaded



    @JvmStatic fun trackSmallNativeImpression(adValue: AdValue) {
        // Uses the same placement name as MediumPreLoadNativeAdManager, so both managers'
        // impressions are reported under one name.
        val adapterResponseInfo = nativeAd?.responseInfo?.loadedAdapterResponseInfo
        val adImpressionModel = Constants.createAdImpModel(
            adValue,
            adapterResponseInfo,
            "home_scr_native",
            Constants.AD_TYPE_NATIVE
        )
        // Micros are divided by a million, so 1_200_000 micros becomes 1.2. That value is sent as
        // the revenue custom property.
        val valueInUsd = adValue.valueMicros / 1_000_000.0
        val customProperties = JSONObject().apply {
            put("revenue", valueInUsd)
        }
        adImpressionModel.setCustomProperties(customProperties)
        SolarEngineManager.getInstance().trackAdImpression(adImpressionModel)

        Log.d("NativeAdImpression", "Tracked Native ad impression: $adImpressionModel")
    }







}
