/*
 * Holds the views the map screen registers, as Compose state, and acts on them. setAnchorView and
 * setMapView must run first, since showLayerPopupMenu does nothing until both are set; the menu
 * then pops up at the anchor and reloads the map's style. onBackClick opens MainActivity.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.mapbox.maps.MapView

class MapViewModel : ViewModel() {

    /**
     * mutableStateOf lets composables that read these values recompose when a view is registered.
     */
    val anchorView = mutableStateOf<ImageView?>(null)
    val mapView = mutableStateOf<MapView?>(null)

    /**
     * Starts MainActivity with a plain intent and no flags; this activity is not finished here.
     */
    fun onBackClick(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        context.startActivity(intent)
    }

    fun setAnchorView(view: ImageView) {
        anchorView.value = view
    }

    fun setMapView(view: MapView) {
        mapView.value = view
    }

    fun showLayerPopupMenu(context: Context) {
        // Returns silently if either view has not been registered yet.
        val anchor = anchorView.value ?: return
        val map = mapView.value ?: return
        val popupMenu = PopupMenu(context, anchor)
        popupMenu.menuInflater.inflate(R.menu.layers_menu_items, popupMenu.menu)

        // Each menu entry switches the map to the matching Mapbox style
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.mapbox_street -> map.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v11")
                R.id.traffic_day -> map.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/traffic-day-v2")
                R.id.TRAFFIC_NIGHT -> map.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/traffic-night-v2")
                R.id.SATELLITE -> map.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/satellite-v9")
                R.id.SATELLITE_STREETS -> map.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/satellite-streets-v11")
                R.id.DARK -> map.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/dark-v10")
                R.id.LIGHT -> map.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/light-v10")
            }
            // Returning true marks every click as handled, including ids not listed above.
            true
        }
        popupMenu.show()
    }
}
