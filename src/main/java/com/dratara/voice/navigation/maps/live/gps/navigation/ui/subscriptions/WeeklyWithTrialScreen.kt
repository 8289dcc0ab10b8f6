/*
 * Renders a paywall for a weekly plan with a trial: a scrollable list comparing free and premium
 * features over a full-screen background image, with a purchase panel pinned at the bottom. The
 * screen reads the SubscriptionViewModel's state and reacts to it through three LaunchedEffect
 * blocks. One runs a one-time setup, one follows a navigation flag and one follows purchase
 * completion. An activity-result launcher is handed to WeeklyWithTrialScreenContent, and every
 * result it returns goes to onWeeklyTrialResult, which asks the view model to re-check the
 * subscription. That check can then flip purchaseCompleted or navigateToMain and close the loop
 * back into the effects.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper

/**
 * Both the system back button and the close icon call onBackClick. Only the view model's flags
 * lead to navigateToNextAfterBilling.
 */
@Composable
fun WeeklyWithTrialScreen(
    modifier: Modifier = Modifier,
    viewModel: SubscriptionViewModel,
    onBackClick: () -> Unit,
    navigateToNextAfterBilling: () -> Unit
) {

    val context = LocalContext.current
    // The composable must be hosted in an Activity context, otherwise this cast throws
    // ClassCastException. The activity is passed to the setup effect and to the bottom content.
    val activity = context as Activity
    val planPrices by viewModel.planPrices
    val planBillingPeriods by viewModel.planBillingPeriods
    val weeklyTrialAvailable by viewModel.isWeeklyTrialAvailable
    val purchaseCompleted by viewModel.purchaseCompleted
    // The launcher is remembered across recompositions. Any activity started through it reports
    // back to onWeeklyTrialResult, whatever its result code.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onWeeklyTrialResult(viewModel, it) }
    val navigateToMain by viewModel.navigateToMain
    // Keyed on the flag's value, this effect restarts each time the flag changes and acts only
    // when it is true. resetNavigationFlag is called before navigating.
    LaunchedEffect(navigateToMain) {
        if (navigateToMain) {
            viewModel.resetNavigationFlag()
            navigateToNextAfterBilling()
        }
    }
    // The Unit key makes this run once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        runWeeklyWithTrialEffect(viewModel, activity, context)
    }

    // Restarts whenever purchaseCompleted changes. On true it sets the global
    // Constants.isSubscribed, logs an analytics event named from Constants.previousPurchaseType
    // plus the suffix "_Purchased", shows a toast and then navigates on.
    LaunchedEffect(purchaseCompleted) {
        if (purchaseCompleted) {
            Constants.isSubscribed = true
            FirebaseEventHelper.logEvent(context, Constants.previousPurchaseType + "_Purchased")
            Toast.makeText(context, context.getString(R.string.purchase_successful), Toast.LENGTH_SHORT).show()
            navigateToNextAfterBilling()
        }
    }
    BackHandler {
        onBackClick()
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the artwork to the whole box, ignoring its aspect ratio, so it sits
        // behind both the scrolling area and the bottom panel.
        Image(
            painter = painterResource(id = R.drawable.trial_premium_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The outer column holds two children: the weighted scroll area and the purchase panel.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // weight(1f) gives this scroll area only the height left after the bottom panel is
            // measured. The feature list scrolls while the purchase panel stays fixed at the
            // bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.close),
                        tint = Color.White,
                        modifier = Modifier
                            .size(25.dp)
                            .background(Color(0xFF9DA2AE), CircleShape)
                            .padding(4.dp)
                            .clickable(onClick = {
                                onBackClick()
                            })
                    )
                }

                // A fixed 200dp gap above the heading, through which the background image shows.
                Spacer(Modifier.height(200.dp))
                Text(
                    text = stringResource(R.string.upgrade_to_pro_navigation),
                    color = Color.Black,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 34.sp,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth()
                )



                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.padding(bottom = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Header row for the comparison table. The label takes weight(1f), which
                        // pushes the Free and Premium captions to the right edge, each in a fixed
                        // 70dp slot.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.features_label),
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.weight(1f)
                            )

                            Spacer(modifier = Modifier.width(12.dp))

                            // ✅ "Free" with rounded corners
                            Box(
                                modifier = Modifier
                                    .width(70.dp) // ✅ Keep same width as Premium

                                    .clip(RoundedCornerShape(8.dp))

                                    .padding(vertical = 6.dp),
                                contentAlignment = Alignment.Center // ✅ Center text inside
                            ) {
                                Text(
                                    text = stringResource(R.string.free_label),
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                            Spacer(modifier = Modifier.width(12.dp))
                            Text(
                                text = stringResource(R.string.premium),
                                color = Color(0xFF4A3494),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center, // ✅ Proper text alignment
                                modifier = Modifier
                                    .width(70.dp) // ✅ Same width for both
                            )

                        }
                        // The third argument chooses the Free column mark: true shows a tick and
                        // false shows a cross. Here the first two features are free, and the rest
                        // are marked premium-only.
                        FeatureRow(stringResource(R.string.route_re_routing), painterResource(R.drawable.turn_by_turn_map), true)
                        // Dividers go between the first five features only. There is none between
                        // lane guidance and the ads-free row.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 40.dp, end = 20.dp),
                            color = Color(0xFFADACAC)
                        )
                        FeatureRow(stringResource(R.string.live_traffic_updates), painterResource(R.drawable.live_traffic_update), true)
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 40.dp, end = 20.dp),
                            color = Color(0xFFADACAC)
                        )
                        FeatureRow(stringResource(R.string.offline_maps), painterResource(R.drawable.offline_map), false)
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 40.dp, end = 20.dp),
                            color = Color(0xFFADACAC)
                        )
                        FeatureRow(stringResource(R.string.speed_camera_alerts), painterResource(R.drawable.speed_camer_alert), false)
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 40.dp, end = 20.dp),
                            color = Color(0xFFADACAC)
                        )
                        FeatureRow(stringResource(R.string.lane_guidance), painterResource(R.drawable.lane_guidence), false)
                        FeatureRow(stringResource(R.string.completely_ads_free), painterResource(R.drawable.ic_ad_free), false)

                    }
                }
                Spacer(Modifier.height(4.dp))

            }
            // This panel is the non-weighted child of the outer column, so it keeps its own
            // measured height at the bottom of the screen.
            Box(
                contentAlignment = Alignment.TopStart
            ) {

                // Zero corner radii and zero elevation make this a flat white rectangle that hides
                // the background image behind the purchase content.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp),
                    color = Color.White,
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp,
                    border = null

                ) {

                     // The view model's holders are passed themselves, not the values unwrapped
                     // above. The content receives the launcher, context, view model and activity,
                     // so purchases started there report back to onWeeklyTrialResult.
                     WeeklyWithTrialScreenContent(viewModel.planPrices,viewModel.isWeeklyTrialAvailable,viewModel.planBillingPeriods,launcher,context,viewModel,activity
                )

                }
            }
        }
    }
}

/**
 * The result's code and data are not read. Every return from the launched activity, including a
 * cancel, triggers checkSubscription, and the view model's resulting state decides whether the
 * purchase or navigation effects fire.
 */
fun onWeeklyTrialResult(viewModel: SubscriptionViewModel, result: ActivityResult) {
    Log.d("PremiumScreen", "PremiumScreen: launcher")
    viewModel.checkSubscription()
}

/**
 * Draws one comparison row. The free column shows a tick or a cross depending on freeTick, and the
 * premium column always shows a tick.
 */
@Composable
fun FeatureRow(name: String, featureIcon: Painter, freeTick: Boolean) {
    // The fixed 40dp height bounds the fillMaxHeight boxes below, so each mark is centred
    // vertically within 40dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RoundedCornerShape(10) is a percentage, so the corner radius is 10% of the 24dp icon,
        // with 4dp padding inside the blue tile.
        Image(
            painter = featureIcon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .background(Color(0xFF226DF6), shape = RoundedCornerShape(10))
                .padding(4.dp)
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) lets the name take all width left after the icon, the 10dp spacer and the two
        // 55dp columns. Long names wrap within that width with a tight 12sp line height.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = Color(0xFF333333),
            fontSize = 11.sp,
            lineHeight = 12.sp
        )
        Box(
            modifier = Modifier
                .width(55.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The cross is drawn at 12dp and the tick at 14dp, each with its own tint, both
            // centred in the 55dp free column.
            Icon(
                painter = painterResource(if (freeTick) R.drawable.ic_tick else R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier.size(if (freeTick) 14.dp else 12.dp),
                tint = if (freeTick) Color(0xFF407D59) else Color(0xFFFF5530)
            )
        }
        // The premium column has no condition and always shows the same green tick at 14dp.
        Box(
            modifier = Modifier
                .width(55.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color(0xFF407D59)
            )
        }
    }
}
