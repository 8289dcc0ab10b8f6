// Stand-in for SolarEngine's remote-config service: the responses it is handed are logged.
package com.reyun.remote.config.api

import com.reyun.remote.config.OnRemoteConfigReceivedData
import com.reyun.remote.config.OnRemoteConfigReceivedGenericsData
import com.reyun.solar.engine.network.Request
import com.reyun.solar.engine.network.VolleyError
import com.reyun.solar.engine.seLog
import org.json.JSONObject

/**
 * The listener and data arguments are ignored in this stub, so neither a remote-config value nor a
 * failure ever reaches the caller's listener.
 */
class GetRemoteConfigService {
    companion object {
        @JvmStatic fun b(service: GetRemoteConfigService, key: String?, listener: OnRemoteConfigReceivedGenericsData, data: Any?, error: VolleyError, request: Request) = seLog("remote config $key failed: $error")
        @JvmStatic fun c(service: GetRemoteConfigService, listener: OnRemoteConfigReceivedData, key: String?) = seLog("remote config $key requested")
        @JvmStatic fun d(service: GetRemoteConfigService, listener: OnRemoteConfigReceivedGenericsData, key: String?, data: Any?, response: JSONObject?, request: Request) = seLog("remote config $key: $response")
        @JvmStatic fun e(service: GetRemoteConfigService, listener: OnRemoteConfigReceivedData, key: String?, response: JSONObject?, request: Request) = seLog("remote config $key: $response")
        @JvmStatic fun f(service: GetRemoteConfigService, key: String?, listener: OnRemoteConfigReceivedData, error: VolleyError, request: Request) = seLog("remote config $key failed: $error")
    }
}
