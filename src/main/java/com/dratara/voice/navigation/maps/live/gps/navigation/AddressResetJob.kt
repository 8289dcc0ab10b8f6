/*
 * Stores the address in shared Constants, with "unknown" in place of null, then on the UI thread
 * asks the view pager adapter to rebind item 0.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

class AddressResetJob(private val address: String?, private val activity: MainActivity) {

    fun run() {
        Constants.addressText = address ?: "unknown"
        activity.runOnUiThread{
            AddressResetJob.notifyAddressChanged(activity)
        }
    }

    companion object {
        @JvmStatic fun notifyAddressChanged(activity: MainActivity) {
            activity.viewPagerAdapter.notifyItemChanged(0)
        }
    }
}
