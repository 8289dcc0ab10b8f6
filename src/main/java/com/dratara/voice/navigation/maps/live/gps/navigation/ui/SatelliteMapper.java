/*
 * Adapts four SatelliteMapScreen handlers to a one-argument Kotlin callback. The handlers cover a
 * destination click on a View, two symbol-layer setups and parsing of an Address.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import android.location.Address;
import android.view.View;

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl;

import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument callback; {@code kind} picks the {@code SatelliteMapScreen} handler and the input type.
 */
public final class SatelliteMapper implements Function1 {

    public final SatelliteMapScreen screen;
    /**
     * 0 expects a View, 1 and the default branch expect a SymbolLayerDsl, and 2 expects an
     * Address.
     */
    public final int kind;

    public SatelliteMapper(final SatelliteMapScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(final Object input) {
        // Input is cast per branch, so a mismatched argument throws ClassCastException; the
        // handler's return value is passed back unchanged.
        switch (this.kind) {
            case 0: return SatelliteMapScreen.onDestinationClick(this.screen, (View) input);
            case 1: return SatelliteMapScreen.configureMarkerSymbol(this.screen, (SymbolLayerDsl) input);
            case 2: return SatelliteMapScreen.parseAddress(this.screen, (Address) input);
            default: return SatelliteMapScreen.configureSearchMarkerSymbol(this.screen, (SymbolLayerDsl) input);
        }
    }
}
