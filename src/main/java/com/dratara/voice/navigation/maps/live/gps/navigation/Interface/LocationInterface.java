/*
 * Single-method callback that hands the implementer a platform Location whenever one is reported.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Interface;

import android.location.Location;

public interface LocationInterface {
    void onLocationChange(Location location);
}
