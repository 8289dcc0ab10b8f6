/*
 * Routes both outcomes of a deferred-deeplink request back to a DeferredDeeplinkManager, passing
 * the held manager, the error or payload, the originating request and the callback given at
 * construction to static methods of that class.
 */
package attribution;

import com.reyun.solar.engine.core.DeferredDeeplinkManager;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public final class DeferredDeeplinkResponseListener implements Response.ErrorListener, Response.Listener {
    /**
     * Fixed at construction, so one listener instance always reports to the same callback.
     */
    public final DeferredDeeplinkManager.OnDeferredDeeplinkCallback callback;
    public final DeferredDeeplinkManager manager;

    public DeferredDeeplinkResponseListener(final DeferredDeeplinkManager manager, final DeferredDeeplinkManager.OnDeferredDeeplinkCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(final VolleyError error, final Request request) {
        DeferredDeeplinkManager.a(this.manager, this.callback, error, request);
    }

    @Override
    public final void onResponse(final Object response, final Request request) {
        // The payload is cast to JSONObject, so a payload of any other type throws
        // ClassCastException before the manager method runs.
        DeferredDeeplinkManager.c(this.manager, this.callback, (JSONObject) response, request);
    }
}
