/*
 * Builds a single-plan weekly paywall, plus the layout, effects and click helpers that other
 * paywalls reuse. PremiumWeekly1 reads SubscriptionViewModel state, runs its effects and passes
 * slots to HeaderPaywall, which only arranges them. Billing results come back as view model flags.
 * A purchase runs PurchaseCompletedEffect, and a cancellation runs the effect on
 * subscriptionCancelled. Both ask the view model to navigate with triggerNavigateToMain.
 * NavigateToMainEffect then reacts to navigateToMain by starting MainActivity and finishing this
 * activity. The plain functions at the end pass the close icon, plan card, button and cancel link
 * on to the view model or the store page.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper

/**
 * The default paywall: one weekly plan over the header picked by the caller. index is the header
 * drawable. Like NewPremiumScreen it has no billing callback from the caller, so a purchase or a
 * cancellation leaves for MainActivity.
 */
@Composable
fun PremiumWeekly1(
    modifier: Modifier = Modifier,
    subscriptionViewModel: SubscriptionViewModel,
    index: Int,
    handleBackClick: () -> Unit
) {
    // One context serves as the Activity for billing and as the Context for toasts, intents and
    // resources.
    val context = LocalContext.current
    // Hosted directly in an Activity, as the other paywall screens are.
    val activity = context as Activity
    // Held as the state object, not unwrapped, so the plan card reads its value itself and its
    // selected flag follows every selection change.
    val selectedSubscriptionIndex = subscriptionViewModel.selectedSubscriptionIndex
    // Maps product ids to price strings; until the weekly id has an entry, the card shows the
    // fixed fallback price.
    val planPrices by subscriptionViewModel.planPrices

    // Keyed on the flag's value, so this reruns on every flip. Clearing the flag after the trigger
    // reruns it with false, which does nothing, and lets a later cancellation fire again.
    LaunchedEffect(subscriptionViewModel.subscriptionCancelled.value) {
        if (subscriptionViewModel.subscriptionCancelled.value) {
            subscriptionViewModel.triggerNavigateToMain()
            subscriptionViewModel.clearSubscriptionCancelFlag()
        }
    }

    // Delegated read, so a change in purchaseCompleted recomposes this screen and restarts the
    // effect with the new key.
    val purchaseCompleted by subscriptionViewModel.purchaseCompleted
    PurchaseCompletedEffect(purchaseCompleted, context) {
        subscriptionViewModel.triggerNavigateToMain()
    }

    // Always enabled, so system back never reaches the activity's default handling and goes
    // through runBackClick instead.
    BackHandler(enabled = true) {
        runBackClick(handleBackClick)
    }

    // Index 0 is the weekly plan in SubscriptionViewModel.makePurchase.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once when the screen enters composition, is not restarted by
        // recomposition and is cancelled when the screen leaves.
        runWeeklyWithTrialEffect(subscriptionViewModel, activity, context, selection = 0)
    }

    // MainActivity is started before this activity finishes, so back from the main screen does not
    // return to the paywall.
    NavigateToMainEffect(subscriptionViewModel) {
        context.startActivity(Intent(context, MainActivity::class.java))
        (context as? Activity)?.finish()
    }

    // index goes straight to painterResource, so callers must pass a drawable resource id, not a
    // position.
    HeaderPaywall(
        modifier = modifier,
        headerRes = index,
        onClose = { invokeOnBackClickFromIcon(handleBackClick) },
        title = {
            Text(
                text = stringResource(R.string.unlimited_access),
                color = Color.Black,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.offset(y = (-20).dp)
            )
        },
        features = listOf(
            stringResource(R.string.unlimited_access_to_all_content),
            stringResource(R.string.ad_free_experience),
            stringResource(R.string.priority_customer_support)
        ),
        plan = {
            PlanCardDesign(
                title = "Weekly Plan",
                subtitle = "Billed weekly",
                price = planPrices[Constants.WEEKLY_SUB_ID] ?: "$4.99",
                period = "/week",
                badge = null,
                selected = selectedSubscriptionIndex.value == 0,
                onClick = {
                    resetSelectedSubscription(subscriptionViewModel)
                }
            )
        },
        onPurchase = { selectAndPurchase(subscriptionViewModel, activity) },
        buttonContent = premiumWeeklyContinueButtonContent
    ) {
        // Footer slot: HeaderPaywall places it above the privacy and terms row. Text longer than
        // two lines is cut.
        Text(
            text = stringResource(R.string.auto_subscription),
            color = Color.Gray,
            fontSize = 12.sp,
            lineHeight = 14.sp,
            modifier = Modifier.padding(horizontal = 10.dp),
            textAlign = TextAlign.Center,
            maxLines = 2
        )

        // The cancel link spans the full width, so the whole row under the renewal text takes the
        // tap.
        Text(
            text = stringResource(R.string.cancel_subscription),
            color = Color(0xFF226DF6),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable {
                    // Only a user that PurchaseCompletedEffect has marked subscribed in this
                    // process gets the store page; anyone else gets a toast.
                    manageSubscription(context)
                },
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.Underline,
            fontSize = 12.sp,
        )
    }
}

/**
 * The layout of NewPremiumScreen that PremiumWeekly1 and PremiumNewWeeklyWithTrial share: the
 * header image fading to white with the close icon, the [title], the [features] list, and below the
 * scrolling part the [plan] card, the purchase button and the [footer] texts over the privacy and
 * terms links.
 */
@Composable
internal fun HeaderPaywall(
    modifier: Modifier,
    headerRes: Int,
    onClose: () -> Unit,
    title: @Composable () -> Unit,
    features: List<String>,
    plan: @Composable () -> Unit,
    onPurchase: () -> Unit,
    buttonContent: @Composable RowScope.() -> Unit,
    footer: @Composable () -> Unit
) {
    // Read here for the legal links' click handlers, which run outside composition.
    val context = LocalContext.current
    // The white Box fills the screen, and the caller's modifier applies only to the column inside
    // it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
        ) {
            // weight(1f) gives this column the height left after the bottom panel is measured.
            // That bounded height lets verticalScroll work, and the button stays pinned while the
            // header and features scroll.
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
                        painter = painterResource(id = headerRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The gradient starts at 200 px and runs to the box's bottom edge. At 2.75
                    // density the 270dp box is about 742 px, so the fade covers roughly px 200 to
                    // 742 and meets the white page.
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
                    // Modifier order matters: the outer padding places the 32dp circle, and the
                    // inner 6dp padding leaves a 20dp glyph. Because clickable comes after that
                    // padding, only the 20dp glyph area takes the tap.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.close),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 40.dp, end = 20.dp)
                            .size(32.dp)
                            .background(Color.Black.copy(alpha = 0.3f), CircleShape)
                            .padding(6.dp)
                            .clickable { onClose() },
                        tint = Color.White
                    )
                }

                // Title slot: it sits right under the header, and PremiumWeekly1 shifts its title
                // 20dp up into the fade.
                title()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // One row per string, in list order. An empty list leaves only the spacer.
                    features.forEach { FeatureItemModern(it) }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }

            // Outside the scroll area, so the plan, button and links stay visible on short
            // screens.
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
                    // Plan slot, padded 20dp on each side to line up with the button.
                    plan()
                }

                Spacer(modifier = Modifier.height(16.dp))

                // The shadow uses a 20% rounded shape with clip off, while the button uses 15dp
                // corners. The blue glow therefore draws outside the button's own outline.
                Button(
                    onClick = onPurchase,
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
                    ),
                    content = buttonContent
                )

                Spacer(modifier = Modifier.height(10.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Caller texts come first, so they sit between the button and the legal links.
                    footer()

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each link keeps to one line with an ellipsis, so long translations
                        // cannot push the two links onto two rows.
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
 * What each paywall does once billing reports a purchase: the user is marked subscribed, the
 * purchase is logged and a toast thanks them, then [goOn] leaves the paywall. Keyed on the flag, so
 * it runs once per change and does nothing when the flag turns false.
 */
@Composable
internal fun PurchaseCompletedEffect(purchaseCompleted: Boolean, context: Context, goOn: () -> Unit) {
    // Keyed on the flag, so the block runs when it becomes true and again after any false-to-true
    // change, not on each recomposition.
    LaunchedEffect(purchaseCompleted) {
        if (purchaseCompleted) {
            // Set before logging and leaving, so manageSubscription and other later checks in this
            // process see the user as subscribed.
            Constants.isSubscribed = true
            // The event name is the stored purchase type plus a suffix. For example, a type of
            // "Weekly" logs "Weekly_Purchased".
            FirebaseEventHelper.logEvent(context, Constants.previousPurchaseType + "_Purchased")
            Toast.makeText(context, context.getString(R.string.purchase_successful), Toast.LENGTH_SHORT).show()
            // Runs last, so the toast is shown with this context before the paywall leaves.
            goOn()
        }
    }
}

/**
 * Runs [goOn] each time the view model asks to leave the paywall; the flag is reset first, so a
 * later composition that still finds it set cannot leave twice.
 */
@Composable
internal fun NavigateToMainEffect(viewModel: SubscriptionViewModel, goOn: () -> Unit) {
    // Delegated read: a change to the flag recomposes the caller and changes the effect's key.
    val navigateToMain by viewModel.navigateToMain
    LaunchedEffect(navigateToMain) {
        if (navigateToMain) {
            viewModel.resetNavigationFlag()
            // goOn runs in the same step as the reset, so it finishes before the reset can
            // recompose and cancel this effect.
            goOn()
        }
    }
}

/**
 * One feature line: the feature tick and its text, as in NewPremiumScreen's list.
 */
@Composable
private fun FeatureItemModern(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unspecified tint keeps the drawable's own colours instead of the icon default.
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

/**
 * The close icon calls the handler directly, while system back in PremiumWeekly1 goes through
 * runBackClick.
 */
fun invokeOnBackClickFromIcon(onBackClick: () -> Unit) {
    onBackClick()
}

/**
 * 0 is the only plan on this screen, so tapping the card can only select it again.
 */
fun resetSelectedSubscription(viewModel: SubscriptionViewModel) {
    viewModel.updateSelectedSubscription(0)
}

fun selectAndPurchase(viewModel: SubscriptionViewModel, activity: Activity) {
    // The selection is set just before the purchase, so the weekly plan is bought even if a shared
    // view model still holds another index.
    viewModel.updateSelectedSubscription(0)
    viewModel.makePurchase(activity)
}

/**
 * This screen has no result launcher, so the store page is opened with a plain startActivity.
 * Only a user marked as subscribed gets the page; anyone else gets the toast.
 */
fun manageSubscription(context: Context) {
    // The flag lives in Constants for this process and is set by PurchaseCompletedEffect.
    if (Constants.isSubscribed) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/account/subscriptions")
            )
        )
    } else {
        // Shown to a user not marked subscribed, such as one whose purchase was made before this
        // process started and not yet flagged.
        Toast.makeText(
            context,
            context.getString(R.string.no_subscription_found),
            Toast.LENGTH_SHORT
        ).show()
    }
}
