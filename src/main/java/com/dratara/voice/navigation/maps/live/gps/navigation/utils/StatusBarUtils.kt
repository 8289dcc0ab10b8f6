package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.app.Activity
import androidx.core.view.WindowCompat

object StatusBarUtils {

    /**
     * The screens draw edge to edge on light backgrounds, so the status and navigation bar icons
     * are switched to their dark form.
     */
    fun applyCustomization(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}
