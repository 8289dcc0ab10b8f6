// Stand-in for the Mapbox Maps SDK's GeoJsonSource and its geoJsonSource { } DSL: keeps the GeoJSON last given.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.GeoJson
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource = GeoJsonSource.Builder(id).apply(block).build()

/**
 * Each of [feature], [featureCollection] and [geometry] replaces the data, as on a device. Read back with
 * [geoJson] (what was given) or [features] (the same as a list of features).
 */
class GeoJsonSource private constructor(sourceId: String, data: GeoJson?) : Source(sourceId) {
    var geoJson: GeoJson? = data
        private set

    val features: List<Feature>
        get() = when (val data = geoJson) {
            is FeatureCollection -> data.features().orEmpty()
            is Feature -> listOf(data)
            is Geometry -> listOf(Feature.fromGeometry(data))
            else -> emptyList()
        }

    fun feature(value: Feature): GeoJsonSource = apply { geoJson = value }
    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply { geoJson = value }
    fun geometry(value: Geometry): GeoJsonSource = apply { geoJson = value }

    class Builder(val sourceId: String) {
        private var data: GeoJson? = null
        fun feature(value: Feature): Builder = apply { data = value }
        fun featureCollection(value: FeatureCollection): Builder = apply { data = value }
        fun build(): GeoJsonSource = GeoJsonSource(sourceId, data)
    }
}
