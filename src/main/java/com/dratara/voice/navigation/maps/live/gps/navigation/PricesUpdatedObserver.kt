/*
 * Refreshes the main pager when the subscription view model reports updated prices; observe stays
 * suspended in collect until the flow completes or its coroutine is cancelled.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.util.Log

class PricesUpdatedObserver(private val activity: MainActivity) {
    suspend fun observe() {
        activity.subscriptionViewModel.pricesUpdated.collect {
            Log.d(activity.TAG, "PricesUpdated: refreshing adapter")
            // The emitted value is ignored; every page is rebound.
            activity.viewPagerAdapter.notifyDataSetChanged()
        }
    }
}
