/*
 * Sends a named analytics event, with optional parameters, to Firebase Analytics.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseEventHelper {

    fun logEvent(context: Context, eventType: String, bundle: Bundle? = null) {
        FirebaseAnalytics.getInstance(context).logEvent(eventType, bundle)
    }
}
