/*
 * Keeps a single cached full-screen native ad in a process-wide object and renders it into a
 * caller's container on demand. loadNativeAd must run first: it checks the remote switch, the
 * subscription state and an in-flight flag, then asks AdLoader for an ad and stores the result in
 * nativeAd. showNativeAd later inflates the ad layout and hands it to populateNativeAdView, which
 * binds each asset view. It then puts the view in the container and reports the outcome through
 * the callback. It also attaches a paid-event listener that forwards revenue to Solar Engine.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.MediumNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.reyun.solar.engine.SolarEngineManager
import org.json.JSONObject

object FullScreenNative {
    /**
     * Holds the most recently loaded ad. A new load destroys and replaces it, and showing it does
     * not clear it, so the same instance can be shown again.
     */
    var nativeAd: NativeAd? = null
    /**
     * Set on load failure so callers can check it; this object only ever sets it to true.
     */
    var isAdFailedToLoad: Boolean = false
    private const val TAG = "FullScreenNative"
    /**
     * True from the moment loadAd is issued until the load succeeds or fails, so repeated calls in
     * between start no second request.
     */
    private var isRequested: Boolean = false

    private fun populateNativeAdView(ad: NativeAd, adView: NativeAdView) {
        Log.d(TAG, "Populating native ad view")

        // The safe cast gives null both when the id is absent and when the view is not a
        // MediaView. In either case the method returns before any asset is bound and before
        // setNativeAd is called.
        val mediaView = adView.findViewById<View>(R.id.ad_media) as? MediaView
        if (mediaView == null) {
            Log.e(TAG, "MediaView not found in ad layout")
            return
        }
        adView.mediaView = mediaView

        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as? TextView)?.apply {
            text = ad.headline ?: ""
            // INVISIBLE rather than GONE keeps the headline's space in the layout when the ad has
            // no headline; the other text assets follow the same rule.
            visibility = if (ad.headline != null) View.VISIBLE else View.INVISIBLE
            Log.d(TAG, "Headline set: ${ad.headline}")
        } ?: Log.e(TAG, "HeadlineView not found or not a TextView")

        if (ad.mediaContent != null) {
            mediaView.mediaContent = ad.mediaContent
            Log.d(TAG, "Media content set successfully")
        } else {
            // Only the media view is collapsed with GONE when there is nothing to play, unlike the
            // other assets, which stay INVISIBLE.
            mediaView.visibility = View.GONE
            Log.w(TAG, "No media content available for ad")
        }

        (adView.bodyView as? TextView)?.apply {
            text = ad.body ?: ""
            visibility = if (ad.body != null) View.VISIBLE else View.INVISIBLE
            Log.d(TAG, "Body set: ${ad.body}")
        } ?: Log.e(TAG, "BodyView not found or not a TextView")

        (adView.callToActionView as? Button)?.apply {
            text = ad.callToAction ?: ""
            visibility = if (ad.callToAction != null) View.VISIBLE else View.INVISIBLE
            Log.d(TAG, "Call to Action set: ${ad.callToAction}")
        } ?: Log.e(TAG, "CallToActionView not found or not a Button")

        (adView.iconView as? ImageView)?.apply {
            if (ad.icon != null) {
                setImageDrawable(ad.icon?.drawable)
                visibility = View.VISIBLE
                Log.d(TAG, "Icon set successfully")
            } else {
                visibility = View.INVISIBLE
                Log.w(TAG, "No icon available for ad")
            }
        } ?: Log.e(TAG, "IconView not found or not an ImageView")

        (adView.starRatingView as? RatingBar)?.apply {
            if (ad.starRating != null) {
                // starRating is a Double, and RatingBar takes a Float, hence the conversion after
                // the null check.
                rating = ad.starRating!!.toFloat()
                visibility = View.VISIBLE
                Log.d(TAG, "Star rating set: ${ad.starRating}")
            } else {
                visibility = View.INVISIBLE
                Log.w(TAG, "No star rating available for ad")
            }
        } ?: Log.e(TAG, "StarRatingView not found or not a RatingBar")

        (adView.advertiserView as? TextView)?.apply {
            text = ad.advertiser ?: ""
            visibility = if (ad.advertiser != null) View.VISIBLE else View.INVISIBLE
            Log.d(TAG, "Advertiser set: ${ad.advertiser}")
        } ?: Log.e(TAG, "AdvertiserView not found or not a TextView")

        // setNativeAd links the ad to the asset views assigned above, so it has to come after all
        // of those assignments.
        adView.setNativeAd(ad)
        Log.d(TAG, "Native ad view fully populated")

        ad.mediaContent?.let { mediaContent ->
            val videoController = mediaContent.videoController
            // The lifecycle callback only logs the end of a video; nothing else reacts to
            // playback.
            if (videoController.hasVideoContent()) {
                videoController.videoLifecycleCallbacks =
                    object : VideoController.VideoLifecycleCallbacks() {
                        override fun onVideoEnd() {
                            super.onVideoEnd()
                            Log.d(TAG, "Video content ended")
                        }
                    }
                Log.d(TAG, "Video content detected and video controller set")
            } else {
                Log.d(TAG, "No video content in ad")
            }
        } ?: Log.w(TAG, "Media content is null, skipping video controller setup")
    }

    /**
     * Returns silently if the remote switch is off, the user is subscribed, or a request is
     * already pending. Nothing is reported to the caller, who learns the result only through
     * nativeAd or isAdFailedToLoad.
     */
    fun loadNativeAd(activity: Activity) {


        if (!FirebaseUtils.onBoardingFullScreenNativeOnOff) {
            Log.d(TAG, "ad is off from remote")
            return
        }
        if (Constants.isSubscribed()) {
            Log.d(TAG, "loadNativeAd: user is subscribed")
            return
        }
        if (isRequested) {
            Log.d(TAG, "loadNativeAd: already Requested")
            return
        }
        Log.d(TAG, "Loading full-screen native ad")

        // The ad unit id comes from FirebaseUtils.full_screen_native, so the unit served is
        // controlled remotely.
        val adLoader = AdLoader.Builder(
            activity, FirebaseUtils.full_screen_native
        )
            .forNativeAd { loadedAd ->
                Log.d(TAG, "Full Screen Native ad loaded")
                // The previous ad is destroyed before the reference is overwritten so its
                // resources are released.
                nativeAd?.destroy()
                nativeAd = loadedAd
                isRequested = false
            }
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    Log.d(TAG, "Ad clicked")
                    val bundle = Bundle()
                    bundle.putString("Status", "Ad Clicked")
                    FirebaseEventHelper.logEvent(
                        activity, "FullScreenNative_clicked", bundle
                    )
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, "Ad failed to load: ${loadAdError.message}")
                    FirebaseEventHelper.logEvent(
                        activity, "FullScreenNative_failed_to_load"
                    )
                    // On failure nativeAd keeps whatever ad it held before, and isRequested is
                    // cleared so a later call can retry.
                    isAdFailedToLoad = true
                    isRequested = false
                }
            }).build()

        // The flag is raised before loadAd so that a second call arriving during the request is
        // rejected.
        isRequested = true
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * isAdLoaded(true) means the ad view is in the container and visible. false means the
     * container was hidden because the user is subscribed or no ad is cached.
     */
    fun showNativeAd(
        activity: Activity,
        nativeAdContainer: FrameLayout?,
        isAdLoaded: (Boolean) -> Unit
    ) {
        if (Constants.isSubscribed()) {
            Log.d(TAG, "loadNativeAd: user is subscribed")
            nativeAdContainer?.gone()
            isAdLoaded(false)
            return
        }
        if (nativeAd == null) {
            Log.w(TAG, "No native ad available to show")
            nativeAdContainer?.visibility = View.GONE
            isAdLoaded(false)
            return
        }
        // Inflating with a null parent means the layout root's own layout params are dropped, and
        // the container supplies defaults when the view is added.
        val adView =
            activity.layoutInflater.inflate(R.layout.full_screen_native_ad, null) as NativeAdView
        populateNativeAdView(nativeAd ?: return, adView)
        // Any earlier ad view is removed so the container holds only this one.
        nativeAdContainer?.removeAllViews()
        nativeAdContainer?.addView(adView)
        nativeAdContainer?.visibility = View.VISIBLE
        FirebaseEventHelper.logEvent(activity, "Full_screen_native_show")
        isAdLoaded(true)

        // A new listener is attached on every show, replacing the one set for the same ad on an
        // earlier call.
        nativeAd?.setOnPaidEventListener { adValue ->
            // Get the loaded adapter response info
            val adUnitId = nativeAd?.responseInfo?.loadedAdapterResponseInfo

            // Create Solar Engine ad impression model
            val impressionModel =
                Constants.createAdImpModel(adValue, adUnitId, "full_screen_native", Constants.AD_TYPE_NATIVE)
            // valueMicros is in millionths of the currency unit. For example, 2500 micros gives
            // 2500 / 1000000.0 = 0.0025.
            val revenueInUSD = adValue.valueMicros / 1000000.0
            val customProps = JSONObject()
            customProps.put("revenue", revenueInUSD)
            impressionModel.setCustomProperties(customProps)

            // Track the ad impression with Solar Engine
            SolarEngineManager.getInstance().trackAdImpression(impressionModel)
            Log.d("NativeAdImpression", "Tracked Native ad impression: $impressionModel")
        } ?: isAdLoaded(false)
    }
}
