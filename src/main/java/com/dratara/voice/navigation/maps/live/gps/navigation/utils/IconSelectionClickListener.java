/*
 * Forwards Mapbox point annotation clicks to IconOnMapSelection.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;

public final class IconSelectionClickListener implements OnPointAnnotationClickListener {
    @Override // com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
    public boolean onAnnotationClick(PointAnnotation pointAnnotation) {
        // Under the Mapbox contract, a true result marks the click as consumed, so other click
        // listeners don't receive it.
        return IconOnMapSelection.handleAnnotationClick(pointAnnotation);
    }
}
