// Stand-in for the Mapbox Maps SDK's LocationComponentSettings: the puck settings the screens set.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck2D

class LocationComponentSettings {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false
    /** Null for the SDK's default puck. */
    var locationPuck: LocationPuck2D? = null
}
