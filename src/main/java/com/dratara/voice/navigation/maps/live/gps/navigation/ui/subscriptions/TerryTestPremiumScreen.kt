/*
 * Shows the test weekly trial paywall: a stretched background, a scrolling feature table, and a
 * fixed bottom panel with the offer text, cancel link, purchase button and legal links. It reuses
 * PurchaseCompletedEffect and NavigateToMainEffect from PremiumWeekly1, but both end in
 * navigateToNextAfterBilling instead of starting an activity. The subscription page opens through
 * an activity-result launcher, so any return from it makes the view model re-check the
 * subscription. Trial availability and the trial price from the view model choose the offer line
 * and the button label.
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

/**
 * The test variant of the weekly trial paywall (Terry_test flag): the feature table of
 * WeeklyWithTrialScreen with the weekly trial plan below it. A purchase goes on through
 * navigateToNextAfterBilling.
 */
@Composable
fun TerryTestPremiumScreen(
    modifier: Modifier = Modifier,
    subscriptionViewModel: SubscriptionViewModel,
    onBack: () -> Unit,
    navigateToNextAfterBilling: () -> Unit
) {
    // One context serves as the Activity for billing and as the Context for the launcher helper
    // and legal links.
    val context = LocalContext.current
    // Hosted directly in an Activity, as the other paywall screens are.
    val activity = context as Activity
    val planPrices by subscriptionViewModel.planPrices
    // Drives both the offer line and the button label, so the two always describe the same offer.
    val weeklyTrialAvailable by subscriptionViewModel.isWeeklyTrialAvailable
    val purchaseCompleted by subscriptionViewModel.purchaseCompleted

    // Any return from the store page re-checks the subscription.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code is not read, so a cancelled or dismissed store page still triggers the
        // check.
        onSubscriptionResult(subscriptionViewModel, it)
    }

    // A navigation request from the view model also goes to the caller, just as a completed
    // purchase does.
    NavigateToMainEffect(subscriptionViewModel, navigateToNextAfterBilling)

    // Index 4 is the weekly trial plan in SubscriptionViewModel.makePurchase.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once per entry into composition and is not restarted by
        // recomposition.
        runWeeklyWithTrialEffect(subscriptionViewModel, activity, context, selection = 4)
    }

    // Here success goes straight to the caller's callback instead of through
    // triggerNavigateToMain.
    PurchaseCompletedEffect(purchaseCompleted, context, navigateToNextAfterBilling)

    // Enabled by default, so system back is always taken here and passed through runBackClick.
    BackHandler {
        runBackClick(onBack)
    }

    // The price is keyed by the trial product id. Before the prices load, the offer shows the
    // fixed fallback.
    val weeklyPrice = planPrices[Constants.Weekly_Plan_Trail] ?: "$4.99"

    // Unlike HeaderPaywall, the caller's modifier applies to the outer Box, which also paints the
    // white base.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the background to the screen's exact size, so its aspect ratio
        // follows the device.
        Image(
            painter = painterResource(id = R.drawable.trial_premium_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) bounds this column to the space above the bottom panel, which lets it
            // scroll while the panel stays fixed.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The close icon calls onBack directly, while system back goes through
                    // runBackClick.
                    IconButton(
                        onClick = { onHeaderBackClick(onBack) },
                        content = premiumCloseIconContent
                    )
                }

                // Leaves the top of the background image clear above the title.
                Spacer(Modifier.height(180.dp))
                Text(
                    text = stringResource(R.string.upgrade_to_pro_navigation),
                    color = Color.Black,
                    fontSize = 24.sp,
                    lineHeight = 34.sp,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                )

                Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)) {
                    FeatureRow(stringResource(R.string.route_re_routing), painterResource(R.drawable.turn_by_turn_map), true)
                    FeatureRow(stringResource(R.string.live_traffic_updates), painterResource(R.drawable.live_traffic_update), true)
                    FeatureRow(stringResource(R.string.offline_maps), painterResource(R.drawable.offline_map), false)
                    FeatureRow(stringResource(R.string.speed_camera_alerts), painterResource(R.drawable.speed_camer_alert), false)
                    FeatureRow(stringResource(R.string.lane_guidance), painterResource(R.drawable.lane_guidence), false)
                    FeatureRow(stringResource(R.string.completely_ads_free), painterResource(R.drawable.ic_ad_free), false)
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 24.dp)
                    .padding(top = 10.dp, bottom = 14.dp)
            ) {
                Text(
                    text = weeklyTrialOffer(weeklyTrialAvailable, weeklyPrice),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // Opens through the launcher, so returning from the store page runs
                // onSubscriptionResult.
                AutoRenewableCancelLink {
                    openManageSubscriptions(launcher, context)
                }

                Button(
                    onClick = {
                        makePurchase(subscriptionViewModel, activity)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF226DF6))
                ) {
                    // The label follows trial availability, so it changes once the view model
                    // reports the offer.
                    TrialButtonText(weeklyTrialAvailable)
                }

                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    GreyLegalLink(stringResource(R.string.google_terms_of_service)) {
                        openGoogleTerms(context)
                    }
                    // A thin 24dp-high rule between the two links; SpaceBetween pushes the links
                    // to the row's edges.
                    Divider(
                        modifier = Modifier
                            .height(24.dp)
                            .width(1.dp),
                        color = Color.Gray
                    )
                    GreyLegalLink(stringResource(R.string.privacy_policyy)) {
                        openPrivacyPolicy(context)
                    }
                }
            }
        }
    }
}

/** One of the grey single-line links under the button, as in WeeklyWithTrialScreenContent. */
@Composable
private fun GreyLegalLink(text: String, onClick: () -> Unit) {
    // softWrap off, one line and an ellipsis keep each link on a single line next to the divider.
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick),
        color = Color.Gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}

/**
 * Every return from the store page triggers a subscription re-check, whatever the result code.
 */
fun onSubscriptionResult(viewModel: SubscriptionViewModel, result: ActivityResult) {
    viewModel.checkSubscription()
}

/**
 * Close icon path: the caller's handler is called directly.
 */
fun onHeaderBackClick(onBack: () -> Unit) {
    onBack()
}

/** The check and store page of NewPremiumScreen's launchSubscriptionManagement. */
fun openManageSubscriptions(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) = launchSubscriptionManagement(launcher, context)
