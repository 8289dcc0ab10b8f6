/*
 * Adapts four LiveTrafficMapScreen handlers to a one-argument Kotlin callback. The handlers cover
 * a destination click on a View, two symbol-layer setups and a resolved Address.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.location.Address;
import android.view.View;

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl;

import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument callback; {@code kind} picks the {@code LiveTrafficMapScreen} handler and the input type.
 */
public final class TrafficMapper implements Function1 {

    public final LiveTrafficMapScreen screen;
    /**
     * 0 expects a View, 1 and 2 expect a SymbolLayerDsl, and any other value expects an Address.
     */
    public final int kind;

    public TrafficMapper(final LiveTrafficMapScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(final Object input) {
        // Input is cast per branch, so a mismatched argument throws ClassCastException; the
        // handler's return value becomes the callback result.
        switch (this.kind) {
            case 0: return LiveTrafficMapScreen.triggerDestinationClick(this.screen, (View) input);
            case 1: return LiveTrafficMapScreen.configureMarkerLayer(this.screen, (SymbolLayerDsl) input);
            case 2: return LiveTrafficMapScreen.configureSymbolLayerIcon(this.screen, (SymbolLayerDsl) input);
            default: return LiveTrafficMapScreen.onAddressResolved(this.screen, (Address) input);
        }
    }
}
