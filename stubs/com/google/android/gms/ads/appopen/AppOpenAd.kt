// Stand-in for Google Mobile Ads' AppOpenAd: every load fails with no fill, so no ad is ever shown.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

abstract class AppOpenAd {
    /** Callers use both the property and the setter call; the property's JVM setter is renamed. */
    @set:JvmName("assignFullScreenContentCallback")
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        fullScreenContentCallback = callback
    }

    abstract val responseInfo: ResponseInfo

    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    abstract fun setImmersiveMode(immersiveModeEnabled: Boolean)

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            LoadAdError.postNoFill { error -> loadCallback.onAdFailedToLoad(error) }
        }
    }
}
