/*
 * Drives each paywall variant of PremiumActivity and checks the texts it shows and the plan id
 * each button asks billing for. Each test sets one or more remote-config flags on FirebaseUtils,
 * then starts the activity through PaywallKit.premium. The upfront case changes its flag and
 * starts a second activity to see the change. buyAndFollowLinks is the shared tail of most tests.
 * It takes the last plan id from PaywallKit.purchaseRequests, checks that the request led nowhere,
 * and then follows the subscription and legal links.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.content.Intent
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/**
 * Each paywall screen, reached through the remote-config flag PremiumActivity reads. Billing has no
 * store here, so the plans show their fallback prices and the purchase button finds no product to buy:
 * makePurchase asks for the plan and nothing follows (no flow, no message, the paywall stays).
 */
@RunWith(AppTestRunner::class)
class PaywallScreensTest {
    /**
     * Runs both before and after each test. The flags these tests flip are global fields on
     * FirebaseUtils and Constants, so clearing them at both ends keeps one test's screen from
     * carrying into the next.
     */
    @Before @After
    fun reset() = PaywallKit.reset()

    /** Picks [plan] (if given), presses [button], then the subscription and legal links. */
    private fun buyAndFollowLinks(premium: PremiumActivity, plan: String?, button: String, expectedPlan: String, manage: String) {
        // A null plan leaves the screen's preselected plan in place; the tests that pass null rely
        // on that default selection.
        plan?.let { clickComposeText(premium, it) }
        clickComposeText(premium, button)
        idle(100)
        // purchaseRequests keeps the requests in order, so last() is the one this click made.
        // Earlier entries can come from other clicks on the same screen, as in
        // newPremiumScreenOffersWeeklyAndMonthly.
        assertEquals(expectedPlan, PaywallKit.purchaseRequests().last())
        // With no product from billing the request stops here: no toast, no started activity, and
        // the paywall is not finishing.
        assertNull(ShadowToast.getLatestToast())
        assertNull(PaywallKit.next(premium))
        assertFalse(premium.isFinishing)

        // manage is the text this variant uses for its subscription link; with nothing bought it
        // only toasts.
        clickComposeText(premium, manage)
        assertEquals("No subscription found", PaywallKit.toast())
        // next() removes each started intent as it reads it, so the second pass sees only what the
        // second link started.
        for ((link, url) in listOf("Privacy policy" to "https://example.com/privacy", "Terms of service" to "https://example.com/terms")) {
            clickComposeText(premium, link)
            val opened = requireNotNull(PaywallKit.next(premium))
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }
        // None of the clicks above may mark the user subscribed.
        assertFalse(Constants.isSubscribed)
    }

    @Test
    fun premiumWeekly1IsTheDefault() {
        // No screen flag is set, so the default screen is shown.
        val premium = PaywallKit.premium("openFromSplash" to true)
        assertTrue(composeTexts(premium).containsAll(listOf("Unlimited access", "Ad-free experience", "Weekly Plan", "$4.99", "/week")))
        buyAndFollowLinks(premium, "Weekly Plan", "Continue", Constants.WEEKLY_SUB_ID, "Cancel subscription")
    }

    @Test
    fun newPremiumScreenOffersWeeklyAndMonthly() {
        FirebaseUtils.NewScreenIndex5 = true
        val premium = PaywallKit.premium("openFromSplash" to true)
        assertTrue(composeTexts(premium).containsAll(listOf("Weekly Plan", "$4.99", "Save 20%", "Monthly Plan", "$12.99", "/month")))
        // Continue pressed before any plan tap buys the monthly plan, so monthly is the
        // preselected plan on this screen.
        clickComposeText(premium, "Continue")
        assertEquals(Constants.MONTHLY_SUBS_ID, PaywallKit.purchaseRequests().last())
        buyAndFollowLinks(premium, "Weekly Plan", "Continue", Constants.WEEKLY_SUB_ID, "Cancel subscription")
    }

    @Test
    fun premiumNewWeeklyWithTrialOffersTheTrialPlan() {
        FirebaseUtils.WeeklyScreentrail3 = true
        val premium = PaywallKit.premium("openFromSplash" to true)
        assertTrue(composeTexts(premium).containsAll(listOf("Upgrade to Pro Navigation", "Lane guidance", "Weekly Plan",
            "Your offer has expired, now $4.99/week", "$4.99")))
        buyAndFollowLinks(premium, "Weekly Plan", "Continue", Constants.Weekly_Plan_Trail, "Auto-renewable. Cancel anytime.")
    }

    @Test
    fun weeklyWithTrialScreenBuysTheTrialOrTheUpfrontPlan() {
        FirebaseUtils.WeeklyScreentrail4 = true
        val premium = PaywallKit.premium("openFromSplash" to true)
        assertTrue(composeTexts(premium).containsAll(listOf("Upgrade to Pro Navigation", "Free", "Premium", "Your offer has expired, now 0/week")))
        // No plan tap here: the trial plan is what Continue buys by default.
        buyAndFollowLinks(premium, null, "Continue", Constants.Weekly_Plan_Trail, "Auto-renewable. Cancel anytime.")
        // The upfront flag switches the plan the same button buys.
        FirebaseUtils.weeklyUpfrontId = true
        val upfront = PaywallKit.premium("openFromSplash" to true)
        clickComposeText(upfront, "Continue")
        assertEquals(Constants.Weekly_Plan_UPFRONT, PaywallKit.purchaseRequests().last())
    }

    @Test
    fun terryTestScreenOffersTheTrialPlan() {
        // Terry_test takes priority over WeeklyScreenIndex1, which is also on (see
        // theFirstFlagInPriorityOrderPicksTheScreen in PremiumActivityTest).
        FirebaseUtils.Terry_test = true
        FirebaseUtils.WeeklyScreenIndex1 = true
        val premium = PaywallKit.premium("openFromSplash" to true)
        val texts = composeTexts(premium)
        assertTrue(texts.containsAll(listOf("Upgrade to Pro Navigation", "Your offer has expired, now $4.99/week", "Continue")))
        // The default screen's feature text must be absent, which shows that the test screen
        // replaced it.
        assertFalse(texts.contains("Unlimited access"))
        buyAndFollowLinks(premium, null, "Continue", Constants.Weekly_Plan_Trail, "Auto-renewable. Cancel anytime.")
        // The close control is an icon, so it is found by content description rather than by text.
        PaywallKit.clickDescription(premium, "Close")
        assertTrue(premium.isFinishing)
    }
}
