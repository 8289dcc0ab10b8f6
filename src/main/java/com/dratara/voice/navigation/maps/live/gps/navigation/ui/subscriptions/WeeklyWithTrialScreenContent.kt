/*
 * Builds the lower part of a weekly subscription screen: a centered price line, a link to manage
 * subscriptions, the purchase button and a pair of legal links. FirebaseUtils.weeklyUpfrontId is
 * read in several places. It picks which plan key the price is read from, whether an introductory
 * price and period are shown, and which selection index startWeeklyTrialPurchase passes to the
 * view model. Prices and billing periods arrive as State maps keyed by plan id, so reading .value
 * here makes the text recompose when those maps change. The caller owns the result launcher,
 * context and activity, and this code only uses them.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.AppUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants

@Composable
fun WeeklyWithTrialScreenContent(
    planPrices: State<Map<String, String>>,
    isTrialAvailable: State<Boolean>,
    planBillingPeriods: State<Map<String, String>>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    viewModel: SubscriptionViewModel,
    activity: Activity
) {

    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(top = 10.dp, bottom = 14.dp)
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 5.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weekly price comes from the upfront key when the flag is set and from the trial
            // key otherwise. A missing key shows the string "0" rather than failing.
            val planPrice = if (FirebaseUtils.weeklyUpfrontId) {
                planPrices.value[Constants.weekly_Plan_UPFRONT] ?: "0"
            } else {
                planPrices.value[Constants.weekly_Plan_Trail] ?: "0"
            }

            if (isTrialAvailable.value) {
                // The introductory price uses a derived key: the upfront plan id with "_upfront"
                // appended, so an id of "w" would look up "w_upfront". Without the flag it is an
                // empty string, and that branch never reads it.
                val trialPrice = if (FirebaseUtils.weeklyUpfrontId) {
                    planPrices.value[
                            Constants.weekly_Plan_UPFRONT + "_upfront"] ?: "0"
                } else {
                    ""
                }

                // The introductory period is read from the billing period map with the same
                // derived key. It falls back to "0 day" when that key is absent.
                val trialPeriod = if (FirebaseUtils.weeklyUpfrontId) {
                    planBillingPeriods.value[
                            Constants.weekly_Plan_UPFRONT + "_upfront"] ?: "0 day"
                } else {
                    ""
                }

                    // Only one of two messages is built: the one with price, period and then
                    // weekly price, or the one that takes the weekly price alone. The SpanStyle
                    // color repeats the Text color, so both give black text.
                    Text(
                        buildAnnotatedString {
                            // This checks the same flag again, so the message matches how
                            // trialPrice and trialPeriod were filled above.
                            if (FirebaseUtils.weeklyUpfrontId) {
                                withStyle(style = SpanStyle(color = Color.Black)) {
                                    append(
                                        stringResource(
                                            R.string.for_the_then_week,
                                            trialPrice,
                                            trialPeriod,
                                            planPrice
                                        )
                                    )
                                }
                            } else {
                                // This resource gets only planPrice. trialPrice and trialPeriod
                                // are empty in this branch and are not passed.
                                withStyle(style = SpanStyle(color = Color.Black)) {
                                    append(
                                        stringResource(
                                            R.string.free_trial_for_3_days_then_week,
                                            planPrice
                                        )
                                    )
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp
                    )
                } else {
                    // When no trial is available, the expired-offer message is shown with the
                    // plain weekly price, from whichever key the flag selected.
                    Text(
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(color = Color.Black)) {
                                append(
                                    stringResource(
                                        R.string.your_offer_is_expired_now_week,
                                        planPrice
                                    )
                                )
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp
                    )
                }
        }

        // This underlined grey text acts as a link to manage an existing subscription instead of
        // as a plain label.
        Text(
            text = stringResource(id = R.string.auto_renewable_cancel_anytime),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(vertical = 5.dp)
                .clickable {
                    // The store subscriptions page opens only when Constants.isSubscribed()
                    // returns true. It goes through the caller's launcher, so any activity result
                    // goes back to the caller. Otherwise a short toast says no subscription was
                    // found.
                    if (Constants.isSubscribed()){
                        launcher.launch(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/account/subscriptions")
                            )
                        )
                    }else{
                        Toast.makeText(context,context.getString(R.string.no_subscription_found), Toast.LENGTH_SHORT).show()

                    }
                },
            color = Color.Gray,
            fontSize = 12.sp,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )


        // The shadow and the button use the same 28dp rounded shape, so the shadow outline follows
        // the button's corners. The transparent container and zero content padding leave
        // WeeklyWithTrialButtonLabel to supply everything that shows inside the 50dp height.
        Button(
            onClick = { startWeeklyTrialPurchase(viewModel, activity) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp) // Height of the button
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(28.dp)
                ), // Apply shadow here
            shape = RoundedCornerShape(28.dp), // Rounded corners for the button
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent), // Transparent button background
            contentPadding = PaddingValues(0.dp) // No padding
        ) {

            // Button label depends on trial availability
            WeeklyWithTrialButtonLabel(isTrialAvailable)

        }


        // This adds fixed space between the purchase button and the legal links row.
        Spacer(modifier = Modifier.height(12.dp))

        // SpaceBetween pushes the two links to the row's edges, with the divider between them.
        // Each link is held to one line, and long text is cut off with an ellipsis.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Terms of Service
            Text(
                text = stringResource(R.string.google_terms_of_service),

                modifier = Modifier.clickable {
                    // Opening the terms page is left to AppUtils, which gets the composable's
                    // context.
                    AppUtils.openGoogleTerms(context)
                }, color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            // A 1dp-wide, 24dp-tall divider acts as a vertical separator between the two links.
            Divider(
                modifier = Modifier
                    .height(24.dp)
                    .width(1.dp),
                color = Color.Gray
            )

            // Privacy Policy
            Text(
                text = stringResource(R.string.privacy_policyy),
                modifier = Modifier.clickable {
                    // Opening the privacy page is likewise left to AppUtils with the same context.
                    AppUtils.googlePrivacy(context)
                }, color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )


        }
    }
}

/**
 * This sets the view model's selected subscription index and then starts the purchase with the
 * given activity. The selection call returns before makePurchase is called, so the index is
 * already set when the purchase begins.
 */
fun startWeeklyTrialPurchase(viewModel: SubscriptionViewModel, activity: Activity) {
    // Update plan as per the plan of the button
    if (FirebaseUtils.weeklyUpfrontId) {
        // Index 5 is used when the same flag that picked the upfront price key is set.
        viewModel.updateSelectedSubscription(5)
    } else {
        // Index 4 is used when the flag is not set, which is the case that shows the trial-key
        // price.
        viewModel.updateSelectedSubscription(4)
    }
    // The activity is passed through to makePurchase. This function does nothing else once the
    // purchase call is made.
    viewModel.makePurchase(activity)
}
