/*
 * Stateless Android helpers for a bearing comparison, two external links, a Do Not Disturb check
 * and a permission check. Both link helpers first clear the shared
 * Constants.canShowAppOpenOnResume flag, then open a string-resource URL with an ACTION_VIEW
 * intent. They swallow any exception, so the flag stays false even when the launch fails.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import kotlin.math.abs

object AppUtils {

    /**
     * Folds the absolute gap into 0..180 for headings given in 0..360, for example current 350 and
     * target 10 give 340, which becomes 20.
     */
    fun bearingDifference(current: Float, target: Double): Float {
        val difference = abs(current - target).toFloat()
        return if (difference > 180) 360 - difference else difference
    }

    fun googlePrivacy(context: Context) {
        try {
            Constants.canShowAppOpenOnResume = false
            val url = context.resources.getString(R.string.google_privacy_url)
            val policyIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            context.startActivity(policyIntent)
        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * Returns true for every filter other than ALL, which includes priority-only, alarms-only,
     * none and unknown.
     */
    fun isDoNotDisturbEnabled(context: Context): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val currentFilter = notificationManager.currentInterruptionFilter
        return currentFilter != NotificationManager.INTERRUPTION_FILTER_ALL
    }


    /**
     * Returns false as soon as any required permission is not granted. On Android 13 and later the
     * notification permission is also required, so location alone is not enough there.
     */
    fun isLocationPermissionGranted(context: Context): Boolean {
        val requiredPermissions: ArrayList<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }

        if (requiredPermissions.isNotEmpty()) {
            for (permission in requiredPermissions) {
                if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    fun openGoogleTerms(context: Context) {
        try {
            // The flag is cleared before the URL is read, so it remains false even if the lookup
            // or the launch throws.
            Constants.canShowAppOpenOnResume = false
            val url = context.resources.getString(R.string.google_terms_url)
            val policyIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            context.startActivity(policyIntent)
        } catch (ignored: java.lang.Exception) {
        }
    }
}
