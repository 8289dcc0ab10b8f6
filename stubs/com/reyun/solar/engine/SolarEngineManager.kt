// Stand-in for the SolarEngine analytics/attribution SDK's manager: tracked events are written to Logcat and sent nowhere.
package com.reyun.solar.engine

import android.util.Log
import com.reyun.solar.engine.infos.SEAdImpEventModel
import com.reyun.solar.engine.infos.SEPurchaseEventModel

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
    }
}
