// Stand-in for the Maps SDK's map controller: what it is told is logged.
package com.mapbox.maps

import android.util.Log

class MapController {
    companion object {
        @JvmStatic fun c(controller: MapController, first: Int, second: Int) { Log.d("Mapbox", "MapController $first, $second") }
    }
}
