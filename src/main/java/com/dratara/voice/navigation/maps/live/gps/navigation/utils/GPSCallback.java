/*
 * Receives each new Location that a GPS source reports.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils;

import android.location.Location;

public abstract interface GPSCallback {
    
    public abstract void onGPSUpdate(Location location);
}
