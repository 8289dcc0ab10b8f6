/*
 * Preloads one native ad into process-wide state and later inflates it into a FrameLayout, only
 * for users who are not subscribed. preloadNativeAd starts a request, and canRequest lets only one
 * request be in flight at a time. onNativeAdLoaded stores the result, destroys the ad it replaces
 * and sets isAdLoaded. showPreloadedNativeAd works only after a successful load: it inflates
 * native_ad_item, fills it, and attaches a paid-event listener that reports revenue through
 * trackPreloadNativeImpression. destroyAd releases the held ad and clears the flag, so a later
 * show reports failure.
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
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.reyun.solar.engine.SolarEngineManager
import org.json.JSONObject

object MediumPreLoadNativeAdManager {


    /**
     * Held across calls until onNativeAdLoaded replaces it or destroyAd releases it.
     * trackPreloadNativeImpression also reads it for adapter info.
     */
    private var nativeAd: NativeAd? = null
     private var isAdLoaded: Boolean = false
     /**
      * False from the start of a request until its load or failure callback runs. While it is
      * false, preloadNativeAd returns without loading.
      */
     private var canRequest: Boolean = true
    interface AdmobNativeAdListener {
        fun onAdLoaded()
        fun onAdFailed()
    }


    /**
     * Subscribed users get no request and no listener call. The listener is handed to
     * onNativeAdLoaded, so onAdLoaded fires only after the ad has been stored.
     */
    fun preloadNativeAd(isMediumAd: Boolean, context: Activity,adUnitId:String, listener: AdmobNativeAdListener? = null) {
       if (!Constants.isSubscribed) {
           // These early returns call no listener method. A caller gets no onAdLoaded or
           // onAdFailed while a request is in flight, when isMediumAd is false, or when there is no
           // connection.
           if (!canRequest || !isMediumAd || !UserDefault.isInternetAvailable(context)) {
               return
           }
           // Set before loading, so a second call made before any callback returns early instead
           // of starting a parallel request.
           canRequest = false
           isAdLoaded = false


           val adLoader = AdLoader.Builder(context, adUnitId)
               .forNativeAd { nativeAd ->
                   onNativeAdLoaded(context, listener, nativeAd)
               }
               .withAdListener(object : AdListener() {
                   override fun onAdFailedToLoad(error: LoadAdError) {
                       // Reopening requests here lets a later preloadNativeAd retry after a
                       // failure.
                       canRequest = true
                       isAdLoaded = false
                       listener?.onAdFailed()

                   }
               }).build()
           adLoader.loadAd(AdRequest.Builder().build())
       }
    }


    /**
     * For subscribed users the frame is hidden and onAdFailed is reported, whatever ad is held.
     */
    fun showPreloadedNativeAd(activity: Activity, flFrame: FrameLayout, listener: AdmobNativeAdListener? = null) {
         if (Constants.isSubscribed) {
            flFrame.invisible()
            listener?.onAdFailed()
            return
         }
      val ad = nativeAd
        // Needs both the ad and the flag. After destroyAd or a failed load, this reports
        // onAdFailed and leaves the frame untouched.
        if (ad != null && isAdLoaded) {
            val adView = activity.layoutInflater.inflate(R.layout.native_ad_item, null) as NativeAdView
            populateNativeAdViewSmall(flFrame, ad, adView)
            listener?.onAdLoaded()
            // Each show sets the paid listener again on the stored ad, replacing any earlier one.
            nativeAd?.setOnPaidEventListener { adValue -> trackPreloadNativeImpression(adValue) }
         } else {
            listener?.onAdFailed()
        }
    }




    // --- Internal Helpers ---
     private fun onNativeAdLoaded(
        activity: Activity,
        listener: AdmobNativeAdListener?,
        ad: NativeAd
    ) {

        // A result that arrives after the activity is gone is destroyed rather than stored, and
        // the held ad stays in place. canRequest is reopened, but the listener is not called.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            ad.destroy()
            canRequest = true
            return
        }

        // The previous ad is destroyed before it is replaced, so at most one loaded ad is held at
        // a time.
        nativeAd?.destroy()
        nativeAd = ad
        isAdLoaded = true
        canRequest = true
        listener?.onAdLoaded()

    }



    private fun populateNativeAdViewSmall(
        container: FrameLayout,
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        // These ids must exist in native_ad_item. A missing R.id.ad_headline makes the TextView
        // cast below fail.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        // Headline
        (adView.headlineView as TextView).text = nativeAd.headline

        // Media
        adView.mediaView?.setMediaContent(nativeAd.mediaContent)

        // Body
        nativeAd.body?.let {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = it
        } ?: run { adView.bodyView?.visibility = View.GONE }

        // CTA
        nativeAd.callToAction?.let {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = it
        } ?: run { adView.callToActionView?.visibility = View.GONE }

        // Icon
        nativeAd.icon?.let {
            (adView.iconView as ImageView).setImageDrawable(it.drawable)
            adView.iconView?.visibility = View.VISIBLE
        } ?: run { adView.iconView?.visibility = View.GONE }

        // setNativeAd runs after every asset view is registered and filled. The container's old
        // views are then replaced by this one.
        adView.setNativeAd(nativeAd)
        container.removeAllViews()
        container.addView(adView)
    }

    /**
     * canRequest is left alone, so a request still in flight completes and can store a new ad
     * after this call.
     */
    fun destroyAd() {
        nativeAd?.destroy()
        nativeAd = null
        isAdLoaded = false
    }

    @JvmStatic fun trackPreloadNativeImpression(adValue: AdValue) {
        // Adapter info comes from the currently held ad. If destroyAd has cleared it, null is
        // passed on.
        val adapterResponseInfo = nativeAd?.responseInfo?.loadedAdapterResponseInfo
        val adImpressionModel = Constants.createAdImpModel(
            adValue,
            adapterResponseInfo,
            "home_scr_native",
            Constants.AD_TYPE_NATIVE
        )
        // Micros are divided by a million, so 2_500 micros becomes 0.0025. That value is sent as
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
