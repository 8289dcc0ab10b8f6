/*
 * Routes both outcomes of a network request back to an AttributionManager, passing the held
 * manager, the error or payload, and the originating request to a static method of that class.
 */
package attribution;

import com.reyun.solar.engine.core.AttributionManager;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;

import org.json.JSONObject;

public final class AttributionResponseListener implements Response.ErrorListener, Response.Listener {
    public final AttributionManager manager;

    public AttributionResponseListener(final AttributionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onErrorResponse(final VolleyError error, final Request request) {
        AttributionManager.b(this.manager, error, request);
    }

    @Override
    public final void onResponse(final Object response, final Request request) {
        // The success payload is cast to JSONObject, so a payload of any other type throws
        // ClassCastException here.
        AttributionManager.a(this.manager, (JSONObject) response, request);
    }
}
