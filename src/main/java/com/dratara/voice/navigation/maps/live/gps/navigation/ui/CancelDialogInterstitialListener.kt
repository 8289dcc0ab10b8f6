/*
 * Once the interstitial shown on cancelling navigation is closed, marks the screen inactive,
 * returns to MainActivity and finishes the screen, the same exit CancelDialogAdStatusListener
 * takes.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity

class CancelDialogInterstitialListener(
    private val screen: TurnByTurnNavigationScreen
) : AdsManagerInterstitial.InstantInterstitialAdListener {
    override fun onAdClosed() {
        // With the flag cleared, CancelDialogAdStatusListener.onAdLoaded returns early and shows
        // no further ad.
        screen.isScreenActive = false
        screen.launchActivity<MainActivity>()
        screen.finish()
    }
}
