// Stand-in for Firebase Analytics: events are written to Logcat and sent nowhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /**
     * This stub only writes the event to Logcat, whereas Firebase Analytics records it for upload.
     */
    fun logEvent(name: String, params: Bundle?) {
        val shown = params?.keySet()?.sorted()?.joinToString(", ", " {", "}") { key ->
            @Suppress("DEPRECATION")
            "$key=${params.get(key)}"
        } ?: ""
        Log.i(TAG, "event $name$shown")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
