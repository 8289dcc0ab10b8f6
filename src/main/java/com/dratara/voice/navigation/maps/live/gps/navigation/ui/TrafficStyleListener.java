/*
 * Runs one of four LiveTrafficMapScreen marker or source updates for a fixed point once a Mapbox
 * style has loaded. The screen and the point are captured when the listener is built.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;

/**
 * Shared style-loaded callback; {@code kind} picks the {@code LiveTrafficMapScreen} handler for {@code point}.
 */
public final class TrafficStyleListener implements Style.OnStyleLoaded {

    public final LiveTrafficMapScreen screen;
    /**
     * Point captured at construction; the same point is used each time the listener fires.
     */
    public final Point point;

    /**
     * 0 adds the current-location marker, 1 adds a marker, 2 updates the marker source, and any
     * other value updates the source feature.
     */
    public final int kind;

    public TrafficStyleListener(final LiveTrafficMapScreen screen, final Point point, final int kind) {
        this.kind = kind;
        this.screen = screen;
        this.point = point;
    }

    @Override
    public final void onStyleLoaded(final Style style) {
        // Each branch needs the loaded style, so none of these updates runs before the style
        // callback fires.
        switch (this.kind) {
            case 0: LiveTrafficMapScreen.addCurrentLocationMarker(this.screen, this.point, style); break;
            case 1: LiveTrafficMapScreen.addMarkerToStyle(this.screen, this.point, style); break;
            case 2: LiveTrafficMapScreen.updateMarkerSource(this.screen, this.point, style); break;
            default: LiveTrafficMapScreen.updateSourceFeature(this.screen, this.point, style); break;
        }
    }
}
