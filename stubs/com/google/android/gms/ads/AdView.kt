// Stand-in for Google Mobile Ads' banner AdView: a real, empty View whose loads always fail with no fill.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var adUnitId: String = ""
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    /** Stays null: no ad is ever loaded. */
    val responseInfo: ResponseInfo? = null
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    /** The listener set when the failure arrives (callers often set it after loadAd) hears it. */
    fun loadAd(adRequest: AdRequest) {
        LoadAdError.postNoFill { error -> adListener?.onAdFailedToLoad(error) }
    }
}
