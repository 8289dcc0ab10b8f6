/*
 * Runs one of two actions when a Mapbox style finishes loading. It either passes a String payload
 * to PlacesDetailsScreen.onMapStyleLoaded, or passes a style extension and transition options to
 * MapboxMap.c.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.TransitionOptions;
import com.mapbox.maps.extension.style.StyleContract;

import java.io.Serializable;

/**
 * Shared style-loaded callback; {@code kind} picks the target and how {@code payload} is read.
 */
public final class StyleLoadDispatcher implements Style.OnStyleLoaded {

    public final Object target;
    /**
     * Declared Serializable so one field can hold either a String or TransitionOptions; its actual
     * type must match kind.
     */
    public final Serializable payload;
    public final int kind;

    public StyleLoadDispatcher(final Object target, final Serializable payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onStyleLoaded(final Style loadedStyle) {
        // 0 uses the places screen with a String payload; any other value casts the target and
        // payload for MapboxMap.c.
        switch (this.kind) {
            case 0: PlacesDetailsScreen.onMapStyleLoaded((PlacesDetailsScreen) this.target, (String) this.payload, loadedStyle); break;
            default: MapboxMap.c((StyleContract.StyleExtension) this.target, (TransitionOptions) this.payload, loadedStyle); break;
        }
    }
}
