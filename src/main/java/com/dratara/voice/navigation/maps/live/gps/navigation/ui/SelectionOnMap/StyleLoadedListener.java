/*
 * Adapts the Mapbox style-loaded callback to MapVModel. When the style finishes loading, the
 * stored MapView and MapVModel are passed, with the new Style, to the static
 * MapVModel.onStyleLoaded.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap;

import com.mapbox.maps.MapView;
import com.mapbox.maps.Style;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final MapView mapView;
    public final MapVModel mapVModel;

    /**
     * The argument order here is view model first, map view second.
     */
    public StyleLoadedListener(MapVModel mapVModel, MapView mapView) {
        this.mapView = mapView;
        this.mapVModel = mapVModel;
    }

    @Override // com.mapbox.maps.Style.OnStyleLoaded
    public final void onStyleLoaded(Style style) {
        MapVModel.onStyleLoaded(this.mapView, this.mapVModel, style);
    }
}
