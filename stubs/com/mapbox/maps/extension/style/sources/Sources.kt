// Stand-in for the Mapbox Maps SDK's style sources extension: Source, addSource, getSourceAs, SourceUtils.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

/** A source of a style, kept by its id in [Style.sources]. */
abstract class Source(val sourceId: String)

/** Throws IllegalStateException when the style already has a source with that id, as the SDK does. */
fun Style.addSource(source: Source) = attachSource(source)

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = sources[sourceId] as? T

/** The Java form of [addSource]. */
object SourceUtils {
    @JvmStatic
    fun addSource(style: Style, source: Source) = style.attachSource(source)
}
