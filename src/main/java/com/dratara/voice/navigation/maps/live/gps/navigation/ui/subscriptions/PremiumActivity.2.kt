package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel

@Composable
fun PremiumEntryPoint(
    subscriptionViewModel: SubscriptionViewModel,
    index: Int,
    handleBackClick: () -> Unit,
    navigateToNextAfterBilling: () -> Unit
) {
    // remember has no keys, so the screen is resolved once when this entry point enters
    // composition. Later changes to the FirebaseUtils flags do not switch screens until it leaves
    // and re-enters.
    val screenToShow = remember {
        resolvePremiumScreen(
            weeklyIndex1 = FirebaseUtils.weeklyScreenIndex1,
            weeklyIndex2 = FirebaseUtils.weeklyScreenIndex2,
            weeklyIndex3 = FirebaseUtils.weeklyScreenIndex3,
            newIndex4 = FirebaseUtils.newScreenIndex4,
            newIndex5 = FirebaseUtils.newScreenIndex5,
            newIndex6 = FirebaseUtils.newScreenIndex6,
            trail1 = FirebaseUtils.weeklyScreentrail1,
            trail2 = FirebaseUtils.weeklyScreentrail2,
            trail3 = FirebaseUtils.weeklyScreentrail3,
            trail4 = FirebaseUtils.weeklyScreentrail4,
            testScreenEnabled = FirebaseUtils.terry_test
        )
    }

    // The test screen is always composed before the selected screen
    TerryTestPremiumScreen(
        modifier = Modifier.systemBarsPadding(),
        subscriptionViewModel = subscriptionViewModel,
        onBack = handleBackClick,
        navigateToNextAfterBilling = navigateToNextAfterBilling
    )

    when (screenToShow) {

        // WEEKLY is also what users get when every flag is false.
        PremiumScreen.WEEKLY -> {
            PremiumWeekly1(
                modifier = Modifier.systemBarsPadding(),
                subscriptionViewModel = subscriptionViewModel,
                index = index,
                handleBackClick = handleBackClick
            )
        }

        // Only trail1 to trail3 lead here. trail4 alone leads to NEW_WEEKLY_WITH_TRIAL.
        PremiumScreen.WEEKLYWITHTRAIL -> {
            PremiumNewWeeklyWithTrial(
                modifier = Modifier.systemBarsPadding(),
                subscriptionViewModel = subscriptionViewModel,
                index = index,
                handleBackClick = handleBackClick,
                navigateToNextAfterBilling = navigateToNextAfterBilling
            )
        }

        PremiumScreen.NEW_WEEKLY_WITH_TRIAL -> {
            WeeklyWithTrialScreen(
                subscriptionViewModel = subscriptionViewModel,
                modifier = Modifier.systemBarsPadding(),
                navigateToNextAfterBilling = navigateToNextAfterBilling,
                onBack = handleBackClick
            )
        }

        // Like WEEKLY, this screen gets index but not navigateToNextAfterBilling.
        PremiumScreen.NEW -> {
            NewPremiumScreen(
                modifier = Modifier.systemBarsPadding(),
                subscriptionViewModel = subscriptionViewModel,
                index = index,
                handleBackClick = handleBackClick
            )
        }

        // ✅ TEST SCREEN
        PremiumScreen.TERRY_TEST_WEEKLY_WITH_TRAIL -> {
            TerryTestPremiumScreen(
                modifier = Modifier.systemBarsPadding(),
                subscriptionViewModel = subscriptionViewModel,
                onBack = handleBackClick,
                navigateToNextAfterBilling = navigateToNextAfterBilling
            )
        }
    }
}

/**
 * This is a pure mapping from flags to a screen, so every flag combination can be checked without
 * Compose or FirebaseUtils.
 */
fun resolvePremiumScreen(
    weeklyIndex1: Boolean,
    weeklyIndex2: Boolean,
    weeklyIndex3: Boolean,
    newIndex4: Boolean,
    newIndex5: Boolean,
    newIndex6: Boolean,
    trail1: Boolean,
    trail2: Boolean,
    trail3: Boolean,
    trail4: Boolean,
    testScreenEnabled: Boolean
): PremiumScreen {

    // Branch order is the priority, and the first true flag wins. For example, weeklyIndex2 = true
    // with trail4 = true gives WEEKLY, and trail4 alone gives NEW_WEEKLY_WITH_TRIAL. Reordering
    // branches changes which screen users see when several flags are on.
    return when {

        // ✅ HIGHEST PRIORITY: TEST SCREEN
        testScreenEnabled ->
            PremiumScreen.TERRY_TEST_WEEKLY_WITH_TRAIL

        // WEEKLY
        weeklyIndex1 || weeklyIndex2 || weeklyIndex3 ->
            PremiumScreen.WEEKLY

        // NEW
        newIndex4 || newIndex5 || newIndex6 ->
            PremiumScreen.NEW

        // WEEKLY WITH TRIAL
        trail1 || trail2 || trail3 ->
            PremiumScreen.WEEKLYWITHTRAIL

        // NEW WEEKLY WITH TRIAL
        trail4 ->
            PremiumScreen.NEW_WEEKLY_WITH_TRIAL

        else -> PremiumScreen.WEEKLY
    }
}
