/*
 * Counts app opens in the private "AppPrefs" file under one integer key.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.content.Context
import android.content.SharedPreferences

object SharePreferences {
    private const val PREF_NAME = "AppPrefs"
    private const val KEY_APP_OPEN_COUNT = "app_open_count"

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun getAppOpenCount(context: Context): Int {
        val prefs = getPrefs(context)
        return prefs.getInt(KEY_APP_OPEN_COUNT, 1)
    }

    fun incrementAppOpenCount(context: Context) {
        val prefs = getPrefs(context)
        // A count that was never written reads as 1, so the first increment stores 2.
        val currentCount = prefs.getInt(KEY_APP_OPEN_COUNT, 1)
        prefs.edit().putInt(KEY_APP_OPEN_COUNT, currentCount + 1).apply()
    }

    fun resetAppOpenCount(context: Context) {
        val prefs = getPrefs(context)
        // Reset stores 0, not the default 1, so the next increment yields 1.
        prefs.edit().putInt(KEY_APP_OPEN_COUNT, 0).apply()
    }
}
