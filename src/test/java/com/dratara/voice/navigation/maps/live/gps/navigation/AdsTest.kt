package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.IntroductionScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LanguagesActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SpeedoMeterScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.AdsLoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * Jobs 4-6: ads (every load fails with the ad stand-in, so each caller's failure branch runs), consent before
 * the ads SDK, and the remote-config defaults behind every ad and paywall flag. App-open ads: AppOpenAdTest.
 */
@RunWith(AppTestRunner::class)
class AdsTest {
    @Before @After
    fun reset() = PaywallKit.reset()

    private fun visibility(a: Activity, id: Int) = a.findViewById<View>(id).visibility

    @Test
    fun consentIsGatheredThenSplashStartsTheAdsSdkOnce() {
        val splash = PaywallKit.start(SplashActivity::class.java)
        // A network change while the splash waits gathers consent a second time.
        PaywallKit.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertTrue(waitFor(8_000) { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").count { it.msg.startsWith("initialize") })
        assertTrue(PaywallKit.events().contains("splash_banner_failed_to_load"))
        val paywall = PaywallKit.assertNext(splash, PremiumActivity::class.java)
        assertTrue(paywall.getBooleanExtra("openFromSplash", false))
    }

    @Test
    fun remoteConfigDefaultsReachTheFlags() {
        FirebaseUtils.splashBannerOnOff = false
        FirebaseUtils.appOpenOnResume_Control = false
        FirebaseUtils.collapsibleOnOff = false
        FirebaseUtils.splash_delay_time = 0
        FirebaseUtils.preLoadInterstitialCounter = 0
        FirebaseUtils.Terry_test = true
        FirebaseUtils.interstitial_overall = "stale"
        FirebaseUtils.getRemoteConfigs(PaywallKit.app as MainApplication)
        idle()
        assertTrue(FirebaseUtils.splashBannerOnOff && FirebaseUtils.appOpenOnResume_Control && FirebaseUtils.collapsibleOnOff)
        assertEquals(10_000L, FirebaseUtils.splash_delay_time)
        assertEquals(1, FirebaseUtils.preLoadInterstitialCounter)
        assertFalse(FirebaseUtils.Terry_test)
        assertEquals("", FirebaseUtils.interstitial_overall)
        // The paywall reads them: with every screen flag off it shows the default weekly screen.
        assertTrue(composeTexts(PaywallKit.premium("openfromMain" to true)).contains("Unlimited access"))
    }

    @Test
    fun aFailedInterstitialGoesOnFromOnboardingToThePaywall() {
        FirebaseUtils.onBoarding_Get_Started_Button_Interstitial_Ad = true
        val intro = PaywallKit.start(IntroductionScreen::class.java)
        intro.findViewById<View>(R.id.skipText).performClick()
        idle(1_000)
        intro.findViewById<View>(R.id.text_next).performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is AdsLoadingDialog && loading.isShowing)
        assertNull(PaywallKit.next(intro))

        idle(100)
        assertFalse(loading.isShowing)
        assertTrue(PaywallKit.assertNext(intro, PremiumActivity::class.java).getBooleanExtra("openfromIntro", false))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun onboardingNativesFallBackWhenTheyFail() {
        FirebaseUtils.onBoarding_Native_Ad = true
        FirebaseUtils.onBoardingFullScreenNativeOnOff = true
        val intro = PaywallKit.start(IntroductionScreen::class.java)
        // The native failed: its container folds, the placeholder animation stays.
        assertEquals(View.GONE, visibility(intro, R.id.adLayoutOnBoarding))
        assertEquals(View.VISIBLE, visibility(intro, R.id.ad_animation))

        // Page 3 is the full-screen native's page: no ad, so its container folds and the loading layout stays.
        val pager = intro.findViewById<ViewPager2>(R.id.view_pager)
        repeat(3) { intro.findViewById<View>(R.id.text_next).performClick(); idle(1_000) }
        assertEquals(3, pager.currentItem)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(View.GONE, page.findViewById<View>(R.id.full_screen_ad).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.loadingLayout).visibility)
        assertEquals(View.GONE, visibility(intro, R.id.adLayoutOnBoarding))
        intro.findViewById<View>(R.id.text_next).performClick()
        idle(1_000)
        assertEquals(4, pager.currentItem)
        assertTrue(PaywallKit.events().containsAll(listOf("Onboarding_Native_failed", "FullScreenNative_failed_to_load")))
    }

    @Test
    fun bannerAndNativesOfLanguagesAndSpeedometerFallBackWhenTheyFail() {
        FirebaseUtils.language_Banner_Ad = true
        FirebaseUtils.language_Native_Ad = true
        FirebaseUtils.speedo_Meter_Activity_Native_Ad = true
        // The paywall preloads the languages native (it fails); languages then keeps its placeholder.
        val premium = PaywallKit.premium("openFromSplash" to true)
        assertTrue(ShadowLog.getLogsForTag("MediumNativeAdManager").any { it.msg == "loadPreloadNative: load requested" })
        PaywallKit.back(premium)
        val languages = PaywallKit.start(LanguagesActivity::class.java, PaywallKit.assertNext(premium, LanguagesActivity::class.java))
        idle(3_000)
        // The banner was requested, failed and folded away.
        assertEquals(1, languages.findViewById<ViewGroup>(R.id.bannerLayout).childCount)
        assertEquals(View.GONE, visibility(languages, R.id.bannerLayout))
        assertEquals(View.VISIBLE, visibility(languages, R.id.ad_animation))
        assertEquals(View.GONE, visibility(languages, R.id.adLayoutOnBoarding))

        val speedometer = PaywallKit.start(SpeedoMeterScreen::class.java)
        assertEquals(View.GONE, visibility(speedometer, R.id.nativeAdLayout))
        assertTrue(PaywallKit.events().contains("SpeedoMeter_Native_failed"))
    }
}
