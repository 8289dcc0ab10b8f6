// Stand-in for the Mapbox Maps SDK's MapboxRenderer: there is no renderer here, so no snapshot is ever made.
package com.mapbox.maps.renderer

import com.mapbox.maps.MapView

abstract class MapboxRenderer {
    companion object {
        /** Hands a snapshot to the listener (a Java bridge of the app calls this): without a renderer the snapshot is null. */
        @JvmStatic
        fun a(listener: MapView.OnSnapshotReady, renderer: MapboxRenderer, flag: Boolean) {
            listener.onSnapshotReady(null)
        }
    }
}
