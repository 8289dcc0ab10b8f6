/*
 * Called with a loaded map Style for SatelliteMapScreen. It passes the screen, a point fixed at
 * construction and that Style to one of five marker or style handlers chosen by id.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;

public final class StyleLoadedHandler implements Style.OnStyleLoaded {
    public final int classId;
    public final SatelliteMapScreen screen;
    /**
     * The same point goes to every branch; the id alone decides whether it updates a search
     * marker, shows the style, or updates a marker source or feature.
     */
    public final Point point;

    public StyleLoadedHandler(SatelliteMapScreen satelliteMapScreen, Point point, int i) {
        this.classId = i;
        this.screen = satelliteMapScreen;
        this.point = point;
    }

    @Override // com.mapbox.maps.Style.OnStyleLoaded
    public final void onStyleLoaded(Style it) {
        int i = this.classId;
        Point point = this.point;
        SatelliteMapScreen satelliteMapScreen = this.screen;
        switch (i) {
            case 0:
                SatelliteMapScreen.updateSearchMarker(satelliteMapScreen, point, it);
                return;
            case 1:
                SatelliteMapScreen.onShowMapStyle(satelliteMapScreen, point, it);
                return;
            case 2:
                SatelliteMapScreen.updateMarkerSource(satelliteMapScreen, point, it);
                return;
            case 3:
                SatelliteMapScreen.updateMarkerFeatureFromResult(satelliteMapScreen, point, it);
                return;
            // Ids 4 and above, and negative ids, all call updateMarkerFeature.
            default:
                SatelliteMapScreen.updateMarkerFeature(satelliteMapScreen, point, it);
                return;
        }
    }
}
