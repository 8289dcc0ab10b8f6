/*
 * Holds one app-wide click lock, released on the main thread after a delay.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.utils

import android.os.Handler
import android.os.Looper

object GlobalClickLock {
    var isLocked = false

    private val handler = Handler(Looper.getMainLooper())

    fun lock(duration: Long = 800L) {
        isLocked = true
        handler.postDelayed({ isLocked = false }, duration)
    }
}
