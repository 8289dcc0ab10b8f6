// Stand-in for the Mapbox Maps SDK's annotation plugin (annotations, cleanup): keeps the annotation managers made from it.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

val MapView.annotations: AnnotationPlugin
    get() = plugin("annotations") { AnnotationPlugin() }

/** The managers made from this plugin and not yet cleaned up, in order of making; [managers] reads them back. */
class AnnotationPlugin internal constructor() {
    private val made = mutableListOf<PointAnnotationManager>()

    val managers: List<PointAnnotationManager> get() = made.toList()

    internal fun register(manager: PointAnnotationManager) {
        made += manager
    }

    /** Drops every manager with its annotations and listeners. */
    fun cleanup() {
        made.forEach { it.deleteAll() }
        made.clear()
    }
}
