/*
 * Reacts to purchase and cancellation events from the subscription view model by setting the
 * shared Constants.subscribed flag, showing a toast and recreating the activity. observe stays
 * suspended in collect, handling events one after another, until the flow completes or its
 * coroutine is cancelled.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.util.Log
import android.widget.Toast
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

class SubscriptionEventsObserver(private val activity: MainActivity) {
    suspend fun observe() {
        activity.subscriptionViewModel.subscriptionEvents.collect { event ->
            when (event) {
                is SubscriptionViewModel.SubscriptionEvent.Purchased -> {
                    Log.d(activity.TAG, "SubscriptionEvent: Purchased")
                    // The flag is set before recreate(), so anything reading it while the activity
                    // is rebuilt gets the new value.
                    Constants.subscribed = true
                    Toast.makeText(activity, "Premium Activated", Toast.LENGTH_SHORT).show()
                    activity.recreate()
                }

                is SubscriptionViewModel.SubscriptionEvent.Cancelled -> {
                    Log.d(activity.TAG, "SubscriptionEvent: Cancelled")
                    // Same order as the purchase branch: flag first, then toast, then recreate().
                    Constants.subscribed = false
                    Toast.makeText(activity, "Subscription Cancelled", Toast.LENGTH_SHORT).show()
                    activity.recreate()
                }
            }
        }
    }
}
