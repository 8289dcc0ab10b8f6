// Stand-in for the Mapbox Search SDK's SearchOptions and QueryType.
package com.mapbox.search

import com.mapbox.geojson.Point

/** Place kinds a search may ask for. The Geocoder reports no kind, so the stand-in filters none out. */
enum class QueryType { COUNTRY, REGION, POSTCODE, DISTRICT, PLACE, LOCALITY, NEIGHBORHOOD, STREET, ADDRESS, POI }

/**
 * [proximity]: results are ordered nearest first and carry their distance from it.
 * [limit]: the most results kept (10 when not set).
 */
class SearchOptions(
    val proximity: Point? = null,
    val limit: Int? = null,
    val types: List<QueryType>? = null,
) {
    internal fun withProximity(point: Point): SearchOptions = SearchOptions(point, limit, types)

    class Builder {
        private var proximity: Point? = null
        private var limit: Int? = null
        private var types: List<QueryType>? = null

        fun proximity(proximity: Point?): Builder = apply { this.proximity = proximity }
        fun limit(limit: Int): Builder = apply { this.limit = limit }
        fun types(vararg types: QueryType): Builder = apply { this.types = types.toList() }
        fun build(): SearchOptions = SearchOptions(proximity, limit, types)
    }

    companion object {
        internal const val DEFAULT_LIMIT = 10
    }
}
