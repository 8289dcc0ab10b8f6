/*
 * Decides what happens after an instant interstitial is requested when turn-by-turn navigation is
 * cancelled. A loaded ad is shown only while the screen is still active. A failed load, or the ad
 * closing, marks the screen inactive, opens MainActivity and finishes the screen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity

class CancelDialogAdStatusListener(
    private val screen: TurnByTurnNavigationScreen
) : AdsManagerInterstitial.InstantInterstitialAdStatus {
    override fun onAdLoaded() {
        // If the ad loads after the screen has gone inactive, it is dropped and nothing else
        // happens here.
        if (!screen.isScreenActive) return
        AdsManagerInterstitial.getInstance()?.showInstantInterstitial(screen, object :
            AdsManagerInterstitial.InstantInterstitialAdListener {
            override fun onAdClosed() {
                // Clearing the flag before leaving means a late onAdLoaded returns early instead
                // of showing another ad.
                screen.isScreenActive = false
                screen.launchActivity<MainActivity>()
                screen.finish()
            }
        })
    }

    override fun onAdFailed() {
        screen.isScreenActive = false
        screen.launchActivity<MainActivity>()
        screen.finish()
    }

    override fun onAdClosed() {
        screen.isScreenActive = false
        screen.launchActivity<MainActivity>()
        screen.finish()
    }
}
