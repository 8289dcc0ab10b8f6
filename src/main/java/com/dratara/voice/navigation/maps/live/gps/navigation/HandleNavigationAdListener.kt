/*
 * Interstitial ad listener that, once the ad closes, clears the activity's isScreenActive flag and
 * then launches FamousPlacesScreen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.FamousPlacesScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity

class HandleNavigationAdListener(private val activity: MainActivity) :
    AdsManagerInterstitial.InstantInterstitialAdListener {


    override fun onAdClosed() {
        // Cleared before the launch, so the flag is already false when the new screen starts.
        activity.isScreenActive = false
        activity.launchActivity<FamousPlacesScreen>()
    }
}
