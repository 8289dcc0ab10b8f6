/*
 * Builds the map-selection view model: each create call makes a default-locale Geocoder, wraps it
 * with the context in a MapRepo, and hands that to MapVModel.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap

import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Locale

class MapViewFactory(
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val geocoder = Geocoder(context, Locale.getDefault())
        val mapRepository = MapRepo(context, geocoder)

        // The cast is unchecked because modelClass is never consulted; this factory only ever
        // produces MapVModel.
        @Suppress("UNCHECKED_CAST")
        return MapVModel(mapRepository) as T
    }
}
