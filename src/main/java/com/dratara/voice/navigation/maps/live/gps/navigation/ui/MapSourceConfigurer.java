/*
 * Configures a GeoJsonSource builder with one fixed map point. The live traffic screen (id 0) or
 * the satellite screen (any other id) supplies the setup, and that method's result is returned.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui;

import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import kotlin.jvm.functions.Function1;

public final class MapSourceConfigurer implements Function1 {
    public final int classId;
    public final Point point;

    public MapSourceConfigurer(Point point, int i) {
        this.classId = i;
        this.point = point;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Point point = this.point;
        // The invoke argument must be a GeoJsonSource.Builder.
        GeoJsonSource.Builder it = (GeoJsonSource.Builder) obj;
        switch (i) {
            case 0:
                return LiveTrafficMapScreen.configurePointSource(point, it);
            default:
                return SatelliteMapScreen.configurePointSource(point, it);
        }
    }
}
