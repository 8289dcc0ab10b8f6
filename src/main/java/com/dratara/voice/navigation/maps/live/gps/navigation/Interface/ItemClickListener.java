/*
 * Single-method click callback taking an int position; implementers must override onCLick with
 * exactly this capitalisation.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.Interface;

public interface ItemClickListener {
    void onCLick(int currentPosition);
}
