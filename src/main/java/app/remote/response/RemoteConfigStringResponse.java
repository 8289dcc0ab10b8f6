/*
 * Bridges the success and error callbacks of a remote config request back to
 * GetRemoteConfigService, forwarding the stored service, listener and key with the JSON body to e
 * or with the error to f. One instance can act as both callbacks.
 */
package app.remote.response;

import com.reyun.remote.config.OnRemoteConfigReceivedData;
import com.reyun.remote.config.api.GetRemoteConfigService;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public final class RemoteConfigStringResponse implements Response.ErrorListener,
        Response.Listener {

    public final GetRemoteConfigService service;

    public final OnRemoteConfigReceivedData listener;

    public final String key;

    public RemoteConfigStringResponse(GetRemoteConfigService service, OnRemoteConfigReceivedData listener, String key) {
        this.service = service;
        this.listener = listener;
        this.key = key;
    }

    /**
     * Same state as the first constructor, with key and listener swapped in the parameter list.
     */
    public RemoteConfigStringResponse(GetRemoteConfigService service, String key, OnRemoteConfigReceivedData listener) {
        this.service = service;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError, Request request) {
        GetRemoteConfigService.f(service, key, listener, volleyError, request);
    }

    @Override
    public final void onResponse(Object jsonObject, Request request) {
        // The cast to JSONObject throws ClassCastException if the request delivers another type.
        GetRemoteConfigService.e(service, listener, key, (JSONObject) jsonObject, request);
    }
}
