/*
 * Holds PaywallKit, the shared kit for the paywall, billing and ads tests, and
 * PremiumActivityTest, which checks how the paywall is opened, which screen it picks, and where it
 * sends the user on back, close or purchase. PaywallKit observes the app through Robolectric
 * shadows: started intents through the shadow activity, analytics events and purchase requests
 * through ShadowLog tags, and messages through ShadowToast. deliver stands in for the billing
 * callback by reading SubscriptionViewModel's private subscriptionHelper field by reflection, so
 * renaming that field breaks every purchase test. reset must run before and after each test
 * because the state it clears lives in global objects.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AppOpenAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.IntroductionScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LanguagesActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose.MapActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.resolvePremiumScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GlobalClickLock
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SubscriptionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** What the paywall, billing and ads tests of this area share. */
internal object PaywallKit {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A fresh start: the app's remote-config answer applied (it lands on the main looper), nothing bought. */
    fun reset() {
        // Idling first runs whatever the previous test left queued before these fields are set.
        idle()
        // The tests set FirebaseUtils flags directly, and reset relies on this call to put them
        // back.
        FirebaseUtils.applyRemoteConfigValues()
        Constants.isSubscribed = false
        Constants.previousPurchaseType = ""
        Constants.previousPurchaseToken = ""
        Constants.canShowAppOpenOnResume = true
        Constants.isAppOpenAdShowing = false
        Constants.isFullNativeShowing = false
        AppOpenAdManager.enableAppOpenAd()
        // Cleared so a click lock taken in one test does not carry into the next.
        GlobalClickLock.isLocked = false
    }

    /** Starts [cls] and drops what it started on its own (permission requests): the list is the host's, shared. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle(100); while (next(it) != null) Unit }

    /**
     * Each extra is a Boolean naming where the paywall was opened from; the tests pass
     * openFromSplash, openfromMain or openfromIntro.
     */
    fun premium(vararg extras: Pair<String, Boolean>): PremiumActivity =
        start(PremiumActivity::class.java, Intent(app, PremiumActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })

    /**
     * Back goes through the dispatcher, so the activity's registered back callback runs as it
     * would on a real back press.
     */
    fun back(a: ComponentActivity) { a.onBackPressedDispatcher.onBackPressed(); idle(100) }

    /**
     * Pops the oldest started intent not yet read; the next call returns the one after it, or
     * null.
     */
    fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * Fails with the activity's name if nothing was started, and otherwise checks the started
     * class.
     */
    fun assertNext(a: Activity, cls: Class<*>): Intent =
        requireNotNull(next(a)) { "nothing started after ${a.javaClass.simpleName}" }.also { assertEquals(cls.name, it.component?.className) }

    /** Clicks the Compose node with this content description (an icon). */
    fun clickDescription(a: Activity, description: String) {
        // Takes the first node whose description contains the text, then climbs to the nearest
        // node that has a click action, since the described node need not be the clickable one.
        // The action is invoked directly, with no touch input.
        composeNodes(a).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    /**
     * ViewModelProvider on the same activity returns the instance the activity already holds, so
     * helper() reaches the live helper.
     */
    fun viewModel(a: ComponentActivity): SubscriptionViewModel = ViewModelProvider(a)[SubscriptionViewModel::class.java]

    /**
     * The private field is read by reflection, so this fails if the field is renamed or its type
     * changes.
     */
    fun helper(a: ComponentActivity): SubscriptionHelper =
        SubscriptionViewModel::class.java.getDeclaredField("subscriptionHelper").apply { isAccessible = true }.get(viewModel(a)) as SubscriptionHelper

    /** A purchase as the store reports it (purchaseState 0 = purchased, 4 = pending). */
    fun purchase(product: String, acknowledged: Boolean = true, autoRenewing: Boolean = true, state: Int = 0) = Purchase(
        """{"productId":"$product","purchaseToken":"token-$product","purchaseState":$state,"acknowledged":$acknowledged,"autoRenewing":$autoRenewing}""", "sig")

    /**
     * Builds a result with only a response code, OK unless another code is passed.
     */
    fun ok(code: Int = BillingResponseCode.OK): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

    /** What the Play library does after a purchase flow: the helper hears it as the PurchasesUpdatedListener. */
    fun deliver(a: ComponentActivity, vararg purchases: Purchase, code: Int = BillingResponseCode.OK) {
        // The varargs become the mutable list the listener takes. Idling afterwards lets the
        // helper's follow-up work reach the activity before the test checks it.
        helper(a).onPurchasesUpdated(ok(code), purchases.toMutableList()); idle(100)
    }

    /**
     * Analytics events in log order, with the leading "event " removed.
     */
    fun events(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.removePrefix("event ") }

    /** The plan ids the paywall asked billing for, in order. */
    fun purchaseRequests(): List<String> = ShadowLog.getLogsForTag("SubscriptionViewModel").map { it.msg }
        .filter { it.startsWith("makePurchase: planId: ") }.map { it.removePrefix("makePurchase: planId: ") }

    /**
     * The latest toast's text as a String, or null if no toast was shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}

/** The paywall host, its openings, its screen choice and where it goes next. */
@RunWith(AppTestRunner::class)
class PremiumActivityTest {
    /**
     * get() builds a new PrefrencesClass on each use.
     */
    private val prefs get() = PrefrencesClass(PaywallKit.app)

    @Before @After
    fun reset() = PaywallKit.reset()

    @Test
    fun openedFromSplashItShowsTheDefaultScreenAndBackGoesOnToLanguages() {
        // What the splash puts (AdsTest follows the splash there).
        val premium = PaywallKit.premium("openfromMain" to false, "openFromSplash" to true)
        // The default screen's texts show that no flag picked another variant.
        assertTrue(composeTexts(premium).containsAll(listOf("Unlimited access", "Weekly Plan", "$4.99", "Continue")))
        PaywallKit.back(premium)
        // Back from a splash opening goes on to LanguagesActivity with activity=Splash, and the
        // paywall finishes.
        assertEquals("Splash", PaywallKit.assertNext(premium, LanguagesActivity::class.java).getStringExtra("activity"))
        assertTrue(premium.isFinishing)
    }

    @Test
    fun openedFromTheDashboardOrTheMapItOnlyCloses() {
        val main = PaywallKit.start(MainActivity::class.java)
        main.findViewById<View>(R.id.ivPremium).performClick()
        val fromCrown = PaywallKit.assertNext(main, PremiumActivity::class.java)
        // The dashboard crown marks the paywall as opened from main.
        assertTrue(fromCrown.getBooleanExtra("openfromMain", false))

        // The map's premium animation is the clickable at the right end of its top bar.
        val map = PaywallKit.start(MapActivity::class.java)
        // 64 dp in pixels. Clickables whose top lies above this line count as top-bar items, and
        // the one reaching furthest right is taken as the premium animation.
        val topBar = 64 * map.resources.displayMetrics.density
        composeNodes(map).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top < topBar }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(PaywallKit.assertNext(map, PremiumActivity::class.java).getBooleanExtra("openfromMain", false))

        // Reusing the crown's intent reproduces that opening exactly.
        val premium = PaywallKit.start(PremiumActivity::class.java, fromCrown)
        PaywallKit.clickDescription(premium, "Close")
        assertTrue(premium.isFinishing)
        // Closing a paywall opened from main starts nothing.
        assertNull(PaywallKit.next(premium))
    }

    @Test
    fun backAndBillingFollowTheFirstRunOrder() {
        // Opens a paywall with the given extras and leaves it by a delivered purchase or by back.
        // It returns the short class name of what was started next, or null.
        fun leave(byPurchase: Boolean, vararg extras: Pair<String, Boolean>): String? {
            val premium = PaywallKit.premium(*extras)
            if (byPurchase) PaywallKit.deliver(premium, PaywallKit.purchase(Constants.Weekly_Plan_Trail)) else PaywallKit.back(premium)
            assertTrue(premium.isFinishing)
            return PaywallKit.next(premium)?.component?.shortClassName
        }
        val intro = ".ui.IntroductionScreen"
        val main = ".MainActivity"
        // With the language already chosen and first run not yet cleared, back from the splash
        // goes to the intro.
        prefs.isLanguageShown = true
        assertEquals(intro, leave(false, "openFromSplash" to true))
        // Once first run is cleared, back goes straight to MainActivity.
        prefs.isUserFirstTime(false)
        assertEquals(main, leave(false, "openFromSplash" to true))
        // The onboarding flag brings the intro back even after first run.
        FirebaseUtils.onboarding_scr_all_time = true
        assertEquals(intro, leave(false, "openFromSplash" to true))
        // Opened from the intro, back goes to main despite the onboarding flag.
        assertEquals(main, leave(false, "openfromIntro" to true))
        // After a purchase the onboarding flag alone sends the user to the intro (a trial screen routes on).
        FirebaseUtils.WeeklyScreentrail2 = true
        assertEquals(intro, leave(true, "openfromIntro" to true))
        assertEquals("Purchase successful", PaywallKit.toast())
    }

    @Test
    fun aPurchaseOnATrialPaywallRoutesOnToLanguages() {
        FirebaseUtils.WeeklyScreentrail1 = true
        val premium = PaywallKit.premium("openFromSplash" to true)
        assertTrue(composeTexts(premium).contains("Upgrade to Pro Navigation"))
        // The trial plan is delivered as purchased (state 0); this must mark the user subscribed
        // and route on as back from the splash would.
        PaywallKit.deliver(premium, PaywallKit.purchase(Constants.Weekly_Plan_Trail))
        assertEquals("Purchase successful", PaywallKit.toast())
        assertTrue(Constants.isSubscribed)
        assertEquals("Splash", PaywallKit.assertNext(premium, LanguagesActivity::class.java).getStringExtra("activity"))
        assertTrue(premium.isFinishing)
    }

    @Test
    fun theFirstFlagInPriorityOrderPicksTheScreen() {
        // Each short key switches on one named flag, so each case reads as the set of flags that
        // are on.
        fun pick(vararg on: String) = resolvePremiumScreen(
            weeklyIndex1 = "w1" in on, weeklyIndex2 = "w2" in on, weeklyIndex3 = "w3" in on,
            newIndex4 = "n4" in on, newIndex5 = "n5" in on, newIndex6 = "n6" in on,
            trail1 = "t1" in on, trail2 = "t2" in on, trail3 = "t3" in on, trail4 = "t4" in on,
            testScreenEnabled = "terry" in on)
        // With no flag on, the result is the default WEEKLY.
        assertEquals(PremiumScreen.WEEKLY, pick())
        // terry wins over every other flag.
        assertEquals(PremiumScreen.TERRY_TEST_WEEKLY_WITH_TRAIL, pick("terry", "w1", "n4"))
        // w3 outranks n5 and t4 and still gives WEEKLY.
        assertEquals(PremiumScreen.WEEKLY, pick("w3", "n5", "t4"))
        // n6 outranks t1.
        assertEquals(PremiumScreen.NEW, pick("n6", "t1"))
        // t3 outranks t4.
        assertEquals(PremiumScreen.WEEKLYWITHTRAIL, pick("t3", "t4"))
        assertEquals(PremiumScreen.NEW_WEEKLY_WITH_TRIAL, pick("t4"))
    }
}
