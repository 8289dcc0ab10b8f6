/*
 * Interstitial ad listener that, when the ad closes, clears isScreenActive and starts the given
 * activity class through an explicit Intent with no extras.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.content.Intent
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import kotlin.reflect.KClass

class PermissionLaunchAdListener(
    private val activity: MainActivity,
    private val activityClass: KClass<out Activity>
) : AdsManagerInterstitial.InstantInterstitialAdListener {


    override fun onAdClosed() {
        activity.isScreenActive = false
        val intent = Intent(activity, activityClass.java)
        activity.startActivity(intent)
    }
}
