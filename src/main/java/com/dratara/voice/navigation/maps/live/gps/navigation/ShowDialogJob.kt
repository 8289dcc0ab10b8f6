/*
 * Like ShowDialogAgainJob, run only calls the activity's showsDialog.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

class ShowDialogJob(private val activity: MainActivity) {

    fun run() {
        activity.showsDialog()
    }
}
