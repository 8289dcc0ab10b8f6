/*
 * Starts a weekly purchase by storing the plan selection in the view model and then starting
 * billing with a success and a failure callback.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

suspend fun runWeeklyWithTrialEffect(
    viewModel: SubscriptionViewModel,
    activity: Activity,
    context: Context,
    // A paywall with one fixed plan names it; the weekly-trial screen leaves it to the flag.
    selection: Int = if (FirebaseUtils.weeklyUpfrontId) 5 else 4,
) {
    // Runs first, so the selection is already stored when initializeBilling is called.
    viewModel.updateSelectedSubscription(selection)

    viewModel.initializeBilling(
        activity,
        {
            // On success only the shared Constants flag is set; on failure the same short
            // localized error toast appears whatever the error value.
            Constants.subscribed = true
        },
        { error ->
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    )
}
