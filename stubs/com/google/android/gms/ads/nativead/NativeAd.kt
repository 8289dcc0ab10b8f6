// Stand-in for Google Mobile Ads' native ad types: NativeAd (never delivered), NativeAdView and MediaView (real Views).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

/**
 * Offers fewer assets than the real NativeAd, which also has price, store and images.
 */
abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val advertiser: String?
    abstract val starRating: Double?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?
    abstract val responseInfo: ResponseInfo?

    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var advertiserView: View? = null
    var mediaView: MediaView? = null
    private var nativeAd: NativeAd? = null

    /**
     * Only keeps the ad; the real view also registers its asset views for click and impression
     * tracking.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Callers use both the property and the setter call; the property's JVM setter is renamed. */
    @set:JvmName("assignMediaContent")
    var mediaContent: MediaContent? = null

    fun setMediaContent(mediaContent: MediaContent?) {
        this.mediaContent = mediaContent
    }
}
