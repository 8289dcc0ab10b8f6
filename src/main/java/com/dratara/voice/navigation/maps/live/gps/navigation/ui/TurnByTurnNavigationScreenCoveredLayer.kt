/*
 * Redraws the stretch of route the user has already covered as a light-gray line on the current
 * map style. It takes route points from the start up to and including the nearest-point index and
 * wraps them in one LineString feature. It then replaces any earlier source and layer with the
 * same ids. Nothing happens without a style or a nearest point, and any exception is logged rather
 * than thrown.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.util.Log
import androidx.core.content.ContextCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.SourceUtils
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal fun TurnByTurnNavigationScreen.updateCoveredLayer(
    nearestPointLocal: Point?,
    featuresCopy: List<Point>,
    nearbyPointPosition: Int
) {
    try {
        val style = currentStyle ?: return
        // A null point returns before anything is drawn; otherwise it becomes the screen's
        // nearestPoint before the line is built.
        nearestPointLocal?.let { nearestPoint = it } ?: return

        // The end index is inclusive: a position of 3 takes points 0 to 3, which is four points. A
        // position past the list end throws here and is caught below.
        val featureCollection = FeatureCollection.fromFeatures(
            listOf(
                Feature.fromGeometry(
                    LineString.fromLngLats(featuresCopy.subList(0, nearbyPointPosition + 1))
                )
            )
        )

        val geoJsonSource = GeoJsonSource.Builder(sourceIdCovered)
            .featureCollection(featureCollection)
            .build()

        // Clears the previous call's source and layer so the same ids can be added again.
        removeLayerAndSource(style, layerIdCovered, sourceIdCovered)

        SourceUtils.addSource(style, geoJsonSource)

        val lineLayer = LineLayer(layerIdCovered, sourceIdCovered)
            .lineWidth(10.0)
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineColor(ContextCompat.getColor(applicationContext, R.color.light_gray))

        // Added after its source, because the layer draws from the source id.
        LayerUtils.addLayer(style, lineLayer)
    } catch (e: Exception) {
        Log.e(TAG, "Error in coveredLayer: ${e.message}")
    }
}
