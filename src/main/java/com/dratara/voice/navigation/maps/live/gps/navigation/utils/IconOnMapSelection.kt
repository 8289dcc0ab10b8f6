/*
 * Shows a single destination pin on a Mapbox map. On construction it creates a point annotation
 * manager on the map view, registers a click listener on it and turns the desticon drawable into a
 * bitmap once. Each showResults call deletes every existing annotation, then adds one pin at the
 * given point and records its annotation id against that point. clearMarkers empties both the map
 * and that record.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager

class IconOnMapSelection(mapView: MapView, context: Context) {

    private val mapboxMap: MapboxMap = mapView.mapboxMap
    private val pointAnnotationManager = mapView.annotations.createPointAnnotationManager()
    /**
     * Maps annotation id to the point it marks; showResults clears it first, so it holds at most
     * one entry after each call.
     */
    private val annotations: MutableMap<Long, Point> = mutableMapOf()

    /**
     * Built once per instance; it is null if the drawable can't be loaded or converted, and then
     * showResults places no pin.
     */
    private val pinBitmap = bitmapFromDrawableRes(
        context,
        R.drawable.desticon
    )



    private fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int) =
        convertDrawableToBitmap(AppCompatResources.getDrawable(context, resourceId))

    private fun convertDrawableToBitmap(sourceDrawable: Drawable?): Bitmap? {
        if (sourceDrawable == null) {
            return null
        }
        // A BitmapDrawable already has a bitmap, so it is returned directly without any drawing.
        return if (sourceDrawable is BitmapDrawable) {
            sourceDrawable.bitmap

        } else {
            // copying drawable object to not manipulate on the same reference
            val constantState = sourceDrawable.constantState ?: return null
            val drawable = constantState.newDrawable().mutate()
            // The bitmap takes the drawable's intrinsic size, and bounds set to the full canvas
            // make the drawable fill it exactly; a 48x64 drawable gives a 48x64 ARGB bitmap.
            val bitmap: Bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Removes the pins from the map and forgets their ids together, so the two stay in step.
     */
    fun clearMarkers() {
        pointAnnotationManager.deleteAll()
        annotations.clear()
    }

    init {
        // The init block runs after the property initialisers above, so the manager it uses
        // already exists.
        pointAnnotationManager.addClickListener(IconSelectionClickListener())
    }

    companion object {
        @JvmStatic
        fun handleAnnotationClick(annotation: PointAnnotation): Boolean {
            Log.d("DestinationIconOnMap", "SearchOnMapActivity: Annotation clicked ${annotation.id} ")
            return false
        }
    }
    fun showResults(
        results:Point
    ) {
        // Clearing first means a new result replaces the previous pin instead of adding to it;
        // this also happens when pinBitmap is null, which leaves the map empty.
        clearMarkers()
        // The BOTTOM anchor puts the base of the icon on the point, and the icon is drawn at half
        // the bitmap's size.
        val singleAnnotationOptions = pinBitmap?.let {
            PointAnnotationOptions()
                .withPoint(results)
                .withIconImage(it)
                .withIconAnchor(IconAnchor.BOTTOM)
                .withIconSize(0.5)
        }
        val singleAnnotation: PointAnnotation? =
            singleAnnotationOptions?.let { pointAnnotationManager.create(it) }
        if (singleAnnotation != null) {
            // Only an annotation the manager actually created is recorded, keyed by the id the
            // manager assigned.
            annotations[singleAnnotation.id] = results
        }

    }
}
