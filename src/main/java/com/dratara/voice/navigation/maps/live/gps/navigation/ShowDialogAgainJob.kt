/*
 * Wraps one call to the activity's showsDialog, deferred until run.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

class ShowDialogAgainJob(private val activity: MainActivity) {

    fun run() {
        activity.showsDialog()
    }
}
