// Stand-in for the Mapbox Maps SDK's layer property values (LineCap, LineJoin, IconAnchor), each holding its style-spec value.
package com.mapbox.maps.extension.style.layers.properties.generated

class LineCap private constructor(val value: String) {
    override fun toString() = value
    companion object {
        @JvmField val ROUND = LineCap("round")
    }
}

class LineJoin private constructor(val value: String) {
    override fun toString() = value
    companion object {
        @JvmField val ROUND = LineJoin("round")
    }
}

class IconAnchor private constructor(val value: String) {
    override fun toString() = value
    companion object {
        @JvmField val BOTTOM = IconAnchor("bottom")
    }
}
