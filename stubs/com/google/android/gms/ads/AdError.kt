// Stand-in for Google Mobile Ads' result types: AdError, LoadAdError, AdValue, ResponseInfo, OnPaidEventListener.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "{ Code: $code, Message: $message, Domain: $domain }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        const val ERROR_CODE_NO_FILL = 3

        /** Every load ends here: posted on the main looper, as the SDK reports on the main thread. */
        internal fun postNoFill(deliver: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post {
                deliver(LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
            }
        }
    }
}

/** An ad's paid value, in micros of currencyCode. */
class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

class ResponseInfo(val loadedAdapterResponseInfo: AdapterResponseInfo?)

class AdapterResponseInfo(val adSourceName: String, val adSourceId: String)
