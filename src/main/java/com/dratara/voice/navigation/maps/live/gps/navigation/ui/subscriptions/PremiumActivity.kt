package com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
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

    private lateinit var prefrencesClass: PrefrencesClass
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    private val TAG = "PremiumActivity"
     var openFromMain = false
    var openfromIntro = false
    var openFromSplash=false

    /**
     * Back press: from main, just close and return there; otherwise continue the first-run order
     * of languages, then intro, then main.
     */
    private fun handleBackClick() {

        FirebaseEventHelper.logEvent(this,"Premium_Screen_Back_Click")
        Log.i("handleBackClick", "handleBackClick: ${prefrencesClass.isUserFirstTime}")
        Log.i("handleBackClick", "handleBackClick: ${FirebaseUtils.onboarding_scr_all_time}")
        if(openFromMain)
        {
            finish()
        }else{
            if (!prefrencesClass.isLanguageShown) {
                val intent = Intent(this@PremiumActivity, LanguagesActivity::class.java)
                intent.putExtra("activity","Splash")
                startActivity(intent)

            } else {
                if (prefrencesClass.isUserFirstTime) {

                    launchActivity<IntroductionScreen>()
                } else {
                    if (Constants.isSubscribed()) {
                        launchActivity<MainActivity>()
                    }else{
                        // && binds tighter than ||, and isUserFirstTime is already false here, so
                        // the intro is shown only when the onboarding flag is on and the screen
                        // came from the splash.
                        if (prefrencesClass.isUserFirstTime || FirebaseUtils.onboarding_scr_all_time && openFromSplash){
                            launchActivity<IntroductionScreen>()
                        }else{
                            launchActivity<MainActivity>()
                        }
                    }

                }
            }
        }
        // Every back path ends here, so the premium screen never stays in the back stack under the
        // screen that was just launched.
        finish()
    }

    /**
     * Called after billing completes; uses the same languages-first order as the back path.
     */
    private fun navigateToNextAfterBilling() {
        FirebaseEventHelper.logEvent(this,"Premium_Screen_Back_Click")
        if (!prefrencesClass.isLanguageShown) {
            val intent = Intent(this@PremiumActivity, LanguagesActivity::class.java)
            intent.putExtra("activity","Splash")
            startActivity(intent)

        } else {
            // Unlike the back path, the onboarding flag alone sends the user to the intro,
            // whatever screen opened this one.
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
        // A missing extra counts as false, so a bare launch is treated as part of the first-run
        // flow, not as opened from main.
        openFromMain = intent.extras?.getBoolean("openfromMain", false) ?: false
        openFromSplash = intent.extras?.getBoolean("openFromSplash", false) ?: false
        openfromIntro = intent.extras?.getBoolean("openfromIntro", false) ?: false
        Log.d(TAG, "onCreate: openFromMain: $openFromMain")
        // Set before setContent so the back and billing callbacks can read the lateinit
        // preferences.
        prefrencesClass = PrefrencesClass(this)
        FirebaseEventHelper.logEvent(this,"Subscription_scr")
        // The languages native ad is preloaded only when the languages screen will come next.
        if (!prefrencesClass.isLanguageShown){
            MediumNativeAdManager.loadLanguageNative(this)
        }

        if (openFromSplash){
            FirebaseEventHelper.logEvent(this,"Show_subscription_scr")
        }
        if (openfromIntro){
            FirebaseEventHelper.logEvent(this,"Show_subscription_Onb_scr")
        }
        setContent {
            MyApplicationTheme {


                // The first true flag picks the background; the groups reuse the same three
                // drawables, and weekly_premium2 is used when no flag is set.
                PremiumEntryPoint(
                    subscriptionViewModel = subscriptionViewModel,
                    precompressedResId =

                              if (FirebaseUtils.weeklyScreenIndex1) {
                                  R.drawable.weekly_premium3
                              } else if (FirebaseUtils.weeklyScreenIndex2) {
                                  R.drawable.weekly_premium2
                              } else if (FirebaseUtils.weeklyScreenIndex3) {
                                  R.drawable.premium_weekly1
                              }else if (FirebaseUtils.weeklyScreentrail1) {
                                  R.drawable.weekly_premium3
                              } else if (FirebaseUtils.weeklyScreentrail2) {
                                  R.drawable.weekly_premium2
                              } else if (FirebaseUtils.weeklyScreentrail3) {
                                  R.drawable.premium_weekly1
                              }
                              else if (FirebaseUtils.newScreenIndex4) {
                                  R.drawable.weekly_premium3
                              } else if (FirebaseUtils.newScreenIndex5) {
                                  R.drawable.weekly_premium2
                              } else if (FirebaseUtils.newScreenIndex6) {
                                  R.drawable.premium_weekly1
                              }
                              else if (FirebaseUtils.weeklyScreentrail4) {
                                  R.drawable.inapp_bg
                              } else {
                                  R.drawable.weekly_premium2
                              },
                    onBackClick = {
                        handleBackClick()
                    },
                    onBilling =
                        {
                            navigateToNextAfterBilling()
                        }
                )
            }
        }


    }

    /**
     * Also runs when the activity is recreated, for example on rotation, so the exit event can log
     * more than once per visit.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        FirebaseEventHelper.logEvent(this,"Sub_scr_exit")
    }
}
