// Stand-in for the Mapbox Maps SDK's location component plugin (location, indicator listeners): no device position of its own; a test pushes one.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

val MapView.location: LocationComponentPlugin
    get() = plugin("location") { LocationComponentPlugin() }

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

/**
 * The puck settings ([settings]) and the indicator listeners. The puck moves only when a test calls
 * [pushIndicatorPosition] or [pushIndicatorBearing], which deliver to the listeners registered then.
 */
class LocationComponentPlugin internal constructor() {
    private val positionListeners = mutableListOf<OnIndicatorPositionChangedListener>()
    private val bearingListeners = mutableListOf<OnIndicatorBearingChangedListener>()

    val settings = LocationComponentSettings()

    val indicatorPositionListeners: List<OnIndicatorPositionChangedListener> get() = positionListeners.toList()
    val indicatorBearingListeners: List<OnIndicatorBearingChangedListener> get() = bearingListeners.toList()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners += listener
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners -= listener
    }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners += listener
    }

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners -= listener
    }

    fun pushIndicatorPosition(point: Point) {
        positionListeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }

    fun pushIndicatorBearing(bearing: Double) {
        bearingListeners.toList().forEach { it.onIndicatorBearingChanged(bearing) }
    }
}
