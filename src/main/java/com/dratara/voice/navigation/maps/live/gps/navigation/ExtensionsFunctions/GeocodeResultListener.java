/*
 * Adapts the platform Geocoder.GeocodeListener to a Kotlin one-argument function: when geocoding
 * returns results, onGeocode passes the address list together with the stored callback to
 * LocationExtKt.deliverFirstAddress, leaving it to that method how the callback is invoked.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final Function1 callback;

    public GeocodeResultListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onGeocode(List<Address> addresses) {
        LocationExtKt.deliverFirstAddress(addresses, this.callback);
    }
}
