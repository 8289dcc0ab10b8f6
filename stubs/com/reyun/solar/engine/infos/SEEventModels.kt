// Stand-in for SolarEngine's event models: the ad impression and purchase fields the app fills in.
package com.reyun.solar.engine.infos

import org.json.JSONObject

class SEAdImpEventModel {
    var adNetworkPlatform: String = ""
    var mediationPlatform: String = ""
    var adType: Int = 0
    var adNetworkAppID: String = ""
    var adNetworkADID: String = ""
    var ecpm: Double = 0.0
    var currencyType: String = ""
    var isRenderSuccess: Boolean = false
    private var customProperties: JSONObject? = null

    fun setCustomProperties(customProperties: JSONObject?) {
        this.customProperties = customProperties
    }

    override fun toString(): String =
        "SEAdImpEventModel(adNetworkPlatform=$adNetworkPlatform, mediationPlatform=$mediationPlatform, " +
            "adType=$adType, adNetworkAppID=$adNetworkAppID, adNetworkADID=$adNetworkADID, ecpm=$ecpm, " +
            "currencyType=$currencyType, isRenderSuccess=$isRenderSuccess, customProperties=$customProperties)"
}

/**
 * This model holds only five purchase fields. The SolarEngine SDK's purchase model also carries
 * others, such as the pay type, the product name and the product count.
 */
class SEPurchaseEventModel {
    var orderId: String = ""
    var productId: String = ""
    var payAmount: Double = 0.0
    var currencyType: String = ""
    var payStatus: Int = 0

    override fun toString(): String =
        "SEPurchaseEventModel(orderId=$orderId, productId=$productId, payAmount=$payAmount, " +
            "currencyType=$currencyType, payStatus=$payStatus)"
}

// The other event models the app's task classes hand over; they carry nothing here.
class SEAppCostCoinsModel
class SEAppClickModel
class SEAppReEngagementModel
class SEBaseFirstEventModel
class SEAdClickEventModel
class SECustomEventModel
class SEViewScreenModel
class SEAttrEventModel
class SERegisterEventModel
class SEOrderEventModel
class SEAppAchieveLevelModel
