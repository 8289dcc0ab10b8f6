// Stand-in for SolarEngine's core: the engine, its event, managers and reporter; each call is logged.
package com.reyun.solar.engine.core

import android.app.Activity
import android.content.Context
import com.reyun.solar.engine.network.Request
import com.reyun.solar.engine.network.VolleyError
import com.reyun.solar.engine.seLog
import org.json.JSONObject

class SolarEngineEvent

class SolarEngine {
    fun logout() = seLog("logout")

    companion object {
        @JvmStatic fun a(event: SolarEngineEvent) = seLog("event $event")
    }
}

class LogReporter {
    companion object {
        @JvmStatic fun a(reporter: LogReporter) = seLog("report $reporter")
    }
}

class AutoTrackLifecycleManager {
    companion object {
        @JvmStatic fun a(manager: AutoTrackLifecycleManager, activity: Activity) = seLog("auto track ${activity.localClassName}")
    }
}

class DeviceInfoManager {
    companion object {
        @JvmStatic fun a(manager: DeviceInfoManager, context: Context) = seLog("device info of ${context.packageName}")
    }
}

class AttributionManager {
    companion object {
        /**
         * The attribution response is only logged here. Nothing is read from it or stored.
         */
        @JvmStatic fun a(manager: AttributionManager, response: JSONObject?, request: Request) = seLog("attribution $response")
        @JvmStatic fun b(manager: AttributionManager, error: VolleyError, request: Request) = seLog("attribution failed: $error")
    }
}

class DeferredDeeplinkManager {
    interface OnDeferredDeeplinkCallback

    companion object {
        @JvmStatic fun a(manager: DeferredDeeplinkManager, callback: OnDeferredDeeplinkCallback, error: VolleyError, request: Request) = seLog("deferred deeplink failed: $error")
        @JvmStatic fun c(manager: DeferredDeeplinkManager, callback: OnDeferredDeeplinkCallback, response: JSONObject?, request: Request) = seLog("deferred deeplink $response")
    }
}
