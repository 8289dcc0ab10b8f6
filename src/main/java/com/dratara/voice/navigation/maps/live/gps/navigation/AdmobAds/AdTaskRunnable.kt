/*
 * Runs one deferred step chosen by taskId: 0 starts an app-open ad load with the manager and a
 * boolean holder, and any other id asks HomeNativeAdManager to schedule its next load.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref

// Runnable that dispatches a deferred ad task selected by task id
 class AdTaskRunnable(
    val context: Context,
    val ownerRef: Any?,
    val stateRef: Any?,
    val taskId: Int
) : Runnable {
    override fun run() {
        // Each branch casts its arguments to fixed types, so a mismatch throws at run time. For
        // example, taskId 1 with a context that is not an Activity fails here.
        when (taskId) {
            0 -> AppOpenAdManager.startAdLoad(
                context,
                ownerRef as AppOpenAdManager,
                stateRef as Ref.BooleanRef
            )
            else -> HomeNativeAdManager.scheduleNextLoadIfAlive(
                context as Activity,
                ownerRef as FrameLayout,
                stateRef as HomeNativeAdManager.AdmobNativeAdListener
            )
        }
    }
}
