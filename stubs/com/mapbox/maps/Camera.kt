// Stand-in for the Mapbox Maps SDK's camera value types: CameraOptions, CameraState, EdgeInsets, ScreenCoordinate.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** A camera change: each null field leaves that part of the camera as it is. */
class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }
        fun padding(padding: EdgeInsets?): Builder = apply { this.padding = padding }
        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }
        fun bearing(bearing: Double?): Builder = apply { this.bearing = bearing }
        fun pitch(pitch: Double?): Builder = apply { this.pitch = pitch }
        fun build(): CameraOptions = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

/** The camera the map shows now. */
data class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
)

/** Padding in pixels, in Mapbox's order: top, left, bottom, right. */
data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

/** A position on the map view, in pixels from its top left corner. */
data class ScreenCoordinate(val x: Double, val y: Double)
