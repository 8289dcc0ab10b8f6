// Stand-in for the Mapbox Maps SDK's 2D location puck (LocationPuck2D): keeps its images and scale expression.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

data class LocationPuck2D(
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null,
    /** An expression in JSON form. */
    val scaleExpression: String? = null,
)
