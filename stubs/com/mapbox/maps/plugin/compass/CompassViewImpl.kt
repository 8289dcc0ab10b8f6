// Stand-in for the Mapbox Maps SDK's compass view (CompassViewImpl): no compass is drawn here.
package com.mapbox.maps.plugin.compass

import android.content.Context
import android.view.View
import android.widget.ImageView

class CompassViewImpl(context: Context) : ImageView(context) {
    companion object {
        /** The compass's click handler (a Java bridge of the app calls this): with no compass drawn, a tap does nothing. */
        @JvmStatic
        fun a(compassView: CompassViewImpl, view: View) {
        }
    }
}
