// Stand-in for the SolarEngine analytics/attribution SDK's manager: tracked events are written to Logcat and sent nowhere.
package com.reyun.solar.engine

import android.net.Uri
import android.util.Log
import com.reyun.solar.engine.infos.*
import com.reyun.solar.engine.partner.StrategyBuilder
import com.reyun.solar.engine.tracker.SEUserDeleteType
import com.reyun.solar.engine.tracker.TrackEvent
import org.json.JSONObject

/** Writes one line of the stand-in SDK to Logcat (the other SolarEngine stand-ins use it too). */
internal fun seLog(message: String) {
    Log.d("SolarEngine", message)
}

class SolarEngineManager private constructor() {

    fun trackAdImpression(model: SEAdImpEventModel) {
        Log.i(TAG, "trackAdImpression $model")
    }

    fun trackPurchase(model: SEPurchaseEventModel) {
        Log.i(TAG, "trackPurchase $model")
    }

    companion object {
        private const val TAG = "SolarEngine"
        private val instance = SolarEngineManager()

        @JvmStatic
        fun getInstance(): SolarEngineManager = instance

        /** A named value handed over later by a deferred call of the app; it is logged. */
        @JvmStatic
        fun a(name: String, value: Float) {
            Log.d(TAG, "$name = $value")
        }

        // The deferred track calls of the app's task classes; each is logged.
        @JvmStatic fun a(model: SEAppCostCoinsModel, strategy: StrategyBuilder) = seLog("track $model, $strategy")
        @JvmStatic fun a(key: String, value: String?) = seLog("$key = $value")
        @JvmStatic fun a(model: SEAppClickModel) = seLog("track $model")
        @JvmStatic fun a(model: SEAppReEngagementModel) = seLog("track $model")
        @JvmStatic fun a(model: SEPurchaseEventModel) = seLog("track $model")
        @JvmStatic fun a(model: SEBaseFirstEventModel) = seLog("track $model")
        @JvmStatic fun a(uri: Uri?) = seLog("deeplink $uri")
        @JvmStatic fun a(model: SEAdClickEventModel) = seLog("track $model")
        @JvmStatic fun a(model: SEAdImpEventModel) = seLog("track $model")
        @JvmStatic fun a(model: SECustomEventModel) = seLog("track $model")
        @JvmStatic fun a(model: SEViewScreenModel) = seLog("track $model")
        @JvmStatic fun a(values: Array<String>?) = seLog("values ${values?.toList()}")
        @JvmStatic fun a(model: SEAttrEventModel) = seLog("track $model")
        @JvmStatic fun a(type: SEUserDeleteType) = seLog("user delete $type")
        @JvmStatic fun a(model: SERegisterEventModel) = seLog("track $model")
        @JvmStatic fun a(model: SEOrderEventModel) = seLog("track $model")
        @JvmStatic fun a(model: SEAppAchieveLevelModel) = seLog("track $model")
        @JvmStatic fun a(text: String?) = seLog("a $text")
        @JvmStatic fun b(text: String?) = seLog("b $text")
        @JvmStatic fun c(text: String?) = seLog("c $text")
        @JvmStatic fun d(text: String?) = seLog("d $text")
        @JvmStatic fun a(json: JSONObject?) = seLog("a $json")
        @JvmStatic fun b(json: JSONObject?) = seLog("b $json")
        @JvmStatic fun c(json: JSONObject?) = seLog("c $json")
        @JvmStatic fun d(json: JSONObject?) = seLog("d $json")
        @JvmStatic fun a(event: TrackEvent) = seLog("track a $event")
        @JvmStatic fun b(event: TrackEvent) = seLog("track b $event")
        @JvmStatic fun c(event: TrackEvent) = seLog("track c $event")
    }
}
