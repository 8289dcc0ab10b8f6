/*
 * Holds the subscription state that Compose screens read and connects it to SubscriptionHelper's
 * billing callbacks. initializeBilling must run first: it creates the helper once and registers a
 * listener. That listener's callbacks fill the price and billing-period maps, set the subscribed
 * flag, and pass each known plan back through processPlan after a product query. The UI picks a
 * plan by index, and makePurchase turns that index into a plan ID and looks up the ProductDetails
 * stored by the query. Results reach observers as Compose State flags and as one-shot events on
 * shared flows, and the global Constants subscription fields are read and written along the way.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.MVVM

import android.app.Activity
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SubscriptionHelper

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SubscriptionViewModel : ViewModel() {

    /**
     * Assigned only in initializeBilling, so calling checkSubscription or makePurchase before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionHelper: SubscriptionHelper

    // --- Navigation/Dismiss Logic ---

    private val _subscriptionEvents = MutableSharedFlow<SubscriptionEvent>()
    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped. While
     * collectors exist, emit suspends until they take it, which is why every emit runs inside
     * viewModelScope.launch.
     */
    val subscriptionEvents = _subscriptionEvents.asSharedFlow()


    sealed class SubscriptionEvent {
        object Purchased : SubscriptionEvent()
        object Cancelled : SubscriptionEvent()
    }

    /**
     * Gets one signal per getPlanNameDetails callback, so it fires once for each plan that gets
     * priced.
     */
    private val _pricesUpdated = MutableSharedFlow<Unit>()
    val pricesUpdated = _pricesUpdated.asSharedFlow()


    /**
     * Maps plan ID to ProductDetails, filled by onQueryProductSuccess. It stays empty until then,
     * so makePurchase finds no details and launches nothing.
     */
    private val _skuMap = mutableStateOf<Map<String, ProductDetails>>(emptyMap())

    // --- Subscription Status ---
    private val _isSubscribed = mutableStateOf(false)
    val isSubscribed: State<Boolean> get() = _isSubscribed

     /**
      * Set true by the first successful product query and never reset in this class.
      */
     val _billingReady = mutableStateOf(false)
    val billingReady: State<Boolean> get() = _billingReady


    /**
     * A Compose State only notifies when its value is replaced, so changes go into this mutable
     * map first and a fresh toMap copy is then published.
     */
    private val _planPricesInternal = mutableMapOf<String, String>()
    val _planPrices = mutableStateOf<Map<String, String>>(emptyMap())
    val planPrices: State<Map<String, String>> get() = _planPrices

    /**
     * Holds entries only for plans whose callback carried a non-null billing period.
     */
    private val _planBillingPeriodsInternal = mutableMapOf<String, String>()
    val _planBillingPeriods = mutableStateOf<Map<String, String>>(emptyMap())
    val planBillingPeriods: State<Map<String, String>> get() = _planBillingPeriods

    // --- Subscription Selection & Purchase ---
    private val _isWeeklyTrialAvailable = mutableStateOf(false)
    val isWeeklyTrialAvailable: State<Boolean> get() = _isWeeklyTrialAvailable


    /**
     * Indexes 0 to 5 stand for weekly, monthly, yearly, new monthly with offer, weekly trial and
     * weekly upfront, following the mapping in makePurchase.
     */
    private val _selectedSubscriptionIndex = mutableStateOf(0)
    val selectedSubscriptionIndex: State<Int> get() = _selectedSubscriptionIndex

    //Flag to capture cancellation event for global dismissal
    private val _subscriptionCancelled = mutableStateOf(false)
    /**
     * Stays true until clearSubscriptionCancelFlag is called.
     */
    val subscriptionCancelled: State<Boolean> get() = _subscriptionCancelled

    // Flag to indicate successful purchase
    private val _purchaseCompleted = mutableStateOf(false)
    /**
     * Set on purchase or update success and never cleared here.
     */
    val purchaseCompleted: State<Boolean> get() = _purchaseCompleted

    private val _navigateToMain = mutableStateOf(false)
    val navigateToMain: State<Boolean> get() = _navigateToMain
    /**
     * Derived in onQueryProductSuccess from the first offer of the NEW_MONTHLY_WITH_OFFER plan.
     */
    private val _isTrailUsed = mutableStateOf(false)
    val isTrialUsed:State<Boolean> get() = _isTrailUsed
    private val TAG = "SubscriptionViewModel"



    fun resetNavigationFlag() {
        _navigateToMain.value = false
    }
    /**
     * Reads isSubscribed, so it must run after that flag is updated. For example, if the user is
     * subscribed with previousPurchaseType equal to YEARLY_SUBS_ID, the index becomes 2. An
     * unknown type, or no subscription, gives 0.
     */
    fun autoSelectCurrentPlan() {
        if(isSubscribed.value){
            _selectedSubscriptionIndex.value = when (Constants.previousPurchaseType) {
                Constants.WEEKLY_SUB_ID -> 0
                Constants.MONTHLY_SUBS_ID -> 1
                Constants.YEARLY_SUBS_ID -> 2
                Constants.Weekly_Plan_Trail -> 4
                Constants.Weekly_Plan_UPFRONT -> 5
                else -> 0
            }
        }else{
            _selectedSubscriptionIndex.value = 0
        }
    }

    fun checkSubscription() {
        subscriptionHelper.checkIfUserCanceledSubscription()
    }

    fun clearSubscriptionCancelFlag() {
        _subscriptionCancelled.value = false
    }

    fun initializeBilling(
        activity: Activity,
        onPurchaseSuccess: () -> Unit,
        onPurchaseFailure: (String) -> Unit
    ) {
        // The check keeps a repeat call from replacing the existing helper. The listener is still
        // registered again with the new activity every time.
        if (!this::subscriptionHelper.isInitialized) {
            subscriptionHelper = SubscriptionHelper(activity.applicationContext)
        }
        // Clears the list before registering, so the prices appended by getPlanNameDetails reflect
        // only this initialization.
        Constants.priceList.clear()
        subscriptionHelper.setBillingListener(activity, object : SubscriptionHelper.SubscriptionListener {

            override fun getPlanNameDetails(
                planId: String,
                productName: String,
                description: String,
                price: String,
                billingPeriod: String?
            ) {
                Log.d(TAG, "SubscriptionHelper getPlanNameDetails: $planId, $productName, $description, $price, $billingPeriod")
                // Appended in callback order rather than keyed by plan, so a plan reported twice
                // appears twice.
                Constants.priceList.add(price)
                _planPricesInternal[planId] = price
                _planPrices.value = _planPricesInternal.toMap()
                // If the period is null, any earlier period stored for this plan is kept.
                billingPeriod?.let {
                    _planBillingPeriodsInternal[planId] = it
                    _planBillingPeriods.value = _planBillingPeriodsInternal.toMap()
                }
                // Notify observers that prices changed
                viewModelScope.launch {
                    _pricesUpdated.emit(Unit)
                }
            }

            // Any reported purchase sets the flag true. Only subscriptionItemNotFound,
            // onSubscriptionCancelled and updatePref can set it false.
            override fun checkPurchaseStatus(purchase: Purchase) {
                Log.d(TAG, "SubscriptionHelper checkPurchaseStatus: $purchase ")
                _isSubscribed.value = true
            }

            // Sets the flag before calling onPurchaseSuccess, whereas the update path below calls
            // onPurchaseSuccess first.
            override fun onAppSubscriptionSuccess() {
                Log.d(TAG, "SubscriptionHelper onAppSubscriptionSuccess:  ")
                _purchaseCompleted.value = true
                onPurchaseSuccess()
                viewModelScope.launch { _subscriptionEvents.emit(SubscriptionEvent.Purchased) }
            }

            override fun onAppSubscriptionUpdateSuccess() {
                Log.d(TAG, "SubscriptionHelper onAppSubscriptionUpdateSuccess:  ")
                onPurchaseSuccess()
                _purchaseCompleted.value = true
                viewModelScope.launch { _subscriptionEvents.emit(SubscriptionEvent.Purchased) }
            }

            // The only path to onPurchaseFailure, and it always passes the same message.
            override fun onAnException() {
                onPurchaseFailure("Billing Exception")
            }

            // Clears only the State flag, while Constants.isSubscribed keeps its value.
            override fun subscriptionItemNotFound() {
                Log.d(TAG, "SubscriptionHelper subscriptionItemNotFound: ")
                _isSubscribed.value = false
            }

            override fun onSubscriptionCancelled() {
                Log.d(TAG, " SubscriptionHelper onSubscriptionCancelled: ")

                // Clears both the State and the global flag, so the duplicate-plan check in
                // makePurchase stops blocking.
                _isSubscribed.value = false
                Constants.isSubscribed = false
                _subscriptionCancelled.value = true
                viewModelScope.launch { _subscriptionEvents.emit(SubscriptionEvent.Cancelled) }
            }


            override fun updatePref(isSubscribed: Boolean) {
                Log.d(TAG, "SubscriptionHelper updatePref: $isSubscribed")
                Constants.isSubscribed = isSubscribed
                Log.d(TAG, "SubscriptionHelper updatePref: Constants.isSubscribed: ${Constants.isSubscribed}")
                _isSubscribed.value = isSubscribed
                // Runs after _isSubscribed is updated, so the selection matches the new status.
                autoSelectCurrentPlan()

            }

            override fun onQueryProductSuccess(skuList: Map<String, ProductDetails>) {
                Log.d(TAG, "SubscriptionHelper onQueryProductSuccess: skuList: $skuList")
                _skuMap.value = skuList
                // Readiness is set before the plans are processed, so observers may see ready
                // while prices are still arriving.
                _billingReady.value = true

                subscriptionHelper.getSkuFromList().let { skuFromList ->
                    val weeklyPlan = skuFromList[Constants.WEEKLY_SUB_ID]
                    val monthlyPlan = skuFromList[Constants.MONTHLY_SUBS_ID]
                    val yearlyPlan = skuFromList[Constants.YEARLY_SUBS_ID]
                    val newMonthlyWithOffer = skuFromList[Constants.NEW_MONTHLY_WITH_OFFER]
                    val weekly_Plan_Trail = skuFromList[Constants.Weekly_Plan_Trail]
                    val weekly_Plan_UPFRONT = skuFromList[Constants.Weekly_Plan_UPFRONT]

                    weeklyPlan?.let {
                        subscriptionHelper.processPlan(Constants.WEEKLY_SUB_ID, it)
                    }
                    monthlyPlan?.let {
                        subscriptionHelper.processPlan(Constants.MONTHLY_SUBS_ID, it)
                    }
                    yearlyPlan?.let {
                        subscriptionHelper.processPlan(Constants.YEARLY_SUBS_ID, it)

                    }
                    newMonthlyWithOffer?.let {
                        subscriptionHelper.processPlan(Constants.NEW_MONTHLY_WITH_OFFER, it)
                        // Looks only at the first offer. The ID "upfront-monthly" gives false, and
                        // any other ID, or missing offer details, gives true.
                        val offerId = it.subscriptionOfferDetails?.get(0)?.offerId
                        if (offerId == "upfront-monthly") {
                            _isTrailUsed.value = false
                        } else {
                            _isTrailUsed.value = true
                        }

                    }
                    Log.e(TAG, "onQueryProductSuccess: weekly_Plan_Trail:$weekly_Plan_Trail", )
                    Log.e(TAG, "onQueryProductSuccess: Weekly_Plan_UPFRONT: $weekly_Plan_UPFRONT", )
                    weekly_Plan_Trail?.let {
                        subscriptionHelper.processPlan(Constants.Weekly_Plan_Trail, it)
                        // True if any pricing phase of any offer costs 0 micros. Missing offer
                        // details give false.
                        val hasFreeTrial = it.subscriptionOfferDetails?.any { offer ->
                            offer.pricingPhases.pricingPhaseList.any { phase ->
                                phase.priceAmountMicros == 0L
                            }
                        } ?: false
                        _isWeeklyTrialAvailable.value = hasFreeTrial
                    }
                    // Runs after the weekly trial check, so when both plans exist this result
                    // overwrites isWeeklyTrialAvailable.
                    weekly_Plan_UPFRONT?.let {
                        subscriptionHelper.processPlan(Constants.Weekly_Plan_UPFRONT, it)
                        val offerId = "weekly-upfront-plan"
                        val offer = it.subscriptionOfferDetails?.find { details -> details.offerId == offerId }
                        // A trial is inferred when the named offer has at least two pricing
                        // phases. A missing offer counts as 0 phases, which gives false.
                        val hasTrial = (offer?.pricingPhases?.pricingPhaseList?.size ?: 0) >= 2
                        _isWeeklyTrialAvailable.value = hasTrial
                    }
                }
            }

            // Only logs, and no state changes.
            override fun onSubscriptionPurchasedFetched() {
                Log.d(TAG, "SubscriptionHelper onSubscriptionPurchasedFetched: ")
            }

            override fun onBillingInitialized() {
                Log.d(TAG, "SubscriptionHelper onBillingInitialized: ")
            }
        })
    }

    /**
     * The index is not range-checked here. An out-of-range value falls to the else branch in
     * makePurchase.
     */
    fun updateSelectedSubscription(index: Int) {
        Log.d(TAG, "updateSelectedSubscription: index:$index")
        _selectedSubscriptionIndex.value = index
    }

    fun makePurchase(activity: Activity) {
        // For example, index 7 resolves to MONTHLY_SUBS_ID.
        val selectedPlanId = when (_selectedSubscriptionIndex.value) {
            0 -> Constants.WEEKLY_SUB_ID
            1 -> Constants.MONTHLY_SUBS_ID
            2 -> Constants.YEARLY_SUBS_ID
            3 -> Constants.NEW_MONTHLY_WITH_OFFER
            4 -> Constants.Weekly_Plan_Trail
            5 -> Constants.Weekly_Plan_UPFRONT

            else -> Constants.MONTHLY_SUBS_ID
        }
        Log.d(TAG, "makePurchase: planId: $selectedPlanId")

        // Compares against the global Constants fields rather than the State, and shows a toast
        // instead of starting a flow.
        if (Constants.previousPurchaseType == selectedPlanId && Constants.isSubscribed) {
            Toast.makeText(activity, activity.getString(R.string.you_already_have_this_plan), Toast.LENGTH_SHORT).show()
            return
        }
        val skuDetails = _skuMap.value[selectedPlanId]
        Log.d(TAG, "makePurchase: $skuDetails ")
        // If the selected plan has no details, nothing is launched and no failure callback is
        // made.
        skuDetails?.let {
            subscriptionHelper.launchPurchaseAndUpdateFlow(it)
        }

    }

    fun triggerNavigateToMain() {
        Log.d(TAG, "SubscriptionHelper triggerNavigateToMain called")
        _navigateToMain.value = true
    }

    /**
     * Sets only the flag and emits no Cancelled event, unlike onSubscriptionCancelled.
     */
    fun triggerSubscriptionCancelled() {
        _subscriptionCancelled.value = true
    }
}
