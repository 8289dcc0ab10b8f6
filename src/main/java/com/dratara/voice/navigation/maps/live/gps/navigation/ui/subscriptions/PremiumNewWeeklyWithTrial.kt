/*
 * Shows the weekly free-trial paywall and drives its purchase through SubscriptionViewModel. On
 * first composition it starts the weekly-with-trial flow for plan 4. Reading planPrices,
 * isWeeklyTrialAvailable and purchaseCompleted as state recomposes the card and the button
 * whenever billing updates them. Two effects are given navigateToNextAfterBilling. System back and
 * the close icon both call handleBackClick. The cancel link opens subscription management through
 * a result launcher, and every result re-checks the subscription.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

/**
 * Weekly plan with a free trial (the trail flags 1 to 3), over the header picked by the caller.
 * index is the header drawable. A purchase goes on through navigateToNextAfterBilling, as in
 * WeeklyWithTrialScreen.
 */
@Composable
fun PremiumNewWeeklyWithTrial(
    modifier: Modifier = Modifier,
    subscriptionViewModel: SubscriptionViewModel,
    index: Int,
    handleBackClick: () -> Unit,
    navigateToNextAfterBilling: () -> Unit
) {
    // The same context is cast to an Activity below. Hosting the screen anywhere else throws a
    // ClassCastException on the first composition.
    val context = LocalContext.current
    // Hosted directly in an Activity, as the other paywall screens are.
    val activity = context as Activity
    // The state holder is kept here, and its value is read only inside the plan card. A change of
    // selection therefore recomposes only the card's selected flag.
    val selectedSubscriptionIndex = subscriptionViewModel.selectedSubscriptionIndex
    // The by delegate subscribes this composable to the price map, so new prices recompose the
    // card and the fallback below.
    val planPrices by subscriptionViewModel.planPrices
    val weeklyTrialAvailable by subscriptionViewModel.isWeeklyTrialAvailable
    // The current flag goes to PurchaseCompletedEffect on each recomposition, so the effect
    // receives every change of the flag.
    val purchaseCompleted by subscriptionViewModel.purchaseCompleted

    // Any return from the store page re-checks the subscription.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onLauncherResult(subscriptionViewModel, it)
    }

    // Both effects receive navigateToNextAfterBilling; the second also gets the completion flag
    // and the context.
    NavigateToMainEffect(subscriptionViewModel, navigateToNextAfterBilling)
    PurchaseCompletedEffect(purchaseCompleted, context, navigateToNextAfterBilling)

    // While this screen is composed, BackHandler takes the system back press, so back only runs
    // handleBackClick.
    BackHandler {
        runBackClick(handleBackClick)
    }

    // Index 4 is the weekly trial plan in SubscriptionViewModel.makePurchase.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when the screen enters composition and does not run again
        // on recomposition.
        runWeeklyWithTrialEffect(subscriptionViewModel, activity, context, selection = 4)
    }

    // The fallback price is shown whenever planPrices has no entry for
    // Constants.Weekly_Plan_Trail.
    val weeklyPrice = planPrices[Constants.Weekly_Plan_Trail] ?: "$4.99"

    // index is passed as headerRes, so it must be a drawable resource id.
    HeaderPaywall(
        modifier = modifier,
        headerRes = index,
        onClose = { runCloseClick(handleBackClick) },
        title = {
            Text(
                text = stringResource(R.string.upgrade_to_pro_navigation),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .offset(y = (-20).dp)
                    .padding(horizontal = 24.dp)
            )
        },
        features = listOf(
            stringResource(R.string.route_re_routing),
            stringResource(R.string.live_traffic_updates),
            stringResource(R.string.offline_maps),
            stringResource(R.string.speed_camera_alerts),
            stringResource(R.string.lane_guidance),
            stringResource(R.string.completely_ads_free)
        ),
        plan = {
            PlanCardDesign(
                title = "Weekly Plan",
                subtitle = weeklyTrialOffer(weeklyTrialAvailable, weeklyPrice),
                price = weeklyPrice,
                period = "/week",
                badge = null,
                selected = selectedSubscriptionIndex.value == 4,
                onClick = {
                    selectSubscriptionOption(subscriptionViewModel)
                }
            )
        },
        onPurchase = { makePurchase(subscriptionViewModel, activity) },
        buttonContent = { TrialButtonText(weeklyTrialAvailable) }
    ) {
        // The link sits below the paywall's other content and opens the store's subscription page
        // through the launcher.
        AutoRenewableCancelLink {
            openSubscriptionManagement(launcher, context)
        }
    }
}

/** The grey "auto-renewable, cancel anytime" line of the trial screens; it opens subscription management. */
@Composable
internal fun AutoRenewableCancelLink(onClick: () -> Unit) {
    // The clickable area spans the full width, not only the underlined text.
    Text(
        text = stringResource(R.string.auto_renewable_cancel_anytime),
        color = Color.Gray,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .clickable(onClick = onClick),
        textAlign = TextAlign.Center,
        textDecoration = TextDecoration.Underline,
        fontSize = 12.sp,
    )
}

/**
 * The offer line of the weekly trial plan, worded as in WeeklyWithTrialScreenContent: a trial offer
 * while billing reports one, otherwise the plain weekly price.
 */
@Composable
internal fun weeklyTrialOffer(trialAvailable: Boolean, weeklyPrice: String): String =
    if (trialAvailable) {
        // weeklyPrice fills the string's format argument. With the fallback price, the line reads
        // a three-day trial, then $4.99 a week.
        stringResource(R.string.free_trial_for_3_days_then_week, weeklyPrice)
    } else {
        stringResource(R.string.your_offer_is_expired_now_week, weeklyPrice)
    }

/** The purchase button's label on the trial screens: the trial while there is one, else continue. */
@Composable
internal fun TrialButtonText(trialAvailable: Boolean) {
    // The label switches as soon as isWeeklyTrialAvailable changes, because the caller reads that
    // value as state.
    Text(
        text = stringResource(
            if (trialAvailable) R.string.go_with_trial else R.string.continue_
        ),
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Called for every return from the launcher, whatever the result code.
 */
fun onLauncherResult(viewModel: SubscriptionViewModel, result: ActivityResult) {
    viewModel.checkSubscription()
}

/**
 * Back and close both end in the same callback, so they behave alike.
 */
fun runBackClick(onBackClick: () -> Unit) {
    onBackClick()
}

fun runCloseClick(onBackClick: () -> Unit) {
    onBackClick()
}

/**
 * 4 matches the plan index checked by the card's selected flag and by runWeeklyWithTrialEffect.
 */
fun selectSubscriptionOption(viewModel: SubscriptionViewModel) {
    viewModel.updateSelectedSubscription(4)
}

/** The check and store page of NewPremiumScreen's launchSubscriptionManagement. */
fun openSubscriptionManagement(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) = launchSubscriptionManagement(launcher, context)
