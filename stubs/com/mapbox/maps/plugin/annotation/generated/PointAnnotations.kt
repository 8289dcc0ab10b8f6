// Stand-in for the Mapbox Maps SDK's point annotations (createPointAnnotationManager, PointAnnotationManager, PointAnnotation, PointAnnotationOptions, OnPointAnnotationClickListener).
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager().also { register(it) }

/** The older form, which named the map view. */
fun AnnotationPlugin.createPointAnnotationManager(mapView: MapView): PointAnnotationManager = createPointAnnotationManager()

fun interface OnPointAnnotationClickListener {
    /** True when the click was handled, so later listeners don't get it. */
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotation internal constructor(
    val id: Long,
    val point: Point,
    val iconImageBitmap: Bitmap?,
    val iconAnchor: IconAnchor?,
    val iconSize: Double?,
)

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImageBitmap: Bitmap? = null
    private var iconAnchor: IconAnchor? = null
    private var iconSize: Double? = null

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }
    fun withIconImage(iconImage: Bitmap): PointAnnotationOptions = apply { iconImageBitmap = iconImage }
    fun withIconAnchor(iconAnchor: IconAnchor): PointAnnotationOptions = apply { this.iconAnchor = iconAnchor }
    fun withIconSize(iconSize: Double): PointAnnotationOptions = apply { this.iconSize = iconSize }

    internal fun build(id: Long): PointAnnotation =
        PointAnnotation(id, checkNotNull(point) { "PointAnnotationOptions needs a point" }, iconImageBitmap, iconAnchor, iconSize)
}

/** Keeps its annotations (ids counted from 0 per manager) and click listeners; [annotations] reads them back. */
class PointAnnotationManager internal constructor() {
    private var nextId = 0L
    private val created = mutableListOf<PointAnnotation>()
    private val listeners = mutableListOf<OnPointAnnotationClickListener>()

    val annotations: List<PointAnnotation> get() = created.toList()
    val clickListeners: List<OnPointAnnotationClickListener> get() = listeners.toList()

    fun create(option: PointAnnotationOptions): PointAnnotation = option.build(nextId++).also { created += it }

    fun deleteAll() {
        created.clear()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener) {
        listeners += listener
    }

    /** Delivers a tap on [annotation] to the click listeners, in order, until one handles it; true if one did. */
    fun performClick(annotation: PointAnnotation): Boolean = listeners.toList().any { it.onAnnotationClick(annotation) }
}
