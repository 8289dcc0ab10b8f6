/*
 * Stores the address in Constants as given, null included, then on the UI thread logs it and asks
 * the adapter to rebind item 0.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.util.Log
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

class AddressTextJob(private val address: String?, private val activity: MainActivity) {

    fun run() {
        Constants.addressText = address
        activity.runOnUiThread{
            AddressTextJob.refreshAddressItem(activity)
        }
    }

    companion object {
        @JvmStatic fun refreshAddressItem(activity: MainActivity) {
            // Reads Constants when this runs, so a later job may already have overwritten this
            // job's address.
            Log.e(activity.TAG, "locationComponents: addressText:" + Constants.addressText)
            activity.viewPagerAdapter.notifyItemChanged(0)
        }
    }
}
