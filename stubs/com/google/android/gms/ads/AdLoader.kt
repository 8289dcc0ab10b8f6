// Stand-in for Google Mobile Ads' native ad loading (AdLoader) and media types (MediaContent, VideoController).
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val adListener: AdListener?,
) {
    /** No native ad is delivered: the ad listener hears onAdFailedToLoad on the main looper. */
    fun loadAd(adRequest: AdRequest) {
        LoadAdError.postNoFill { error -> adListener?.onAdFailedToLoad(error) }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var adListener: AdListener? = null
        private var nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder {
            nativeAdLoadedListener = listener
            return this
        }

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(adUnitId, adListener)
    }
}

interface MediaContent {
    val videoController: VideoController
}

class VideoController {
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null

    fun hasVideoContent(): Boolean = false

    abstract class VideoLifecycleCallbacks {
        open fun onVideoEnd() {}
    }
}
