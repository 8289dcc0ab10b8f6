/*
 * Renders a subscription paywall in Jetpack Compose and runs the purchase flow through
 * SubscriptionViewModel. On first composition, the main composable preselects the monthly plan
 * (index 1) and starts billing. It then reacts to three view-model flags through LaunchedEffect
 * blocks: purchase completed, subscription cancelled and navigate-to-main. The completed and
 * cancelled paths both end by raising the navigate flag, and a single effect consumes that flag,
 * starts MainActivity and finishes the host activity. Plan cards, the purchase button and the
 * footer links call small top-level helpers that forward to the view model, AppUtils or an
 * activity-result launcher.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.draw.clip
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
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.AppUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper

/**
 * Full paywall screen. `modifier` is applied only to the inner full-size column, not to the white
 * root Box. `backgroundRes` is the drawable cropped into the header. `onBackClick` runs for both
 * the system back gesture and the close icon.
 */
@Composable
fun NewPremiumScreen(
    modifier: Modifier = Modifier,
    viewModel: SubscriptionViewModel,
    backgroundRes: Int,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    // Hard cast, so the screen must be hosted where LocalContext is an Activity; any other context
    // throws ClassCastException here, before anything is drawn.
    val activity = context as Activity
    // Keeps the state holder rather than its value, so only the `.value` reads inside the two plan
    // cards depend on the selection.
    val selectedSubscriptionIndex = viewModel.selectedSubscriptionIndex
    // Map from product ID to display price; a missing entry makes the matching card show its
    // built-in fallback price.
    val planPrices by viewModel.planPrices

    // Used only by the cancel-subscription link; whatever result code comes back, returning from
    // the launched page re-runs checkSubscription so the view model can pick up a cancellation.
    val activityResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.checkSubscription()
    }

    // Keyed on the flag's current value, so the block re-runs whenever the flag flips. Navigation
    // is requested before the flag is cleared; clearing it changes the key again, but that second
    // run sees false and does nothing.
    LaunchedEffect(viewModel.subscriptionCancelled.value) {
        if (viewModel.subscriptionCancelled.value) {
            viewModel.triggerNavigateToMain()
            viewModel.clearSubscriptionCancelFlag()
        }
    }

    val purchaseCompleted by viewModel.purchaseCompleted
    // Runs on each change of purchaseCompleted and acts only when it is true. It marks the global
    // Constants.isSubscribed, logs an event named from previousPurchaseType plus "_Purchased" (for
    // a type "x" the event is "x_Purchased"), shows a toast and requests navigation.
    LaunchedEffect(purchaseCompleted) {
        if (purchaseCompleted) {
            Constants.isSubscribed = true
            FirebaseEventHelper.logEvent(
                context,
                Constants.previousPurchaseType + "_Purchased"
            )
            Toast.makeText(
                context,
                context.getString(R.string.purchase_successful),
                Toast.LENGTH_SHORT
            ).show()
            viewModel.triggerNavigateToMain()
        }
    }

    // Takes over the system back press so the caller's onBackClick decides what leaving the
    // paywall means.
    BackHandler(enabled = true) {
        onBackClick()
    }

    // Keyed on Unit, so it runs once each time the screen enters composition. The monthly plan is
    // selected before billing starts; billing success sets the global subscribed flag, and any
    // billing error shows the generic error toast.
    LaunchedEffect(Unit) {
        viewModel.updateSelectedSubscription(1)
        viewModel.initializeBilling(
            activity,
            { Constants.isSubscribed = true },
            { error -> showErrorToast(context, error) }
        )
    }

    val navigateToMain by viewModel.navigateToMain
    // The flag is reset before MainActivity is started. Without the reset it would stay true in
    // the view model, and a later composition of this screen using the same view model would
    // navigate away at once.
    LaunchedEffect(navigateToMain) {
        if (navigateToMain) {
            viewModel.resetNavigationFlag()
            context.startActivity(Intent(context, MainActivity::class.java))
            (context as? Activity)?.finish()
        }
    }

    // White root. The column inside splits into a weighted scrolling area (header and feature
    // list) and a fixed bottom area, so the plan cards and button stay on screen however small the
    // window is.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
        ) {
            // Scrollable area
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed 270dp header that stacks three layers in order: the cropped image, a fade
                // overlay, and the close icon on top.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(270.dp)
                ) {
                    Image(
                        painter = painterResource(id = backgroundRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Gradient stops are in pixels, not dp. The fade starts 200px from the top
                    // and, with the default end, reaches white at the box's bottom. At density 3
                    // the box is 810px tall, so the fade covers 200..810px.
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
                    // Modifier order sets the geometry: 40dp/20dp inset from the corner, a 32dp
                    // translucent circle, then a 6dp inset that leaves a 20dp glyph. Because
                    // clickable comes after that inset, taps register on the inner 20dp area.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.close),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 40.dp, end = 20.dp)
                            .size(32.dp)
                            .background(Color.Black.copy(alpha = 0.3f), CircleShape)
                            .padding(6.dp)
                            .clickable { onBackClick() },
                        tint = Color.White
                    )
                }

                // The negative offset draws the title 20dp higher, over the faded bottom of the
                // header. Offset does not change layout size, so the space below the title stays
                // the same.
                Text(
                    text = stringResource(R.string.unlimited_access),
                    color = Color.Black,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.offset(y = (-20).dp)
                )

                // Also shifted up 16dp to overlap the title area; its gradient runs from 80% white
                // to solid white behind the feature rows.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-16).dp)
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color.White.copy(alpha = 0.8f),
                                    Color.White
                                ),
                                startY = 0f
                            )
                        )
                        .padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    // Each of the three feature strings becomes one row, with the shared feature
                    // icon drawn in its own colours (Color.Unspecified tint).
                    listOf(
                        stringResource(R.string.unlimited_access_to_all_content),
                        stringResource(R.string.ad_free_experience),
                        stringResource(R.string.priority_customer_support)
                    ).forEach {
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
                                text = it,
                                color = Color.Black,
                                fontWeight = FontWeight.Normal,
                                fontSize = 14.sp
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }

            // Bottom section outside the scroll area, so the plans, purchase button and legal
            // links are always visible.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Weekly plan is index 0. The card is highlighted when the view model's index
                    // equals 0, and the literal price is shown until billing supplies one under
                    // WEEKLY_SUB_ID.
                    PlanCardDesign(
                        title = "Weekly Plan",
                        subtitle = "Billed weekly",
                        price = planPrices[Constants.WEEKLY_SUB_ID] ?: "$4.99",
                        period = "/week",
                        badge = "Save 20%",
                        selected = selectedSubscriptionIndex.value == 0,
                        onClick = {
                            selectWeeklyPlan(viewModel)
                        }
                    )
                    // Monthly plan is index 1, the same index the first-launch effect preselects,
                    // so this card starts highlighted.
                    PlanCardDesign(
                        title = "Monthly Plan",
                        subtitle = "Billed monthly",
                        price = planPrices[Constants.MONTHLY_SUBS_ID] ?: "$12.99",
                        period = "/month",
                        badge = null,
                        selected = selectedSubscriptionIndex.value == 1,
                        onClick = {
                            selectMonthlyPlan(viewModel)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Buys whichever plan the view model currently has selected. The shadow uses clip
                // = false so the blue glow spreads outside the button's rounded shape.
                Button(
                    onClick = {
                        makePurchase(viewModel, activity)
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
                    newPremiumContinueButtonContent()
                }

                Spacer(modifier = Modifier.height(10.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Auto-renewal notice, centred and cut off after two lines.
                    Text(
                        text = stringResource(R.string.auto_subscription),
                        color = Color.Gray,
                        fontSize = 12.sp,
                        lineHeight = 14.sp,
                        modifier = Modifier.padding(horizontal = 10.dp),
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )

                    // The whole full-width line is clickable; it opens subscription management
                    // only when the app already believes the user is subscribed.
                    Text(
                        text = stringResource(R.string.cancel_subscription),
                        color = Color(0xFF226DF6),
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .clickable {
                                launchSubscriptionManagement(activityResultLauncher, context)

                            },
                        textAlign = TextAlign.Center,
                        textDecoration = TextDecoration.Underline,
                        fontSize = 12.sp,
                    )

                    // SpaceBetween pins the privacy link to the left edge and the terms link to
                    // the right; each is kept to one line with an ellipsis.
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
 * Error callback passed to initializeBilling; the toast text is the localized R.string.error
 * resource.
 */
fun showErrorToast(context: Context, error: String) {
    Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
}

/**
 * Card click passes through here and invokes the given callback directly.
 */
fun onPlanCardClick(onClick: () -> Unit) {
    onClick()
}

/**
 * Stateless plan card: every colour comes from `selected`. Children of the outer Box are drawn in
 * order (text column, optional badge at bottom-right, selection icon at top-right), so later ones
 * sit on top if they overlap.
 */
@Composable
fun PlanCardDesign(
    title: String,
    subtitle: String,
    price: String,
    period: String,
    badge: String? = null,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Selected cards are solid blue with white text and no visible border; unselected cards are
    // white with a light grey border and dark or grey text.
    val bgColor = if (selected) Color(0xFF226DF6) else Color.White
    val borderColor = if (selected) Color.Transparent else Color(0xFFE6E6E6)
    val titleColor = if (selected) Color.White else Color.Black
    val subtitleColor = if (selected) Color.White.copy(alpha = 0.8f) else Color.Gray
    val priceColor = if (selected) Color.White else Color.Black
    val periodColor = if (selected) Color.White.copy(alpha = 0.7f) else Color.Gray

    val cardShape = RoundedCornerShape(16.dp)

    // The border is drawn before the clip, the background after it, and clickable sits inside the
    // clip so the ripple follows the 16dp rounded corners; the 16dp padding then insets the
    // content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = borderColor, shape = cardShape)
            .clip(cardShape)
            .background(bgColor)
            .clickable { onPlanCardClick(onClick) }
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = subtitle,
                    color = subtitleColor,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(6.dp))
                // Bottom alignment lines up the small period text with the bottom of the 26sp
                // price; the period's extra 4dp bottom padding raises it slightly toward the price
                // baseline.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = price,
                        color = priceColor,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = period,
                        color = periodColor,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                }
            }
        }

        // Only drawn when a badge string is given; here the weekly card passes one and the monthly
        // card passes null.
        if (badge != null) {
            // Border comes before padding, so the pill outline wraps the text plus 20dp on each
            // side; its colour inverts with selection to stay visible on the blue background.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .border(
                        width = 1.dp,
                        color = if (selected) Color.White else Color(0xFF226DF6),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 20.dp)
            ) {
                Text(
                    text = badge,
                    color = if (selected) Color.White else Color(0xFF226DF6),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Select/unselect icon
        Icon(
            painter = painterResource(
                id = if (selected) R.drawable.selected_plan else R.drawable.unselected_plan
            ),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(22.dp)
        )
    }
}


/**
 * Index 0 must match the `== 0` check on the weekly card for the highlight to follow the tap.
 */
fun selectWeeklyPlan(viewModel: SubscriptionViewModel) {
    viewModel.updateSelectedSubscription(0)
}

/**
 * Index 1 must match the monthly card's `== 1` check and the preselection made on first launch.
 */
fun selectMonthlyPlan(viewModel: SubscriptionViewModel) {
    viewModel.updateSelectedSubscription(1)
}

/**
 * Forwards to AppUtils.googlePrivacy with the caller's context.
 */
internal fun openPrivacyPolicy(context: Context) {
    AppUtils.googlePrivacy(context)
}

/**
 * Forwards to AppUtils.openGoogleTerms with the caller's context.
 */
internal fun openGoogleTerms(context: Context) {
    AppUtils.openGoogleTerms(context)
}

/**
 * Guarded by the global Constants.isSubscribed, which billing success and purchase completion set
 * to true. When it is set, the store's subscriptions page opens through the launcher, so returning
 * triggers checkSubscription; otherwise only a "no subscription found" toast appears.
 */
fun launchSubscriptionManagement(
    activityResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context
) {
    if (Constants.isSubscribed) {
        activityResultLauncher.launch(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/account/subscriptions")
            )
        )
    } else {
        Toast.makeText(
            context,
            context.getString(R.string.no_subscription_found),
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Delegates to the view model, which uses the activity to start billing for the currently selected
 * plan index.
 */
fun makePurchase(viewModel: SubscriptionViewModel, activity: Activity) {
    viewModel.makePurchase(activity)
}
