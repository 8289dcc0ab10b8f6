// Stand-in for the Mapbox Maps SDK's MapboxMap, Style and TransitionOptions: styles load on the main looper and keep their sources, layers and images in memory.
package com.mapbox.maps

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/**
 * The map of one [MapView]. A style load completes on a later turn of the main looper (a test idles the looper);
 * a newer load replaces one still pending, whose callback is then dropped, as a style switch does on a device.
 * The camera takes every change at once.
 */
class MapboxMap internal constructor(internal val mapView: MapView) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var loadedStyle: Style? = null
    private var loadTicket = 0
    private val styleWaiters = mutableListOf<Style.OnStyleLoaded>()

    /** The current camera: (0, 0) at zoom 0, north up and flat, until the screen moves it. */
    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    /** The style URI asked for last (loaded or still loading), null before any load. */
    var requestedStyleUri: String? = null
        private set

    @JvmOverloads
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        load(styleUri) { style -> onStyleLoaded?.onStyleLoaded(style) }
    }

    @JvmOverloads
    fun loadStyle(styleExtension: StyleContract.StyleExtension, onStyleLoaded: Style.OnStyleLoaded? = null) {
        load(styleExtension.style) { style -> onStyleLoaded?.onStyleLoaded(style) }
    }

    /** The loaded style, null before the first load completes and while a new one loads. */
    fun getStyle(): Style? = loadedStyle

    /** Calls back at once when a style is loaded, else when the pending load completes. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val style = loadedStyle
        if (style != null) onStyleLoaded.onStyleLoaded(style) else styleWaiters += onStyleLoaded
    }

    private fun load(styleUri: String, then: (Style) -> Unit) {
        val ticket = ++loadTicket
        requestedStyleUri = styleUri
        loadedStyle = null
        mainHandler.post {
            if (ticket != loadTicket) return@post
            val style = Style(styleUri)
            loadedStyle = style
            then(style)
            if (ticket != loadTicket) return@post // the callback began another load: the waiters wait for that one
            val waiting = styleWaiters.toList()
            styleWaiters.clear()
            waiting.forEach { it.onStyleLoaded(style) }
        }
    }

    internal fun destroy() {
        loadTicket++
        styleWaiters.clear()
    }

    fun setCamera(cameraOptions: CameraOptions) {
        val now = cameraState
        cameraState = CameraState(
            cameraOptions.center ?: now.center,
            cameraOptions.padding ?: now.padding,
            cameraOptions.zoom ?: now.zoom,
            cameraOptions.bearing ?: now.bearing,
            cameraOptions.pitch ?: now.pitch,
        )
    }

    /** Web Mercator with 512-pixel tiles, relative to the camera centre at the middle of the view (no bearing or pitch). */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val scale = 512.0 * 2.0.pow(cameraState.zoom)
        fun x(p: Point) = (p.longitude() + 180.0) / 360.0 * scale
        fun y(p: Point): Double {
            val s = sin(p.latitude() * PI / 180.0).coerceIn(-0.9999, 0.9999)
            return (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * scale
        }
        val center = cameraState.center
        return ScreenCoordinate(mapView.width / 2.0 + x(coordinate) - x(center), mapView.height / 2.0 + y(coordinate) - y(center))
    }

    companion object {
        /** Applies a style extension to the style it loaded: here, its transition (a Java bridge of the app calls this). */
        @JvmStatic
        fun c(styleExtension: StyleContract.StyleExtension, transitionOptions: TransitionOptions?, style: Style) {
            if (transitionOptions != null) style.styleTransition = transitionOptions
        }
    }
}

/**
 * A loaded style: its URI and what the screen added to it at run time. A new load gives a new, empty Style.
 * Read back with [sources], [layers] (bottom to top) and [images].
 */
class Style internal constructor(val styleURI: String) {
    private val sourceMap = LinkedHashMap<String, Source>()
    private val layerList = mutableListOf<Layer>()
    private val imageMap = LinkedHashMap<String, Bitmap>()

    val sources: Map<String, Source> get() = LinkedHashMap(sourceMap)
    val layers: List<Layer> get() = layerList.toList()
    val images: Map<String, Bitmap> get() = LinkedHashMap(imageMap)

    var styleTransition: TransitionOptions? = null

    fun styleSourceExists(sourceId: String): Boolean = sourceId in sourceMap

    fun styleLayerExists(layerId: String): Boolean = layerList.any { it.layerId == layerId }

    fun removeStyleLayer(layerId: String): Boolean = layerList.removeAll { it.layerId == layerId }

    /** Refused (false) while a layer still reads the source, as the SDK refuses it. */
    fun removeStyleSource(sourceId: String): Boolean {
        if (layerList.any { it.sourceId == sourceId }) return false
        return sourceMap.remove(sourceId) != null
    }

    fun addImage(imageId: String, bitmap: Bitmap) {
        imageMap[imageId] = bitmap
    }

    internal fun attachSource(source: Source) {
        check(source.sourceId !in sourceMap) { "Source ${source.sourceId} already exists" }
        sourceMap[source.sourceId] = source
    }

    /** Adds on top, or just below the layer [below] when it exists. */
    internal fun attachLayer(layer: Layer, below: String? = null) {
        check(!styleLayerExists(layer.layerId)) { "Layer ${layer.layerId} already exists" }
        val index = layerList.indexOfFirst { it.layerId == below }
        if (index >= 0) layerList.add(index, layer) else layerList.add(layer)
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

/** A style transition (duration and delay are not used without a renderer); Serializable as the SDK's value types are. */
class TransitionOptions : java.io.Serializable
