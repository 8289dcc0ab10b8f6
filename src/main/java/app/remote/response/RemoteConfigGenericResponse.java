/*
 * Bridges a network request's success and error callbacks back to GetRemoteConfigService for a
 * generic remote config lookup. The object stores the service, the caller's listener, the config
 * key and an extra data object, then forwards them with the response or error to the static
 * service methods d or b. Because it implements both listener interfaces, one instance can serve
 * as both callbacks of the same request.
 */
package app.remote.response;

import com.reyun.remote.config.OnRemoteConfigReceivedGenericsData;
import com.reyun.remote.config.api.GetRemoteConfigService;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public final class RemoteConfigGenericResponse implements Response.ErrorListener,
        Response.Listener {

    public final GetRemoteConfigService service;

    public final OnRemoteConfigReceivedGenericsData listener;

    public final String key;

    public final Object data;

    public RemoteConfigGenericResponse(GetRemoteConfigService service, OnRemoteConfigReceivedGenericsData listener, String key, Object data) {
        this.service = service;
        this.listener = listener;
        this.key = key;
        this.data = data;
    }

    /**
     * Holds the same state as the first constructor; only the order of key and listener differs,
     * which gives the class two distinct signatures.
     */
    public RemoteConfigGenericResponse(GetRemoteConfigService service, String key, OnRemoteConfigReceivedGenericsData listener, Object data) {
        this.service = service;
        this.key = key;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError, Request request) {
        GetRemoteConfigService.b(service, key, listener, data, volleyError, request);
    }

    @Override
    public final void onResponse(Object jsonObject, Request request) {
        // The response is cast to JSONObject, so any other body type throws ClassCastException
        // before the service sees it.
        GetRemoteConfigService.d(service, listener, key, data, (JSONObject) jsonObject, request);
    }
}
