// Stand-in for the Mapbox Maps SDK's LineLayer, SymbolLayer and symbolLayer { } DSL: each setter keeps its value.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * Each setter in this stub only records its value under the style-spec name, whereas the SDK's
 * layer also sends the property to the style it was added to.
 */
class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun lineWidth(lineWidth: Double): LineLayer = apply { set("line-width", lineWidth) }
    fun lineCap(lineCap: LineCap): LineLayer = apply { set("line-cap", lineCap) }
    fun lineJoin(lineJoin: LineJoin): LineLayer = apply { set("line-join", lineJoin) }
    /** An ARGB colour int. */
    fun lineColor(lineColor: Int): LineLayer = apply { set("line-color", lineColor) }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)

interface SymbolLayerDsl {
    fun iconImage(iconImage: String): SymbolLayer
    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer
    fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer
    fun iconSize(iconSize: Double): SymbolLayer
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override fun iconImage(iconImage: String): SymbolLayer = apply { set("icon-image", iconImage) }
    override fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer = apply { set("icon-allow-overlap", iconAllowOverlap) }
    override fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer = apply { set("icon-anchor", iconAnchor) }
    override fun iconSize(iconSize: Double): SymbolLayer = apply { set("icon-size", iconSize) }
}
