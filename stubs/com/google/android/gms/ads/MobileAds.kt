// Stand-in for Google Mobile Ads' entry points (MobileAds, AdRequest, AdSize): no ad service is reached.
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle
import android.util.Log

object MobileAds {
    /** Nothing to start: every load in this stand-in fails with no fill. */
    @JvmStatic
    fun initialize(context: Context) {
        Log.d("MobileAds", "initialize: stand-in, ads never load")
    }
}

/** A request carries nothing to a server; the network extras are only kept. */
class AdRequest private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = LinkedHashMap<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder {
            extras[adapterClass] = networkExtras
            return this
        }

        fun build(): AdRequest = AdRequest(extras.toMap())
    }
}

/** Banner size in dp. */
class AdSize(val width: Int, val height: Int) {
    override fun toString(): String = "${width}x$height"

    companion object {
        /** An anchored banner is as wide as asked and 50 dp high. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, 50)

        /** An inline banner is as wide as asked; height 0 means it follows its content, here none. */
        @JvmStatic
        fun getCurrentOrientationInlineAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, 0)
    }
}
