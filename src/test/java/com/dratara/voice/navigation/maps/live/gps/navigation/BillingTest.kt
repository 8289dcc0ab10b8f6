/*
 * Drives the app's subscription flow under Robolectric and checks the paid state, paywall texts,
 * toasts, ads and navigation that follow from it. With no store connected the helper only retries,
 * so tests either push purchases in through PaywallKit.deliver or inject TestStore. TestStore is a
 * BillingClient that answers connection, product, purchase and acknowledgement calls at once with
 * success and counts launched flows and acknowledgements. `connect` puts it into the activity's
 * SubscriptionHelper by reflection and waits for the helper's own reconnection to call it, and
 * `product` builds ProductDetails from JSON. PaywallKit.reset runs around every test, and each
 * test sets its FirebaseUtils flags before it starts the activity it checks.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SubscriptionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The billing engine (SubscriptionHelper + SubscriptionViewModel). Under the host no Play Store
 * answers, so the app stays unpaid; where a store answer is needed the test plays the store: a BillingClient
 * made here, handed to the helper in place of the library's, which the helper's own reconnection picks up.
 */
@RunWith(AppTestRunner::class)
class BillingTest {
    /**
     * Bound to both phases, so PaywallKit.reset runs on entry to and exit from every test, however
     * the test ends.
     */
    @Before @After
    fun reset() = PaywallKit.reset()

    /** The store, played by the test: it connects, lists [products], owns [owned] and acknowledges. */
    private class TestStore(val products: List<ProductDetails>, var owned: List<Purchase> = emptyList()) : BillingClient() {
        // Only startConnection sets this and only endConnection clears it; isReady and
        // getConnectionState both read it, so the helper sees a connected client only after it has
        // connected by itself.
        var ready = false
        // Counts launchBillingFlow calls: a Continue click gives 1 when the plan is not owned and
        // stays 0 when it is.
        var flows = 0
        // Counts acknowledgePurchase calls; a delivered purchase with acknowledged = false should
        // raise it to 1.
        var acknowledged = 0
        // One OK result answers every supported call, so no store call here ever reports failure.
        private val ok = PaywallKit.ok()
        override fun isReady() = ready
        // 2 and 0 are the library's connected and disconnected connection states.
        override fun getConnectionState() = if (ready) 2 else 0
        // Setup succeeds at once and the listener is called synchronously, inside the helper's own
        // startConnection call.
        override fun startConnection(listener: BillingClientStateListener) { ready = true; listener.onBillingSetupFinished(ok) }
        override fun endConnection() { ready = false }
        override fun isFeatureSupported(feature: String) = ok
        // Every product query gets the whole products list, whatever ids p asks for.
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = l.onProductDetailsResponse(ok, products)
        // A new list is built from owned on each query, so reassigning owned partway through a
        // test changes what the next query returns.
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(ok, owned.toMutableList())
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) { acknowledged++; l.onAcknowledgePurchaseResponse(ok) }
        // Only counts and reports OK; no purchase comes back from here, and tests deliver
        // purchases themselves.
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult { flows++; return ok }
        // Each API the app is not expected to call throws, so an unexpected call fails the test at
        // once instead of silently returning.
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = unused()
        override fun queryPurchaseHistoryAsync(p: com.android.billingclient.api.QueryPurchaseHistoryParams, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = unused()
        override fun queryPurchaseHistoryAsync(t: String, l: com.android.billingclient.api.PurchaseHistoryResponseListener) = unused()
        override fun querySkuDetailsAsync(p: com.android.billingclient.api.SkuDetailsParams, l: com.android.billingclient.api.SkuDetailsResponseListener) = unused()
        override fun consumeAsync(p: com.android.billingclient.api.ConsumeParams, l: com.android.billingclient.api.ConsumeResponseListener) = unused()
        override fun getBillingConfigAsync(p: com.android.billingclient.api.GetBillingConfigParams, l: com.android.billingclient.api.BillingConfigResponseListener) = unused()
        override fun showInAppMessages(a: Activity, p: com.android.billingclient.api.InAppMessageParams, l: com.android.billingclient.api.InAppMessageResponseListener): BillingResult = unused()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener): BillingResult = unused()
        override fun showExternalOfferInformationDialog(a: Activity, l: com.android.billingclient.api.ExternalOfferInformationDialogListener): BillingResult = unused()
        override fun isAlternativeBillingOnlyAvailableAsync(l: com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener) = unused()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener) = unused()
        override fun isExternalOfferAvailableAsync(l: com.android.billingclient.api.ExternalOfferAvailabilityListener) = unused()
        override fun createExternalOfferReportingDetailsAsync(l: com.android.billingclient.api.ExternalOfferReportingDetailsListener) = unused()
        // Returning Nothing lets this one helper stand in for overrides of any return type.
        private fun unused(): Nothing = throw UnsupportedOperationException("not used by the app")
    }

    /** A subscription as the store lists it; each offer is (offerId, phases of formatted price to micros). */
    private fun product(id: String, vararg offers: Pair<String, List<Pair<String, Long>>>): ProductDetails {
        // For "weekly" to listOf("$2.49" to 2_490_000L) this yields one offer with offerId
        // "weekly", offerIdToken "token-weekly" and a single pricing phase of "$2.49" at 2490000
        // micros; every phase is USD, billed P1W, recurrence mode 1 and one cycle.
        val json = offers.joinToString(prefix = "[", postfix = "]") { (offerId, phases) ->
            """{"basePlanId":"base","offerId":"$offerId","offerIdToken":"token-$offerId","offerTags":[],"pricingPhases":""" +
                phases.joinToString(prefix = "[", postfix = "]") { (price, micros) ->
                    """{"formattedPrice":"$price","priceAmountMicros":$micros,"priceCurrencyCode":"USD","billingPeriod":"P1W","recurrenceMode":1,"billingCycleCount":1}"""
                } + "}"
        }
        // The String constructor is reached with access forced and parses the JSON; type "subs"
        // with subscriptionOfferDetails makes the result a subscription carrying the offers built
        // above.
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"plan","subscriptionOfferDetails":$json}""")
    }

    /** Hands [store] to the activity's helper; its reconnection (within its first backoff steps) reaches it. */
    private fun connect(a: ComponentActivity, store: TestStore) {
        // Swaps the helper's private subscriptionClient; nothing here calls startConnection, so
        // the store only becomes ready when the helper's next retry reaches it.
        SubscriptionHelper::class.java.getDeclaredField("subscriptionClient").apply { isAccessible = true }.set(PaywallKit.helper(a), store)
        // At most twenty one-second steps, stopping as soon as the helper has connected; the
        // assertion fails the test if twenty seconds were not enough.
        for (step in 0 until 20) { if (store.ready) break; idle(1_000) }
        assertTrue(store.ready)
        idle(100)
    }

    private fun visibility(a: Activity, id: Int) = a.findViewById<View>(id).visibility

    @Test
    fun withoutAStoreTheAppStaysUnpaidAndRequestsItsAds() {
        // Both ad flags are set before the activity starts, so the dashboard is created with both
        // ad slots enabled.
        FirebaseUtils.dashBoard_Bottom_Native_Ad = true
        FirebaseUtils.dashBoardCollapsibleOnOff = true
        val main = PaywallKit.start(MainActivity::class.java)
        // The helper keeps reconnecting with a doubling delay: a few attempts in a minute, not one a second.
        for (second in 0 until 60) idle(1_000)
        // Each attempt logs a message beginning "setupConnection"; a fixed one-second retry would
        // log about 60 in this minute, well outside 4..10.
        val attempts = ShadowLog.getLogsForTag("SubscriptionHelper").count { it.msg.startsWith("setupConnection") }
        assertTrue("$attempts connection attempts", attempts in 4..10)

        assertFalse(Constants.isSubscribed)
        assertFalse(PaywallKit.viewModel(main).isSubscribed.value)
        assertFalse(PaywallKit.viewModel(main).billingReady.value)
        // One child in bannerLayout: the banner view was added even though no ad can load here.
        assertEquals(1, main.findViewById<ViewGroup>(R.id.bannerLayout).childCount)
        assertEquals(View.VISIBLE, visibility(main, R.id.bottomNative))
        // The home native failed: its placeholder animation stands in the ad's place.
        assertEquals(View.VISIBLE, visibility(main, R.id.ad_animation))
        assertEquals(View.INVISIBLE, visibility(main, R.id.bottomNativeAd))
    }

    @Test
    fun aPurchaseFedThroughTheBillingListenerUnlocksThePaidState() {
        FirebaseUtils.dashBoard_Bottom_Native_Ad = true
        FirebaseUtils.dashBoardCollapsibleOnOff = true
        val dashboard = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(100)
        assertEquals(View.VISIBLE, visibility(dashboard.get(), R.id.bottomNative))

        // A weekly purchase with purchase's default flags and no store connected still unlocks,
        // unlike the unacknowledged one in the last test, which needs a store to acknowledge it.
        PaywallKit.deliver(dashboard.get(), PaywallKit.purchase(Constants.WEEKLY_SUB_ID))
        assertEquals("Premium Activated", PaywallKit.toast())
        assertTrue(Constants.isSubscribed)
        assertTrue(PaywallKit.viewModel(dashboard.get()).isSubscribed.value)
        // The dashboard was recreated as paid: no banner, no native.
        assertEquals(View.GONE, visibility(dashboard.get(), R.id.bannerLayout))
        assertEquals(View.GONE, visibility(dashboard.get(), R.id.bottomNative))
    }

    @Test
    fun theStoresPricesShowAndAPurchaseIsAcknowledged() {
        FirebaseUtils.NewScreenIndex4 = true
        // Opened as if from the splash; after the purchase the paywall is expected to move on to
        // MainActivity.
        val premium = PaywallKit.premium("openFromSplash" to true)
        val store = TestStore(listOf(
            product(Constants.WEEKLY_SUB_ID, "weekly" to listOf("$2.49" to 2_490_000L)),
            product(Constants.MONTHLY_SUBS_ID, "monthly" to listOf("$8.99" to 8_990_000L))))
        connect(premium, store)
        val texts = composeTexts(premium)
        assertTrue(texts.containsAll(listOf("$2.49", "$8.99")))
        // No product here is priced $12.99, so that text must not be on screen once the store's
        // prices have been read.
        assertFalse(texts.contains("$12.99"))
        assertTrue(PaywallKit.viewModel(premium).billingReady.value)

        clickComposeText(premium, "Continue")
        assertEquals(1, store.flows)
        // Delivered unacknowledged, so the helper must acknowledge it through the injected store
        // before the paid state counts.
        PaywallKit.deliver(premium, PaywallKit.purchase(Constants.MONTHLY_SUBS_ID, acknowledged = false))
        assertEquals(1, store.acknowledged)
        assertTrue(Constants.isSubscribed)
        assertEquals(Constants.MONTHLY_SUBS_ID, Constants.previousPurchaseType)
        assertEquals("Purchase successful", PaywallKit.toast())
        PaywallKit.assertNext(premium, MainActivity::class.java)
        // The purchase is also expected to log an event named after the product id with
        // "_Purchased".
        assertTrue(PaywallKit.events().contains("${Constants.MONTHLY_SUBS_ID}_Purchased"))
    }

    @Test
    fun trialAndUpfrontOffersShowTheirTerms() {
        // Trial phases are Free at 0 micros, then $3.49; every phase is written as P1W, so the "3
        // days" and "7 Days" in the expected terms are not taken from the product's billing
        // period.
        val trial = product(Constants.Weekly_Plan_Trail, "weekly-plan-trail" to listOf("Free" to 0L, "$3.49" to 3_490_000L))
        val upfront = product(Constants.Weekly_Plan_UPFRONT, "weekly-upfront-plan" to listOf("$0.99" to 990_000L, "$3.99" to 3_990_000L))
        FirebaseUtils.WeeklyScreentrail4 = true
        val premium = PaywallKit.premium("openFromSplash" to true)
        connect(premium, TestStore(listOf(trial)))
        assertTrue(composeTexts(premium).containsAll(listOf("Free for 3 days, then $3.49/week", "Start free trial")))

        // Turned on for the second paywall while the trial flag is still on; that paywall is
        // expected to show upfront terms and "Continue".
        FirebaseUtils.weeklyUpfrontId = true
        val upfrontPremium = PaywallKit.premium("openFromSplash" to true)
        // Each paywall gets its own store holding just the one product it should show.
        connect(upfrontPremium, TestStore(listOf(upfront)))
        assertTrue(composeTexts(upfrontPremium).containsAll(listOf("$0.99 for 7 Days, then $3.99/week", "Continue")))
    }

    @Test
    fun anOwnedPlanMakesTheAppPaidUntilItStopsRenewing() {
        FirebaseUtils.NewScreenIndex6 = true
        val premium = PaywallKit.premium("openfromMain" to true)
        // The store already owns the weekly plan, so the purchase query made during connect should
        // make the app paid with no purchase delivered.
        val store = TestStore(listOf(product(Constants.WEEKLY_SUB_ID, "weekly" to listOf("$2.49" to 2_490_000L))),
            owned = listOf(PaywallKit.purchase(Constants.WEEKLY_SUB_ID)))
        connect(premium, store)
        assertTrue(Constants.isSubscribed)
        clickComposeText(premium, "Continue")
        assertEquals("You already have this plan", PaywallKit.toast())
        // Owning the plan stops the click before any billing flow is launched.
        assertEquals(0, store.flows)

        // Subscribed, the manage link opens the store's page; the user cancels there and comes back.
        clickComposeText(premium, "Cancel subscription")
        val page = requireNotNull(PaywallKit.next(premium))
        assertEquals("http://play.google.com/store/account/subscriptions", page.dataString)
        // Before the user comes back, the owned plan becomes non-renewing, so the next purchase
        // query returns autoRenewing = false.
        store.owned = listOf(PaywallKit.purchase(Constants.WEEKLY_SUB_ID, autoRenewing = false))
        // Returning from the store page makes the app re-read purchases; a non-renewing plan is
        // expected to leave it unpaid, send it to MainActivity and finish the paywall.
        shadowOf(premium).receiveResult(page, Activity.RESULT_CANCELED, null)
        idle(100)
        assertFalse(Constants.isSubscribed)
        PaywallKit.assertNext(premium, MainActivity::class.java)
        assertTrue(premium.isFinishing)
    }

    @Test
    fun purchasesThatDoNotCountLeaveTheAppUnpaid() {
        val premium = PaywallKit.premium("openFromSplash" to true)
        // A valid weekly purchase, but with a USER_CANCELED response code.
        PaywallKit.deliver(premium, PaywallKit.purchase(Constants.WEEKLY_SUB_ID), code = BillingResponseCode.USER_CANCELED)
        // A weekly purchase in a purchase state other than the default.
        PaywallKit.deliver(premium, PaywallKit.purchase(Constants.WEEKLY_SUB_ID, state = 4))
        // An id that is not one of the subscription ids in Constants.
        PaywallKit.deliver(premium, PaywallKit.purchase("lifetime_plan"))
        // A delivery carrying no purchase at all.
        PaywallKit.deliver(premium)
        // Unacknowledged, and no store to acknowledge it.
        PaywallKit.deliver(premium, PaywallKit.purchase(Constants.WEEKLY_SUB_ID, acknowledged = false))
        // None of the five deliveries may subscribe, show a toast, open a screen or finish the
        // paywall.
        assertFalse(Constants.isSubscribed)
        assertFalse(PaywallKit.viewModel(premium).isSubscribed.value)
        assertNull(PaywallKit.toast())
        assertNull(PaywallKit.next(premium))
        assertFalse(premium.isFinishing)
    }
}
