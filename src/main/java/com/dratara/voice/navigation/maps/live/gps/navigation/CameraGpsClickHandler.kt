/*
 * Opens the GPS camera screen from the main activity, putting an interstitial ad in front of it
 * when one can be shown. handle is a suspend function that waits briefly, then either shows an ad
 * that is already loaded or asks the ad manager to load one and reacts through callbacks. Every
 * path that ends in launching the screen first sets activity.isScreenActive to false.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.GPSCameraScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import kotlinx.coroutines.delay

class CameraGpsClickHandler(private val activity: MainActivity) {
    suspend fun handle() {
        // Pauses 200 ms before touching the ad manager; as a suspend call it holds only the
        // calling coroutine, not a thread.
        delay(200L)
        // An ad already in memory is shown at once; otherwise the else branch loads one first.
        if (AdsManagerInterstitial.getInstance()?.isInterstitialAvailable() == true) {
            AdsManagerInterstitial.getInstance()
                ?.showInstantInterstitial(activity, object : AdsManagerInterstitial.InstantInterstitialAdListener {
                    override fun onAdClosed() {
                        // Clearing the flag before launching means a later onAdLoaded, which
                        // checks it, skips showing another ad.
                        activity.isScreenActive=false
                        activity.launchActivity<GPSCameraScreen>()
                    }
                })
        } else {
            // Requests an ad with the unit from FirebaseUtils.interstitial_overall; the outcome
            // arrives through the callbacks below, not as a return value.
            AdsManagerInterstitial.getInstance()?.loadInstantInterstitial(activity, FirebaseUtils.interstitial_overall,
                object : AdsManagerInterstitial.InstantInterstitialAdStatus {
                    override fun onAdLoaded() {
                        // The freshly loaded ad is shown only while the activity still counts as
                        // active; when the flag is false this callback neither shows the ad nor
                        // launches the screen.
                        if (activity.isScreenActive) {
                            AdsManagerInterstitial.getInstance()
                                ?.showInstantInterstitial(activity, object : AdsManagerInterstitial.InstantInterstitialAdListener {
                                    override fun onAdClosed() {
                                        activity.isScreenActive=false
                                        activity.launchActivity<GPSCameraScreen>()
                                    }
                                })
                        }
                    }

                    // A failed load goes straight to the camera screen without an ad.
                    override fun onAdFailed() {
                        activity.isScreenActive=false
                        activity.launchActivity<GPSCameraScreen>()
                    }
                    // A close reported through the load-status listener also ends in the launch.
                    override fun onAdClosed() {
                        activity.isScreenActive=false
                        activity.launchActivity<GPSCameraScreen>()
                    }
                })
        }
    }
}
