// Stand-in for the Mapbox Maps SDK's style layers extension: Layer, addLayer, addLayerBelow, getLayer, LayerUtils.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

/**
 * A layer of a style. Its paint and layout properties are kept by their style-spec names
 * (e.g. "line-width", "icon-image") in [properties]; nothing evaluates them.
 */
abstract class Layer(val layerId: String, val sourceId: String?) {
    private val values = LinkedHashMap<String, Any?>()

    val properties: Map<String, Any?> get() = LinkedHashMap(values)

    protected fun set(name: String, value: Any?) {
        values[name] = value
    }
}

/** Adds on top; throws IllegalStateException when the style already has a layer with that id, as the SDK does. */
fun Style.addLayer(layer: Layer) = attachLayer(layer)

/** Adds just below the layer [below], or on top when that layer does not exist. */
fun Style.addLayerBelow(layer: Layer, below: String?) = attachLayer(layer, below)

fun Style.getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

/** The Java form of [addLayer]. */
object LayerUtils {
    @JvmStatic
    fun addLayer(style: Style, layer: Layer) = style.attachLayer(layer)
}
