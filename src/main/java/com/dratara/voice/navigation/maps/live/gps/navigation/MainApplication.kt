package com.dratara.voice.navigation.maps.live.gps.navigation

import com.androidnetworking.AndroidNetworking
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AppOpenAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import dagger.hilt.android.HiltAndroidApp

/**
 * The Application named in the manifest. It starts what every screen relies on: the remote config
 * values, the shared interstitial manager (AdsManagerInterstitial.instance stays null until one is
 * built), the app-open ad on resume, and the networking client of the route requests.
 */
@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {

    override fun onCreate() {
        super.onCreate()
        FirebaseUtils.getRemoteConfigs(this)
        AdsManagerInterstitial(this)
        AppOpenAdManager(this)
        AndroidNetworking.initialize(this)
    }
}
