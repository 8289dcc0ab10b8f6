package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.dratara.voice.navigation.maps.live.gps.navigation.MapboxApi.direction_models.MapboxResponse
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.reyun.solar.engine.infos.SEAdImpEventModel
import com.reyun.solar.engine.infos.SEPurchaseEventModel

object Constants {

    var isSubscribed = false
    var isFullNativeShowing = false

    var isAppOpenAdShowing = false
    var isAppOpenAdShown = false

    // The flags above under the other names some callers use; the setters get their own JVM
    // names because setSubscribed and the like are taken by the is-named properties.
    var subscribed: Boolean
        get() = isSubscribed
        @JvmName("assignSubscribed") set(value) { isSubscribed = value }
    @set:JvmName("assignFullNativeShowing") var fullNativeShowing: Boolean by ::isFullNativeShowing
    @set:JvmName("assignAppOpenAdShown") var appOpenAdShown: Boolean by ::isAppOpenAdShown
    @JvmName("checkSubscribed") fun isSubscribed() = isSubscribed

    /**
     * These codes are passed as adType to createAdImpModel and stored unchanged in the impression
     * model.
     */
    const val AD_TYPE_BANNER = 1
    const val AD_TYPE_INTERSTITIAL = 2
    const val AD_TYPE_NATIVE = 3
    const val AD_TYPE_APP_OPEN = 4

    fun createAdImpModel(
        adValue: AdValue,
        responseInfo: AdapterResponseInfo?,
        adUnitId: String,
        adType: Int
    ): SEAdImpEventModel {
        // Basic values
        val networkPlatform = responseInfo?.adSourceName ?: "unknown"
        val networkAppId = responseInfo?.adSourceId ?: ""
        // eCPM is value per thousand impressions: valueMicros / 1,000,000 * 1,000. For example,
        // 2,500 micros gives 2.5.
        val ecpm = adValue.valueMicros / 1_000.0
        val currency = adValue.valueMicros

        // Create & populate the SEAdImpEventModel
        return SEAdImpEventModel().apply {
            // Use the mediation source as the network platform
            adNetworkPlatform = networkPlatform
            mediationPlatform = "admob"
            this.adType = adType
            // The actual ad network ID
            adNetworkAppID = networkAppId
            // The AdMob unit ID
            adNetworkADID = adUnitId
            // Price estimates
            this.ecpm = ecpm
            // Currency comes from AdValue and applies to the eCPM above.
            currencyType = adValue.currencyCode
            // Mark as success
            isRenderSuccess = true
        }
    }


     fun createPurchaseEventModel(
        purchase: Purchase,
        subsProductDetailsList: List<ProductDetails>
    ): SEPurchaseEventModel {
        // Only the first product of the purchase is reported.
        val productId = purchase.products.firstOrNull() ?: ""
        // Find the matching ProductDetails
        val productDetails = subsProductDetailsList.find { it.productId == productId }
        // Only the first offer and its first pricing phase are read. When that phase is a free
        // trial, the reported amount is its price, 0.
        val firstOffer = productDetails?.subscriptionOfferDetails?.firstOrNull()
        val firstPhase = firstOffer
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull()

        // Extract price & currency
        val priceAmount = firstPhase?.priceAmountMicros?.div(1_000_000.0) ?: 0.0
        // Missing details, offer or phase fall back to 0.0 and USD. Price micros divide by
        // 1,000,000, so 4,990,000 becomes 4.99.
        val currencyCode = firstPhase?.priceCurrencyCode ?: "USD"
        val orderId = purchase.orderId ?: ""
        return SEPurchaseEventModel().apply {
            this.orderId = orderId
            this.productId = productId
            this.payAmount = priceAmount
            this.currencyType = currencyCode
            this.payStatus = 1
        }
    }

    val WEEKLY_SUB_ID = "weekly_plan"
    val Weekly_Plan_Trail = "weekly_plan_trail"
    val Weekly_Plan_UPFRONT = "weekly_upfront_plan"
    @JvmField val weekly_Plan_Trail = Weekly_Plan_Trail
    @JvmField val weekly_Plan_UPFRONT = Weekly_Plan_UPFRONT

    val MONTHLY_SUBS_ID = "monthly_plan"

    val YEARLY_SUBS_ID = "yearly"

    val NEW_MONTHLY_WITH_OFFER = "new_monthly_with_offer"

    var previousPurchaseToken: String? = ""
    var previousPurchaseType: String? = ""
    var priceList: ArrayList<String> = arrayListOf()
    var clickCheckMainScreen = false


    var destinationName: String? = null
    var currentLatitude = 0.0
    var currentLongitude = 0.0
    var currentAltitude = 0.0


    var mapBoxResponse: MapboxResponse? = null

    /**
     * Cleared by the AppUtils link openers before they launch a browser.
     */
    var canShowAppOpenOnResume = true

    var isGetstartedOnBoardingAdShown = false
    @set:JvmName("assignGetstartedOnBoardingAdShown") var getstartedOnBoardingAdShown: Boolean by ::isGetstartedOnBoardingAdShown

    var weatherIcon = R.drawable.ic_sun_colorful
    var weatherTemp = ""
    var upperText = ""
    var addressText: String? = ""
    var cityNameforWidget = ""

    /**
     * Where the weather and directions requests go, and the OpenWeather key they carry. Vars, so a
     * test can point the app at a local stand-in server.
     */
    var weatherBaseUrl = "https://api.openweathermap.org"
    var directionsBaseUrl = "https://api.mapbox.com"
    var openWeatherApiKey = "YOUR_OPENWEATHERMAP_API_KEY"
}
