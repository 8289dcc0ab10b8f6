// Stand-in for the Mapbox Maps SDK's MapView (plus MapInitOptions, ResourceOptions and view annotations): no renderer, state kept in memory.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.mapbox.geojson.Geometry

/**
 * A plain FrameLayout: inflatable from layouts and built in code. Nothing is drawn; the map's camera, style and
 * plugins keep what the screen gives them, so a test reads them back from [mapboxMap] and the plugin extensions
 * (camera, location, gestures, annotations) and [viewAnnotationManager].
 */
class MapView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, mapInitOptions: MapInitOptions) : super(context) {
        this.mapInitOptions = mapInitOptions
    }

    /** The options given to the code constructor, null for an inflated view. */
    var mapInitOptions: MapInitOptions? = null
        private set

    /** The v11 form; [getMapboxMap] is the v10 form of the same map. */
    @get:JvmName("mapboxMap")
    val mapboxMap: MapboxMap = MapboxMap(this)

    fun getMapboxMap(): MapboxMap = mapboxMap

    /** Ends the map: a style load still pending never completes. */
    fun onDestroy() {
        mapboxMap.destroy()
    }

    val viewAnnotationManager: ViewAnnotationManager = ViewAnnotationManager(this)

    private val plugins = HashMap<String, Any>()

    /** One instance of each plugin per map view, made on first use by the plugin's extension property. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(id: String, create: () -> T): T = plugins.getOrPut(id, create) as T

    /** Receives a snapshot of the map (the renderer stand-in has none to give: null). */
    fun interface OnSnapshotReady {
        fun onSnapshotReady(bitmap: Bitmap?)
    }
}

class MapInitOptions(val context: Context, val resourceOptions: ResourceOptions)

class ResourceOptions private constructor(val accessToken: String?) {
    class Builder {
        private var accessToken: String? = null
        fun accessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }
        fun build(): ResourceOptions = ResourceOptions(accessToken)
    }
}

/** Where a view annotation is pinned on the map. */
class ViewAnnotationOptions private constructor(val geometry: Geometry?) {
    class Builder {
        private var geometry: Geometry? = null
        fun geometry(geometry: Geometry): Builder = apply { this.geometry = geometry }
        fun build(): ViewAnnotationOptions = ViewAnnotationOptions(geometry)
    }
}

/** Inflates each view annotation as a child of the map view and keeps it with its options, in order of adding. */
class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val added = LinkedHashMap<View, ViewAnnotationOptions>()

    /** The views added so far, each with the options it was added with. */
    val annotations: Map<View, ViewAnnotationOptions> get() = LinkedHashMap(added)

    fun addViewAnnotation(@LayoutRes resId: Int, options: ViewAnnotationOptions): View {
        val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
        mapView.addView(view)
        added[view] = options
        return view
    }

    fun removeAllViewAnnotations() {
        added.keys.forEach { mapView.removeView(it) }
        added.clear()
    }
}
