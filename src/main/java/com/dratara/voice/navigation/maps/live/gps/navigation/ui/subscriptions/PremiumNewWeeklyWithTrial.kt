package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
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
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper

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
    val context = LocalContext.current
    // Hosted directly in an Activity, as the other paywall screens are.
    val activity = context as Activity
    val selectedSubscriptionIndex = subscriptionViewModel.selectedSubscriptionIndex
    val planPrices by subscriptionViewModel.planPrices
    val weeklyTrialAvailable by subscriptionViewModel.isWeeklyTrialAvailable
    val purchaseCompleted by subscriptionViewModel.purchaseCompleted

    // Any return from the store page re-checks the subscription.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onLauncherResult(subscriptionViewModel, it)
    }

    val navigateToMain by subscriptionViewModel.navigateToMain
    LaunchedEffect(navigateToMain) {
        if (navigateToMain) {
            subscriptionViewModel.resetNavigationFlag()
            navigateToNextAfterBilling()
        }
    }

    LaunchedEffect(purchaseCompleted) {
        if (purchaseCompleted) {
            Constants.isSubscribed = true
            FirebaseEventHelper.logEvent(context, Constants.previousPurchaseType + "_Purchased")
            Toast.makeText(context, context.getString(R.string.purchase_successful), Toast.LENGTH_SHORT).show()
            navigateToNextAfterBilling()
        }
    }

    BackHandler {
        runBackClick(handleBackClick)
    }

    // Index 4 is the weekly trial plan in SubscriptionViewModel.makePurchase.
    LaunchedEffect(Unit) {
        subscriptionViewModel.updateSelectedSubscription(4)
        subscriptionViewModel.initializeBilling(
            activity,
            { Constants.isSubscribed = true },
            { _ ->
                Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
        )
    }

    val weeklyPrice = planPrices[Constants.Weekly_Plan_Trail] ?: "$4.99"

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(270.dp)
                ) {
                    Image(
                        painter = painterResource(id = index),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(Color.Transparent, Color.White),
                                    startY = 200f
                                )
                            )
                    )
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.close),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 40.dp, end = 20.dp)
                            .size(32.dp)
                            .background(Color.Black.copy(alpha = 0.3f), CircleShape)
                            .padding(6.dp)
                            .clickable { runCloseClick(handleBackClick) },
                        tint = Color.White
                    )
                }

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

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    NewWeeklyFeatureItem(stringResource(R.string.route_re_routing))
                    NewWeeklyFeatureItem(stringResource(R.string.live_traffic_updates))
                    NewWeeklyFeatureItem(stringResource(R.string.offline_maps))
                    NewWeeklyFeatureItem(stringResource(R.string.speed_camera_alerts))
                    NewWeeklyFeatureItem(stringResource(R.string.lane_guidance))
                    NewWeeklyFeatureItem(stringResource(R.string.completely_ads_free))
                }
                Spacer(modifier = Modifier.height(20.dp))
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                ) {
                    PlanCardDesign(
                        title = "Weekly Plan",
                        // The same wording as WeeklyWithTrialScreenContent: a trial offer while
                        // billing reports one, otherwise the plain weekly price.
                        subtitle = if (weeklyTrialAvailable) {
                            stringResource(R.string.free_trial_for_3_days_then_week, weeklyPrice)
                        } else {
                            stringResource(R.string.your_offer_is_expired_now_week, weeklyPrice)
                        },
                        price = weeklyPrice,
                        period = "/week",
                        badge = null,
                        selected = selectedSubscriptionIndex.value == 4,
                        onClick = {
                            selectSubscriptionOption(subscriptionViewModel)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Button(
                    onClick = {
                        makePurchase(subscriptionViewModel, activity)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(56.dp)
                        .shadow(
                            elevation = 8.dp,
                            shape = RoundedCornerShape(20),
                            clip = false,
                            ambientColor = Color(0xFF2196F3),
                            spotColor = Color(0xFF2196F3)
                        ),
                    shape = RoundedCornerShape(15.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF226DF6)
                    )
                ) {
                    Text(
                        text = stringResource(
                            if (weeklyTrialAvailable) R.string.go_with_trial else R.string.continue_
                        ),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.auto_renewable_cancel_anytime),
                        color = Color.Gray,
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(vertical = 5.dp)
                            .clickable {
                                openSubscriptionManagement(launcher, context)
                            },
                        textAlign = TextAlign.Center,
                        textDecoration = TextDecoration.Underline,
                        fontSize = 12.sp,
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.privacy_policyy),
                            color = Color(0xFF226DF6),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            textDecoration = TextDecoration.Underline,
                            modifier = Modifier.clickable {
                                openPrivacyPolicy(context)
                            },
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        Text(
                            text = stringResource(R.string.google_terms_of_service),
                            color = Color(0xFF226DF6),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.End,
                            modifier = Modifier.clickable {
                                openGoogleTerms(context)
                            },
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}

/**
 * One feature line: the feature tick and its text, as in NewPremiumScreen's list.
 */
@Composable
private fun NewWeeklyFeatureItem(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.features_new),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            color = Color.Black,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp
        )
    }
}

fun onLauncherResult(viewModel: SubscriptionViewModel, result: ActivityResult) {
    viewModel.checkSubscription()
}

fun runBackClick(onBackClick: () -> Unit) {
    onBackClick()
}

fun runCloseClick(onBackClick: () -> Unit) {
    onBackClick()
}

fun selectSubscriptionOption(viewModel: SubscriptionViewModel) {
    viewModel.updateSelectedSubscription(4)
}

/** The check and store page of NewPremiumScreen's launchSubscriptionManagement. */
fun openSubscriptionManagement(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) = launchSubscriptionManagement(launcher, context)
