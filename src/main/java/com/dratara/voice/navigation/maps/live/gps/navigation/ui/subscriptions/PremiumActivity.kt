/*
 * Shows the subscription paywall and decides where the user goes after leaving it. PremiumActivity
 * reads its launch flags from the intent extras, logs analytics events, and passes a background
 * drawable and two callbacks to PremiumEntryPoint. PremiumEntryPoint asks resolvePremiumScreen, on
 * first composition, which of five paywall screens the FirebaseUtils flags select, and renders
 * that screen with the shared SubscriptionViewModel. A back press runs handleBackClick and a
 * completed purchase runs navigateToNextAfterBilling. Both route to the language screen, the
 * introduction screen or MainActivity based on stored preferences, then finish this activity.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.MediumNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.IntroductionScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LanguagesActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.theme.MyApplicationTheme
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity

class PremiumActivity : AppCompatActivity() {

    /**
     * Created in onCreate before setContent. handleBackClick and navigateToNextAfterBilling read
     * it, so neither may run before onCreate.
     */
    private lateinit var prefrencesClass: PrefrencesClass
    /**
     * viewModels() scopes this to the activity, so it outlives configuration changes. The same
     * instance goes to whichever paywall screen is shown.
     */
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    private val TAG = "PremiumActivity"
     /**
      * These three flags stay false unless onCreate finds the matching extra. The extra keys are
      * "openfromMain", "openFromSplash" and "openfromIntro", whose casing differs from the field
      * names.
      */
     var openFromMain = false
    var openfromIntro = false
    var openFromSplash=false

    /**
     * When opened from MainActivity it only closes, which returns the user to the caller.
     * Otherwise it forwards the user to the next step of the first-run flow and then finishes.
     */
    fun handleBackClick() {

        FirebaseEventHelper.logEvent(this,"Premium_Screen_Back_Click")
        Log.i("handleBackClick", "handleBackClick: ${prefrencesClass.isUserFirstTime}")
        Log.i("handleBackClick", "handleBackClick: ${FirebaseUtils.onboarding_scr_all_time}")
        if(openFromMain)
        {
            finish()
        }else{
            // Language choice comes first. A user who has not seen it goes to LanguagesActivity
            // with the "activity" extra set to "Splash", whatever the other flags say.
            if (!prefrencesClass.isLanguageShown) {
                val intent = Intent(this@PremiumActivity, LanguagesActivity::class.java)
                intent.putExtra("activity","Splash")
                startActivity(intent)

            } else {
                // A first-time user who has already picked a language sees the introduction
                // screen.
                if (prefrencesClass.isUserFirstTime) {

                    launchActivity<IntroductionScreen>()
                } else {
                    if (Constants.isSubscribed()) {
                        launchActivity<MainActivity>()
                    }else{
                        // && binds tighter than ||, and isUserFirstTime is already false in this
                        // branch, so the test reduces to onboarding_scr_all_time &&
                        // openFromSplash. With that flag true, an entry from splash shows the
                        // intro, while an entry from the intro screen (openFromSplash false) goes
                        // to MainActivity.
                        if (prefrencesClass.isUserFirstTime || FirebaseUtils.onboarding_scr_all_time && openFromSplash){
                            launchActivity<IntroductionScreen>()
                        }else{
                            launchActivity<MainActivity>()
                        }
                    }

                }
            }
        }
        // Finishing keeps the paywall out of the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    /**
     * Runs after a purchase. It uses the same language-first routing as handleBackClick, but it
     * ignores openFromMain. Here onboarding_scr_all_time on its own sends the user to the
     * introduction, even without an entry from splash. It logs the same event name as the back
     * handler.
     */
    fun navigateToNextAfterBilling() {
        FirebaseEventHelper.logEvent(this,"Premium_Screen_Back_Click")
        if (!prefrencesClass.isLanguageShown) {
            val intent = Intent(this@PremiumActivity, LanguagesActivity::class.java)
            intent.putExtra("activity","Splash")
            startActivity(intent)

        } else {
            if (prefrencesClass.isUserFirstTime || FirebaseUtils.onboarding_scr_all_time){

                launchActivity<IntroductionScreen>()
            } else {
                if (Constants.isSubscribed()) {
                    launchActivity<MainActivity>()
                } else {
                    launchActivity<MainActivity>()

                }

            }


        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Get a WindowCompat controller for the current window
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

        // White status bar background
        window.statusBarColor = Color.White.toArgb()

        // Set status bar icons to dark for visibility based on background color
        windowInsetsController.isAppearanceLightStatusBars = true // Adjusts color for light background
        // A missing extras bundle or a missing key yields false.
        openFromMain = intent.extras?.getBoolean("openfromMain", false) ?: false
        openFromSplash = intent.extras?.getBoolean("openFromSplash", false) ?: false
        openfromIntro = intent.extras?.getBoolean("openfromIntro", false) ?: false
        Log.d(TAG, "onCreate: openFromMain: $openFromMain")
        prefrencesClass = PrefrencesClass(this)
        FirebaseEventHelper.logEvent(this,"Subscription_scr")
        // The language native ad is preloaded only while isLanguageShown is false. In that state
        // both exit methods open LanguagesActivity next.
        if (!prefrencesClass.isLanguageShown){
            MediumNativeAdManager.loadLanguageNative(this)
        }

        // These entry-specific events are logged in addition to Subscription_scr. If both extras
        // are true, both events fire.
        if (openFromSplash){
            FirebaseEventHelper.logEvent(this,"Show_subscription_scr")
        }
        if (openfromIntro){
            FirebaseEventHelper.logEvent(this,"Show_subscription_Onb_scr")
        }
        setContent {
            MyApplicationTheme {


                PremiumEntryPoint(
                    subscriptionViewModel = subscriptionViewModel,
                    index =

                              if (FirebaseUtils.WeeklyScreenIndex1) {
                                  // The drawable comes from the first true flag in the order
                                  // Index1-3, trail1-3, New4-6, trail4. resolvePremiumScreen
                                  // instead checks New4-6 before trail1-3. Example: with
                                  // WeeklyScreentrail2 and NewScreenIndex5 both true, this chain
                                  // gives weekly_premium2 and the screen chosen is NEW.
                                  R.drawable.weekly_premium3
                              } else if (FirebaseUtils.WeeklyScreenIndex2) {
                                  R.drawable.weekly_premium2
                              } else if (FirebaseUtils.WeeklyScreenIndex3) {
                                  R.drawable.premium_weekly1
                              }else if (FirebaseUtils.WeeklyScreentrail1) {
                                  R.drawable.weekly_premium3
                              } else if (FirebaseUtils.WeeklyScreentrail2) {
                                  R.drawable.weekly_premium2
                              } else if (FirebaseUtils.WeeklyScreentrail3) {
                                  R.drawable.premium_weekly1
                              }
                              else if (FirebaseUtils.NewScreenIndex4) {
                                  R.drawable.weekly_premium3
                              } else if (FirebaseUtils.NewScreenIndex5) {
                                  R.drawable.weekly_premium2
                              } else if (FirebaseUtils.NewScreenIndex6) {
                                  R.drawable.premium_weekly1
                              }
                              else if (FirebaseUtils.WeeklyScreentrail4) {
                                  R.drawable.inapp_bg
                              } else {
                                  // With no flag set, the drawable falls back to weekly_premium2,
                                  // matching the WEEKLY fallback of resolvePremiumScreen.
                                  R.drawable.weekly_premium2
                              },
                    handleBackClick = {
                        handleBackClick()
                    },
                    navigateToNextAfterBilling =
                        {
                            navigateToNextAfterBilling()
                        }
                )
            }
        }


    }

    /**
     * Logs the exit event whenever the activity is destroyed, whether by finish() in the
     * navigation methods or by the system.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        FirebaseEventHelper.logEvent(this,"Sub_scr_exit")
    }
}

@Composable
fun PremiumEntryPoint(
    subscriptionViewModel: SubscriptionViewModel,
    index: Int,
    handleBackClick: () -> Unit,
    navigateToNextAfterBilling: () -> Unit
) {
    // remember with no keys runs resolvePremiumScreen on first composition only. Later changes to
    // the FirebaseUtils flags therefore do not swap screens while this composition lives.
    val screenToShow = remember {
        resolvePremiumScreen(
            weeklyIndex1 = FirebaseUtils.WeeklyScreenIndex1,
            weeklyIndex2 = FirebaseUtils.WeeklyScreenIndex2,
            weeklyIndex3 = FirebaseUtils.WeeklyScreenIndex3,
            newIndex4 = FirebaseUtils.NewScreenIndex4,
            newIndex5 = FirebaseUtils.NewScreenIndex5,
            newIndex6 = FirebaseUtils.NewScreenIndex6,
            trail1 = FirebaseUtils.WeeklyScreentrail1,
            trail2 = FirebaseUtils.WeeklyScreentrail2,
            trail3 = FirebaseUtils.WeeklyScreentrail3,
            trail4 = FirebaseUtils.WeeklyScreentrail4,
            testScreenEnabled = FirebaseUtils.Terry_test
        )
    }

    when (screenToShow) {

        // The WEEKLY and NEW screens get only the back handler. Only the trial screens and the
        // test screen receive navigateToNextAfterBilling.
        PremiumScreen.WEEKLY -> {
            // systemBarsPadding keeps each screen's content clear of the system bars that
            // enableEdgeToEdge lets the window draw behind.
            PremiumWeekly1(
                modifier = Modifier.systemBarsPadding(),
                subscriptionViewModel = subscriptionViewModel,
                index = index,
                handleBackClick = handleBackClick
            )
        }

        PremiumScreen.WEEKLYWITHTRAIL -> {
            PremiumNewWeeklyWithTrial(
                modifier = Modifier.systemBarsPadding(),
                subscriptionViewModel = subscriptionViewModel,
                index = index,
                handleBackClick = handleBackClick,
                navigateToNextAfterBilling = navigateToNextAfterBilling
            )
        }

        // Reached only when trail4 is true and the test flag, weekly 1-3, new 4-6 and trail 1-3
        // flags are all false.
        PremiumScreen.NEW_WEEKLY_WITH_TRIAL -> {
            WeeklyWithTrialScreen(
                viewModel = subscriptionViewModel,
                modifier = Modifier.systemBarsPadding(),
                navigateToNextAfterBilling = navigateToNextAfterBilling,
                onBackClick = handleBackClick
            )
        }

        // The index drawable chosen in onCreate is passed here as the background resource.
        PremiumScreen.NEW -> {
            NewPremiumScreen(
                modifier = Modifier.systemBarsPadding(),
                viewModel = subscriptionViewModel,
                backgroundRes = index,
                onBackClick = handleBackClick
            )
        }

        // ✅ TEST SCREEN
        PremiumScreen.TERRY_TEST_WEEKLY_WITH_TRAIL -> {
            // Shown whenever Terry_test is true, regardless of every other flag.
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
 * Maps the flags to one screen with no side effects. The first matching group wins, so several
 * true flags never conflict.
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

    // Priority runs test, then weekly 1-3, new 4-6, trail 1-3, trail4, else WEEKLY. Example:
    // weeklyIndex2 and trail4 both true gives WEEKLY, and all flags false also gives WEEKLY.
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
