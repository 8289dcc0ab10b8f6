/*
 * Wraps the Play Billing client to run the app's subscriptions. It connects, loads product details
 * for a fixed set of plan IDs, restores and acknowledges existing purchases, launches new or
 * replacement purchase flows, and reports results through a SubscriptionListener. Subscription
 * state is shared through Constants fields (isSubscribed, previousPurchaseToken,
 * previousPurchaseType): setSubscribed, setUnSubscribed and setCanceledSubscription write them,
 * and launchPurchaseAndUpdateFlow and informAfterSubscriptionDone read them. Construction starts
 * the connection, but setBillingListener must supply an Activity, because most listener
 * notifications go through mActivity?.runOnUiThread and are dropped while mActivity is null.
 * Failed or dropped connections retry with a doubling delay capped at fifteen minutes.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.reyun.solar.engine.SolarEngineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Registered as the client's PurchasesUpdatedListener in setupConnection, so purchase-flow results
 * arrive in onPurchasesUpdated. The constructor's Context builds the client and is passed to
 * analytics logging, while mActivity is attached later for UI work.
 */
class SubscriptionHelper(private val activity: Context) : PurchasesUpdatedListener {
    /**
     * Callbacks run on the UI thread through mActivity, except onSubscriptionCancelled and the
     * onBillingInitialized call made directly from setBillingListener, which run on the caller's
     * thread.
     */
    interface SubscriptionListener {
        fun onAppSubscriptionSuccess()
        fun onAppSubscriptionUpdateSuccess()
        fun onBillingInitialized()
        fun onQueryProductSuccess(subsProductDetailsList: Map<String, ProductDetails>)
        fun subscriptionItemNotFound()
        /**
         * Called from processPlan: key is either the plan key or the plan key with "_upfront"
         * appended, and offerText is a day count such as "7 Days" or an empty string.
         */
        fun getPlanNameDetails(
            key: String,
            name: String,
            features: String,
            price: String,
            offerText: String?
        )

        fun checkPurchaseStatus(purchase: Purchase)
        fun onSubscriptionPurchasedFetched()
        fun onAnException()
        fun onSubscriptionCancelled()
        fun updatePref(subscribed: Boolean)
    }

    /**
     * Stays null until setBillingListener runs; Toasts, launchBillingFlow and every runOnUiThread
     * dispatch depend on it.
     */
    private var mActivity: Activity? = null
    private val TAG = "SubscriptionHelper"
    private var subscriptionClient: BillingClient? = null
    /**
     * Holds the last non-empty product list returned by a query; an empty result does not
     * overwrite it.
     */
    private var subsProductDetailsList: List<ProductDetails> = ArrayList()
    /**
     * Only grows: getSkuFromList adds or overwrites entries by product ID and nothing removes
     * them.
     */
    private val skuDetailList: MutableMap<String, ProductDetails> = HashMap()
    private var subscribeProductToken: String? = ""
    private var SUBSCRIBED_PRODUCT_ID: String? = ""
    /**
     * Set on successful setup and cleared on disconnect; the readiness checks in this class use
     * isBillingClientReady, which asks the client directly.
     */
    private var isBillingReady = false
    private var subscriptionListener: SubscriptionListener? = null

    /**
     * 15 × 60 × 1000 = 900,000 ms, the ceiling for the reconnect delay.
     */
    private val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L
    private val RECONNECT_TIMER_START_MILLISECONDS = 1 * 1000L
    /**
     * Current backoff delay, doubled after each scheduled retry and reset to one second after a
     * successful setup.
     */
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

    /**
     * The connection starts before any listener is attached, so a setup that finishes while
     * mActivity is null notifies nobody; setBillingListener covers this by calling
     * onBillingInitialized itself when the client is already ready.
     */
    init {
        Log.d(TAG, "SubsHelper init: ")
        setupConnection()
    }


    /**
     * True only for the six Constants plan IDs, the same list querySubscriptionProducts asks for;
     * null or any other ID gives false, so purchases of other products are ignored.
     */
    fun checkSubscriptionsPlanId(id: String?): Boolean {
        return when (id) {
            Constants.WEEKLY_SUB_ID -> {
                true
            }

            Constants.MONTHLY_SUBS_ID -> {
                true
            }

            Constants.YEARLY_SUBS_ID -> {
                true
            }

            Constants.NEW_MONTHLY_WITH_OFFER -> {
                true
            }

            Constants.Weekly_Plan_Trail -> {
                true
            }

            Constants.Weekly_Plan_UPFRONT -> {
                true
            }

            else -> {
                false
            }
        }
    }
    /**
     * Clears the subscribed flag and both previous-purchase fields. It leaves
     * subscribeProductToken and SUBSCRIBED_PRODUCT_ID as they are and sends no listener callback,
     * unlike setUnSubscribed.
     */
    internal fun setCanceledSubscription() {
        Constants.isSubscribed = false
        Constants.previousPurchaseToken = ""
        Constants.previousPurchaseType = ""
    }

    /**
     * Clears the local token and product ID and previousPurchaseToken, but keeps
     * previousPurchaseType. It then posts updatePref(false).
     */
    internal fun setUnSubscribed(reason: String) {
        Log.d(TAG, "setUnSubscribed calleed resetAllPurchases: At $reason")
        Constants.isSubscribed = false
        Constants.previousPurchaseToken = ""
        subscribeProductToken = ""
        SUBSCRIBED_PRODUCT_ID = ""
        mActivity?.runOnUiThread { notifyUnsubscribed(this) }
    }

    /**
     * Safe to call again: the client is built only once and reused, and a new connection starts
     * only when the client is not ready.
     */
    fun setupConnection() {
        Log.d(TAG, "setupConnection: ")
        try {
            if (subscriptionClient == null) {
                subscriptionClient = BillingClient.newBuilder(activity)
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                    )
                    .setListener(this@SubscriptionHelper).build()
            }
            // With the Unconfined dispatcher the block starts right away on the calling thread; it
            // contains no suspension point.
            CoroutineScope(Dispatchers.Unconfined).launch {
                // Skips startConnection when the client already reports ready, so repeated calls
                // do not open a second connection.
                if (!isBillingClientReady && !subscriptionClient!!.isReady) {
                    subscriptionClient!!.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(p0: BillingResult) {
                            // On success the product and purchase queries start at once, the
                            // backoff resets to one second, and onBillingInitialized is posted.
                            if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                                querySubscriptionProducts()
                                querySubscriptionHistory()
                                reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
                                isBillingReady = true
                                mActivity?.runOnUiThread { notifyBillingInitialized(this@SubscriptionHelper) }
                            } else {
                                // Any non-OK setup result schedules setupConnection after the
                                // current delay; since the client is kept, the retry reconnects
                                // the same instance.
                                retryBillingServiceConnectionWithExponentialBackoff { setupConnection() }
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            isBillingReady = false
                            retryBillingServiceConnectionWithExponentialBackoff { setupConnection() }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            mActivity?.runOnUiThread { notifyConnectionFailed(this) }
        }
    }
    private val BillingResult.isOk: Boolean
        get() = responseCode == BillingClient.BillingResponseCode.OK

    /**
     * Does nothing when the client was never built. On an OK result it records the subscription
     * through setSubscribed, runs the callback with true and posts onSubscriptionPurchasedFetched.
     * On any other result neither the callback nor a notification runs, so work the caller placed
     * in the callback is skipped.
     */
    fun acknowledgedPurchase(
        source: String,
        purchase: Purchase,
        callBackCallConnection: (Boolean) -> Unit
    ) {
        Log.d(TAG, "acknowledgedPurchase: At $source")
        if (isBillingClientDead()) return
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()
        subscriptionClient!!.acknowledgePurchase(
            acknowledgePurchaseParams
        ) { billingResult: BillingResult ->
            if (billingResult.isOk) {
                Log.d(TAG, "acknowledgedPurchase: ")
                setSubscribed("acknowledgedPurchase", purchase)
                callBackCallConnection(true)
                mActivity?.runOnUiThread { notifyPurchaseFetched(this) }
            }

        }
    }


    /**
     * With a client, active subscriptions are queried and the result goes to a
     * BillingResponseListener for this helper. Without one, only a connection is started and no
     * query follows.
     */
    fun checkIfUserCanceledSubscription() {
        if (subscriptionClient != null) {
            val param = QueryPurchasesParams.newBuilder()
            param.setProductType(BillingClient.ProductType.SUBS)
            param.build()
            subscriptionClient!!.queryPurchasesAsync(param.build(), BillingResponseListener(this))
            Log.d(TAG, "subscription : ${Constants.isSubscribed}")
        } else {
            Log.d(TAG, "subscription this : ${Constants.isSubscribed}")
            setupConnection()
        }
        Log.d(TAG, "subscription this : ${Constants.isSubscribed}")
    }

    /**
     * Checks only the first purchase in the list and ignores the result code. A non-auto-renewing
     * purchase clears the stored subscription and calls onSubscriptionCancelled directly on the
     * current thread. An empty list changes nothing.
     */
    fun onCancellationCheck(result: BillingResult, p1: List<Purchase>) {
        Log.d(TAG, "checkIfUserCanceledSubscription: p1 $p1")
        if (p1.isNotEmpty() && !p1[0].isAutoRenewing) {
            setCanceledSubscription()
            Log.d(
                TAG,
                "subscription previousPurchaseToken: ${Constants.previousPurchaseToken}, cancel: ${Constants.isSubscribed}"
            )
            subscriptionListener?.onSubscriptionCancelled()
        }
    }

    /**
     * Returns the first product ID, or an empty string for an empty list, so a purchase that
     * covers several products is matched by its first one only.
     */
    fun getSku(productIds: List<String>): String {
        if (productIds.size > 0) return productIds[0]
        return ""
    }


    /**
     * Returns the shared map itself rather than a copy, so callers see later additions and their
     * changes affect it.
     */
    fun getSkuFromList(): MutableMap<String, ProductDetails> {
        for (productDetails in subsProductDetailsList) {
            val productId = productDetails.productId
            if (!TextUtils.isEmpty(productId)) {
                skuDetailList[productId] = productDetails
            }
        }
        return skuDetailList
    }

    /**
     * Needs a ready client that supports subscriptions; otherwise it returns without querying and
     * without notifying the listener.
     */
    fun querySubscriptionProducts() {
        if (isBillingClientDead() || !isSubscriptionSupported) return
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                createProductList(
                    listOf(
                        Constants.WEEKLY_SUB_ID,
                        Constants.MONTHLY_SUBS_ID,
                        Constants.YEARLY_SUBS_ID,
                        Constants.NEW_MONTHLY_WITH_OFFER,
                        Constants.Weekly_Plan_Trail,
                        Constants.Weekly_Plan_UPFRONT
                    )
                )
            ).build()
        if (!isBillingClientDead()) {
            subscriptionClient!!.queryProductDetailsAsync(queryProductDetailsParams, BillingResponseListener(this))
        }
    }

    /**
     * An OK non-empty result replaces the stored list and is reported through
     * onQueryProductSuccess. An OK empty result and any failure both end in
     * subscriptionItemNotFound, and the earlier list is kept. getSkuFromList runs inside the
     * posted block, so it reads the list as it is when the block executes.
     */
    fun onQuerySubscriptionProductsResult(result: BillingResult, subsProductsDetailsList: List<ProductDetails>) {
                if (result.isOk) {
                    if (subsProductsDetailsList.isNotEmpty()) {
                        this.subsProductDetailsList = subsProductsDetailsList
                    }
                    mActivity?.runOnUiThread {
                        if (subsProductsDetailsList.isNotEmpty()) {
                            Log.e(
                                TAG,
                                "querySubscriptionProducts: subsProductsDetailsList: $subsProductsDetailsList"
                            )
                            subscriptionListener?.onQueryProductSuccess(getSkuFromList())
                        } else {
                            subscriptionListener?.subscriptionItemNotFound()
                        }
                    }
                } else {
                    mActivity?.runOnUiThread { notifyItemNotFound(this) }
                }
    }


    /**
     * Every ID is requested as a SUBS product; each ID becomes one Product entry.
     */
    private fun createProductList(skuList: List<String>): List<QueryProductDetailsParams.Product> {
        return skuList.map { skuId ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(skuId)
                .setProductType(
                    BillingClient.ProductType.SUBS
                ).build()
        }
    }

    /**
     * Read-only access to the latest non-empty product list, or an empty list before any query
     * succeeds.
     */
    val subscriptionProductsList: List<ProductDetails>
        get() = subsProductDetailsList

    /**
     * Needs both a client and an attached Activity. Only the first entry of
     * subscriptionOfferDetails is used, so its offer token decides which offer is bought.
     */
    fun launchPurchaseAndUpdateFlow(productDetails: ProductDetails) {
        if (isBillingClientDead() || mActivity == null) return
        val details = productDetails.subscriptionOfferDetails?.firstOrNull()
        val offerToken = details?.offerToken


        // Without an offer token the flow cannot be built, so the user sees a Toast and no flow
        // launches.
        if (offerToken.isNullOrEmpty()) {
            Log.e(TAG, "❌ OfferToken is null or empty. Cannot launch billing flow.")
            Toast.makeText(
                mActivity,
                mActivity?.getString(R.string.purchase_not_available_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Build product parameters (used in both initial & upgrade flows)
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()

        val paramsList = listOf(productParams)

        Log.d(
            TAG,
            "launchPurchaseAndUpdateFlow: previousPurchaseType:  ${Constants.previousPurchaseType} "
        )
        // An empty or null previousPurchaseType means a plain purchase. Otherwise the flow
        // replaces the subscription held in previousPurchaseToken, using time proration.
        val billingFlowParams = if (Constants.previousPurchaseType.isNullOrEmpty()) {
            // ✅ First-time purchase (no upgrade/downgrade)
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(paramsList)
                .build()
        } else {
            // ✅ Upgrade/Downgrade flow
            val oldToken = Constants.previousPurchaseToken ?: ""
            // This state occurs after setUnSubscribed, which clears the token but keeps the type;
            // the flow is then refused with a Toast.
            if (oldToken.isEmpty()) {
                Log.e(TAG, "❌ Old purchase token is missing for upgrade.")
                Toast.makeText(
                    mActivity,
                    mActivity?.getString(R.string.update_failed_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            BillingFlowParams.newBuilder()
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldToken)
                        .setSubscriptionReplacementMode(
                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
                        )
                        .build()
                )
                .setProductDetailsParamsList(paramsList)
                .build()
        }

        // The launch result is only logged; the purchase outcome arrives later in
        // onPurchasesUpdated.
        if (subscriptionClient != null) {
            val result = subscriptionClient?.launchBillingFlow(mActivity!!, billingFlowParams)
            Log.d(TAG, "launchBillingFlow result: ${result?.responseCode}")

        } else {
            Toast.makeText(
                mActivity,
                mActivity!!.getString(R.string.subs_not_ready),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Only OK results are handled, so user cancellation and errors pass silently. It processes the
     * first PURCHASED purchase with a known plan ID and then stops; pending purchases and other
     * products are skipped. An already acknowledged purchase goes straight to
     * informAfterSubscriptionDone without calling setSubscribed here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.isOk) {
            if (purchases.isNullOrEmpty()) return

            for (purchase in purchases) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue

                val productId = getSku(purchase.products)
                if (!checkSubscriptionsPlanId(productId)) continue

                if (!purchase.isAcknowledged) {
                    acknowledgedPurchase("onPurchasesUpdated", purchase) {
                        Log.d(TAG, "onPurchasesUpdated: true")
                        informAfterSubscriptionDone(purchase)
                    }
                } else {
                    informAfterSubscriptionDone(purchase)
                }

                break
            }
        }


    }

    /**
     * The choice between new and updated subscription reads previousPurchaseType when the posted
     * block runs, not when the purchase arrived; the !! throws if that field is null.
     * checkPurchaseStatus follows either success callback.
     */
    private fun informAfterSubscriptionDone(purchase: Purchase) {
        Log.d(
            TAG,
            "informAfterSubscriptionDone: purchase: $purchase, previousPurchaseType: ${Constants.previousPurchaseType}"
        )
        mActivity?.runOnUiThread {
            Log.d(TAG, "informAfterSubscriptionDone: ${Constants.previousPurchaseType}")
            // No previous subscription type means a new purchase, otherwise an upgrade/downgrade
            if (Constants.previousPurchaseType!!.isEmpty()) {
                Log.e(TAG, "informAfterSubscriptionDone: 1")
                subscriptionListener?.onAppSubscriptionSuccess()
            } else {
                Log.e(TAG, "informAfterSubscriptionDone: 2")
                subscriptionListener?.onAppSubscriptionUpdateSuccess()
            }
            Log.e(TAG, "informAfterSubscriptionDone: 3")
            subscriptionListener?.checkPurchaseStatus(purchase)
        }
    }

    /**
     * Restores state from the store. The first purchased, known-plan subscription decides the
     * outcome. If it does not auto-renew, the state is cleared with no fetched notification. If it
     * is acknowledged, it is recorded and onSubscriptionPurchasedFetched is posted. Otherwise it
     * is acknowledged, which records and notifies on success. An error, an empty list or no match
     * ends in setUnSubscribed plus the fetched notification.
     */
    fun querySubscriptionHistory() {
        Log.d(TAG, "querySubscriptionHistory: ")
        if (isBillingClientDead()) return
        if (subscriptionClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).isOk) {
            subscriptionClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { responseCode: BillingResult, queryPurchasesList: MutableList<Purchase> ->
                Log.d(TAG, "onQueryPurchasesResponse: purchases = $queryPurchasesList")
                if (responseCode.isOk && queryPurchasesList.isNotEmpty()) {
                    for (purchase in queryPurchasesList) {
                        val isSkuMatch = checkSubscriptionsPlanId(getSku(purchase.products))
                        val purchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                        Log.d(
                            TAG,
                            "Purchase found: isAutoRenewing=${purchase.isAutoRenewing}, skuMatch=$isSkuMatch, purchased=$purchased"
                        )

                        if (purchased && isSkuMatch) {
                            if (!purchase.isAutoRenewing) {
                                Log.d(TAG, "Subscription is cancelled but still active")
                                setCanceledSubscription()
                                // Leaving the lambda here skips the fallback setUnSubscribed call
                                // at its end.
                                return@queryPurchasesAsync
                            }

                            if (purchase.isAcknowledged) {
                                setSubscribed("querySubscriptionHistory", purchase)
                                mActivity?.runOnUiThread { notifyPurchaseFetched(this) }
                            } else {
                                acknowledgedPurchase("querySubscriptionHistory", purchase) {}
                            }
                            return@queryPurchasesAsync
                        }
                    }
                }
                setUnSubscribed("queryPurchasesAsync false")
                mActivity?.runOnUiThread { notifyPurchaseFetched(this) }
            }
        } else {
            Log.d(TAG, "querySubscriptionHistory: Feature not supported")
            setUnSubscribed("isFeatureSupported false")
        }
    }

    /**
     * The callback is posted with the current delay, and the delay is then doubled for the next
     * attempt: 1, 2, 4 … 256, 512 seconds, then 1024 is capped to 900 seconds. The Boolean passed
     * is always true.
     */
    fun retryBillingServiceConnectionWithExponentialBackoff(callBackCallConnection: (Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            run {
                callBackCallConnection(true)
            }
        }, reconnectMilliseconds)
        reconnectMilliseconds = min(
            (reconnectMilliseconds * 2).toDouble(),
            RECONNECT_TIMER_MAX_TIME_MILLISECONDS.toDouble()
        ).toLong()
    }

    /**
     * In the general case it reports one entry with the price from extractPricesFromPlan and empty
     * offer text. For Weekly_Plan_UPFRONT with a "weekly-upfront-plan" offer it reports two
     * entries instead. For example, phases [intro, recurring] give "<planKey>_upfront" with the
     * intro price and its period in days, and "<planKey>" with the recurring price.
     */
    fun processPlan(planKey: String, productDetails: ProductDetails) {
        Log.e(TAG, "processPlan: productDetail: $productDetails")
        var price = ""
        productDetails.subscriptionOfferDetails?.let { offers ->
            price = extractPricesFromPlan(offers)
            if (planKey == Constants.Weekly_Plan_UPFRONT && offers.isNotEmpty()) {
                val upfrontOffer =
                    offers.firstOrNull { it.offerId == "weekly-upfront-plan" }
                upfrontOffer?.let { offer ->
                    val phases = offer.pricingPhases.pricingPhaseList
                    // Check if both upfront and recurring phases exist
                    if (phases.size >= 2) {
                        val offerPrice = phases[0].formattedPrice
                        val billingPeriod = phases[0].billingPeriod
                        val recurringPricePrice = phases[1].formattedPrice
                        mActivity?.runOnUiThread {
                            subscriptionListener?.getPlanNameDetails(
                                "${planKey}_upfront", productDetails.name, productDetails.description,
                                offerPrice, convertBillingPeriodToDays(billingPeriod)
                            )
                            subscriptionListener?.getPlanNameDetails(
                                planKey, productDetails.name, productDetails.description,
                                recurringPricePrice, ""
                            )
                        }
                    } else {
                        // With fewer than two phases, both entries carry the first phase's price
                        // and no offer text.
                        val recurringPricePrice = phases[0].formattedPrice
                        mActivity?.runOnUiThread {
                            subscriptionListener?.getPlanNameDetails(
                                "${planKey}_upfront", productDetails.name, productDetails.description,
                                recurringPricePrice, ""
                            )
                            subscriptionListener?.getPlanNameDetails(
                                planKey, productDetails.name, productDetails.description,
                                recurringPricePrice, ""
                            )
                        }
                    }
                    // Returning here prevents the general single-entry report below from also
                    // firing.
                    return
                }
            }
        }

        // Reached when there are no offer details (price stays empty), for other plans, or when
        // the upfront offer is absent.
        mActivity?.runOnUiThread {
            subscriptionListener?.getPlanNameDetails(
                planKey,
                productDetails.name, productDetails.description, price, ""
            )
        }
    }

    /**
     * Matches only four ISO-8601 period prefixes, for example "P1W" → "7 Days"; "P1M" maps to 30
     * days whatever the month length.
     */
    private fun convertBillingPeriodToDays(period: String): String {
        return when {
            period.startsWith("P3D") -> "3 Days"
            period.startsWith("P1W") -> "7 Days"
            period.startsWith("P1M") -> "30 Days"
            period.startsWith("P1Y") -> "365 Days"
            else -> "0 Days" // Unknown or unsupported format
        }
    }

    /**
     * Only the first offer is examined. The result is empty when the list is empty, when the
     * chosen phase has an empty price, or when no listener is attached.
     */
    private fun extractPricesFromPlan(
        offersList: List<ProductDetails.SubscriptionOfferDetails>,
    ): String {
        var price = ""
        if (offersList.isNotEmpty()) {
            val phase = offersList[0].pricingPhases.pricingPhaseList

            // Trial and upfront offers carry the recurring price in the second pricing phase (phase[1]).
            val offerId = offersList[0].offerId
            val useSecondPhase = offerId == "free-trial-yearly"
                    || offerId == "upfront-monthly"
                    || offerId == "weekly-plan-trail"

            // Use the second phase for those offers, otherwise the first phase.
            price = if (useSecondPhase) {
                phase[1].formattedPrice
            } else {
                phase[0].formattedPrice
            }


            if (!(price.isEmpty() || subscriptionListener == null)) {
                return price
            }


        }
        return ""
    }

    /**
     * False when the client was never built; otherwise the client's own isReady.
     */
    private val isBillingClientReady: Boolean
        get() = if (isBillingClientDead()) false else subscriptionClient!!.isReady
    /**
     * True only with a built, ready client whose SUBSCRIPTIONS feature check returns OK.
     */
    private val isSubscriptionSupported: Boolean
        get() {
            if (isBillingClientDead()) {
                return false
            }
            val billingClient = subscriptionClient!!
            if (!billingClient.isReady) {
                return false
            }
            val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            return billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }

    /**
     * Same checks as isSubscriptionSupported, but for the SUBSCRIPTIONS_UPDATE feature.
     */
    private val isSubscriptionUpdateSupported: Boolean
        get() {
            if (isBillingClientDead()) {
                return false
            }
            val billingClient = subscriptionClient!!
            if (!billingClient.isReady) {
                return false
            }
            val billingResult =
                billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE)
            return billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }

    /**
     * Replaces any earlier Activity and listener. With a ready client the listener hears
     * onBillingInitialized at once on this thread; otherwise a connection starts and its success
     * posts the notification.
     */
    fun setBillingListener(activity: Activity, subscriptionListener: SubscriptionListener?) {
        mActivity = activity
        this.subscriptionListener = subscriptionListener
        if (isBillingClientReady) {
            subscriptionListener?.onBillingInitialized()
        } else {
            setupConnection()
        }
    }

    /**
     * Records the product ID and token. A purchase that does not auto-renew is treated as not
     * subscribed and clears the previous-purchase fields. An auto-renewing one marks the user
     * subscribed, keeps its token and product ID for later replacement flows, and sends analytics.
     * updatePref(true) is posted after either branch.
     */
    fun setSubscribed(source: String, purchase: Purchase) {
        Log.d(TAG, "setSubscribed: called  At $source")
        SUBSCRIBED_PRODUCT_ID = getSku(purchase.products)
        subscribeProductToken = purchase.purchaseToken

        if (!purchase.isAutoRenewing) {
            Constants.isSubscribed = false
            Constants.previousPurchaseToken = ""
            Constants.previousPurchaseType = ""
        } else {
            Constants.isSubscribed = true
            Constants.previousPurchaseToken = purchase.purchaseToken
            Constants.previousPurchaseType = getSku(purchase.products)
            try {
                // Extract SKU
                val purchasedSku = getSku(purchase.products)
                // Null when product details have not loaded or do not include this ID; no trial
                // event is logged then.
                val matched = subsProductDetailsList.find { it.productId == purchasedSku }

                val purchaseEventModel = Constants.createPurchaseEventModel(purchase, subsProductDetailsList)

                // Track purchase with SolarEngine
                SolarEngineManager.getInstance().trackPurchase(purchaseEventModel)

                // Log a trial start once if any offer has a free pricing phase
                if (matched?.subscriptionOfferDetails?.any { offer ->
                        offer.pricingPhases.pricingPhaseList.any { phase ->
                            phase.priceAmountMicros == 0L
                        }
                    } == true
                ) {
                    FirebaseEventHelper.logEvent(activity, "Trail_start")
                }

            } catch (e: Exception) {
                Log.e(TAG, "SolarEngine tracking failed: ${e.message}")
            }
        }
        mActivity?.runOnUiThread { notifySubscribed(this) }
    }

    /**
     * Dead means the client was never built; this class never sets it back to null.
     */
    private fun isBillingClientDead(): Boolean {
        return subscriptionClient == null
    }

    /**
     * Each helper forwards one listener callback for the given instance and does nothing when no
     * listener is set.
     */
    companion object {
        @JvmStatic fun notifyBillingInitialized(helper: SubscriptionHelper) { helper.subscriptionListener?.onBillingInitialized() }
        @JvmStatic fun notifyUnsubscribed(helper: SubscriptionHelper) { helper.subscriptionListener?.updatePref(false) }
        @JvmStatic fun notifySubscribed(helper: SubscriptionHelper) { helper.subscriptionListener?.updatePref(true) }
        @JvmStatic fun notifyConnectionFailed(helper: SubscriptionHelper) { helper.subscriptionListener?.onAnException() }
        @JvmStatic fun notifyItemNotFound(helper: SubscriptionHelper) { helper.subscriptionListener?.subscriptionItemNotFound() }
        @JvmStatic fun notifyPurchaseFetched(helper: SubscriptionHelper) { helper.subscriptionListener?.onSubscriptionPurchasedFetched() }
    }
}
