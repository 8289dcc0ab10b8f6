// Stand-in for the Mapbox Maps SDK's gestures plugin (gestures, map click and move listeners): no touch handling; a test delivers clicks and moves.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate

val MapView.gestures: GesturesPlugin
    get() = plugin("gestures") { GesturesPlugin() }

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    mapView.gestures.addOnMapClickListener(onMapClickListener)
}

fun interface OnMapClickListener {
    /** True when the click was handled, so later listeners don't get it. */
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

/** Keeps the listeners in order of adding; [mapClickListeners] and [moveListeners] read them back. */
class GesturesPlugin internal constructor() {
    private val clickListeners = mutableListOf<OnMapClickListener>()
    private val movers = mutableListOf<OnMoveListener>()

    /** The pixel that zoom gestures centre on; null for the view's centre. */
    var focalPoint: ScreenCoordinate? = null

    val mapClickListeners: List<OnMapClickListener> get() = clickListeners.toList()
    val moveListeners: List<OnMoveListener> get() = movers.toList()

    fun addOnMapClickListener(onMapClickListener: OnMapClickListener) {
        clickListeners += onMapClickListener
    }

    fun addOnMoveListener(onMoveListener: OnMoveListener) {
        movers += onMoveListener
    }

    fun removeOnMoveListener(onMoveListener: OnMoveListener) {
        movers -= onMoveListener
    }

    /** Delivers a tap at [point] to the click listeners, in order, until one handles it; true if one did. */
    fun performMapClick(point: Point): Boolean = clickListeners.toList().any { it.onMapClick(point) }
}
