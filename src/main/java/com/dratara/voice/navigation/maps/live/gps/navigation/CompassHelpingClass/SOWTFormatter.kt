package com.dratara.voice.navigation.maps.live.gps.navigation.CompassHelpingClass

import android.content.Context
import com.dratara.voice.navigation.maps.live.gps.navigation.R

/**
 * Writes an azimuth as degrees and the side of the world it points to, for example 123 as
 * "123° SE". Each of the eight sides covers 45 degrees centred on its direction.
 */
class SOWTFormatter(context: Context) {

    // In compass order, clockwise from north; the ids' own order is alphabetical.
    private val sides = intArrayOf(
        R.string.sotw_north,
        R.string.sotw_northeast,
        R.string.sotw_east,
        R.string.sotw_southeast,
        R.string.sotw_south,
        R.string.sotw_southwest,
        R.string.sotw_west,
        R.string.sotw_northwest
    ).map { context.getString(it) }

    fun format(azimuth: Float): String {
        val degrees = ((azimuth % 360f) + 360f) % 360f
        // Adding half a sector lets 337.5..360 wrap round to north.
        val side = sides[((degrees + 22.5f) / 45f).toInt() % 8]
        return "${degrees.toInt()}° $side"
    }
}
