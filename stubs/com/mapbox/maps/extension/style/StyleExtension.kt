// Stand-in for the Mapbox Maps SDK's style extension DSL: style(uri) { }, StyleContract, StyleExtensionImpl.
package com.mapbox.maps.extension.style

/** Builds a style extension at once: the block runs now, and the map loads the style's URI later. */
fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleContract.StyleExtension =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()

interface StyleContract {
    interface StyleExtension {
        /** The style URI to load. */
        val style: String
    }
}

class StyleExtensionImpl private constructor(override val style: String) : StyleContract.StyleExtension {
    class Builder(private val style: String) {
        fun build(): StyleExtensionImpl = StyleExtensionImpl(style)
    }
}
