/*
 * Exposes the Context network check as a plain function for callers without the extension import.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.content.Context
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.isNetworkAvailable

object CommonFunctions {

    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()
}
