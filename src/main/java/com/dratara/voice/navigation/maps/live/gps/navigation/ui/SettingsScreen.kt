/*
 * Runs the settings screen: it inflates its view binding, logs analytics on landing and pausing,
 * shows a native ad when allowed, and wires each settings row to a handler. The click handlers
 * live in the companion object and take the activity as a parameter. They run inside with(screen),
 * so they reach its private helpers such as rateApp, shareApp and privacyPolicy. The distance unit
 * is stored in UserDefault as the string "Kilometers" or "Miles", and the radio group and both
 * text labels write that same preference. onCreate must inflate the binding first, because the ad,
 * listener and unit setup all read it.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.MediumNativeAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.invisible
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.visible
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivitySettingsBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.setSafeOnClickListener

class SettingsScreen : AppCompatActivity() {
    /**
     * Assigned in onCreate before any helper runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingsBinding


    /**
     * Log tag used only by the Log.e trace lines in loadNative.
     */
    private val TAG = "SettingsScreen"
    @SuppressLint("NewApi")
    private fun clickListeners() {
        // The language row goes through setSafeOnClickListener while the other rows use plain
        // listeners; the back-press callback is registered here alongside the clicks.
        binding.apply {
            icBack.setOnClickListener { backButtonClick(this@SettingsScreen, it) }
            addBackPressedCallback { handleBackPressed(this@SettingsScreen) }
            languageLayout.setSafeOnClickListener { languageClick(this@SettingsScreen, it) }
            rateUsConstLayout.setOnClickListener { rateUsClick(this@SettingsScreen, it) }
            shareAppConstLayout.setOnClickListener { shareAppClick(this@SettingsScreen, it) }
            privacyConstLayout.setOnClickListener { privacyPolicyClick(this@SettingsScreen, it) }
            // The update and feedback rows both end in rateApp, so they open the same store
            // listing as the rate row and differ only in the logged event name.
            updateConstLayout.setOnClickListener { updateClick(this@SettingsScreen, it) }
            feedbackConstLayout.setOnClickListener { feedbackClick(this@SettingsScreen, it) }

        }


    }

    private fun distanceUnits() {
        val selectedUnit = UserDefault.getDistanceUnit(this)
        // Any stored value other than exactly "Kilometers" selects Miles, so an unexpected value
        // shows Miles.
        if (selectedUnit == "Kilometers") {
            binding.rdKilomters.isChecked = true
        } else {
            binding.rdMiles.isChecked = true
        }

        // Registered after the initial check so restoring the saved choice does not write it back;
        // from then on, a checked id equal to rdKilomters stores Kilometers and any other id
        // stores Miles.
        binding.radioGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            if (checkedId == binding.rdKilomters.id) {
                UserDefault.setDistanceUnit(this, "Kilometers")
            } else {
                UserDefault.setDistanceUnit(this, "Miles")
            }
        }

        // The labels beside the radio buttons can be tapped too; their handlers check the matching
        // button, which also fires the group listener above.
        binding.tvKilometers.setOnClickListener(View.OnClickListener { kilometersClick(binding, this, it) })

        binding.tvMiles.setOnClickListener(View.OnClickListener { milesClick(binding, this, it) })
    }

    // Shows the settings native ad unless it is disabled remotely or the user is subscribed.
    private fun loadNative() {
        Log.e(TAG, "loadNative: ")
        if (FirebaseUtils.settings_Native_Ad && !Constants.isSubscribed) {
            Log.e(TAG, "loadNative: 1")
            // The placeholder animation shows while the ad layout is invisible rather than gone,
            // so the layout keeps its space and nothing shifts when onAdLoaded swaps them.
            binding.adAnimation.visible()
            binding.adLayoutOnBoarding.invisible()
            MediumNativeAdManager.loadAndShowSettingsNative(
                this,
                binding.adLayoutOnBoarding,
                object : MediumNativeAdManager.AdmobNativeAdListener {
                    override fun onAdLoaded() {
                        binding.adAnimation.invisible()
                        binding.adLayoutOnBoarding.visible()
                    }

                    // On failure the placeholder stays up rather than collapsing the ad area.
                    override fun onAdFailed() {
                        binding.adAnimation.visible()
                        binding.adLayoutOnBoarding.invisible()
                    }

                    override fun onAdShow() {
                    }
                })
        } else {
            // With ads off, the whole container is gone, not invisible, so it takes no layout
            // space.
            binding.intoNativead.gone()
        }
    }

    private fun privacyPolicy() {
        val uri =
            Uri.parse("https://app-privacy.example/policy")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The flag is cleared inside the try, before startActivity, so it stays false even when no
        // app can take the intent.
        try {
            Constants.canShowAppOpenOnResume = false
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun rateApp() {
        // Cleared before the try, so it is false whether or not the store app opens.
        Constants.canShowAppOpenOnResume = false
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // A market: URI needs an app-store handler; without one, startActivity throws
        // ActivityNotFoundException, which is only printed, and the user stays on this screen.
        try {
            startActivity(goToMarket)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareApp() {
        Constants.canShowAppOpenOnResume = false
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the target in its own document task.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // The text is the app name and a colon, then the store page for this package on the next
        // line; trimIndent strips the shared indent and the blank first and last lines.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            """
                ${resources.getString(R.string.app_name)}:
                https://play.google.com/store/apps/details?id=$packageName
            """.trimIndent()
        )
        startActivity(sendIntent)
    }

    private fun statusBar() {
        // Hides the action bar, then StatusBarUtils styles the system bar.
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets content draw under the system bars; applySystemBarPadding on
        // binding.main then insets it back.
        enableEdgeToEdge()
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applySystemBarPadding()
        // Pairs with the paused event in onPause.
        FirebaseEventHelper.logEvent(this, "Setting_Activity_Landed")
        loadNative()
        statusBar()
        clickListeners()
        distanceUnits()
    }

    override fun onPause() {
        super.onPause()
        FirebaseEventHelper.logEvent(this, "Setting_Activity_Paused")
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun backButtonClick(screen: SettingsScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(
                this,
                "Setting_Screen_BackButton"
            )
            launchActivity<MainActivity>()

        }
        @JvmStatic fun handleBackPressed(screen: SettingsScreen): Any = with(screen) {
            FirebaseEventHelper.logEvent(this, "Setting_Screen_BackPress")
            launchActivity<MainActivity>()

        }
        /**
         * This is the only row handler that logs no analytics event.
         */
        @JvmStatic fun languageClick(screen: SettingsScreen, view: View): Any = with(screen) {
            val intent = Intent(this, LanguagesActivity::class.java)
            intent.putExtra("activity", "Settings")
            startActivity(intent)

        }
        @JvmStatic fun rateUsClick(screen: SettingsScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(
                this,
                "Setting_Activity_RateUsClicked",
            )
            rateApp()

        }
        @JvmStatic fun shareAppClick(screen: SettingsScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(
                this,
                "Setting_Activity_ShareAppClicked",
            )
            shareApp()

        }
        @JvmStatic fun privacyPolicyClick(screen: SettingsScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(
                this,
                "Setting_Activity_PrivacyPolicyClicked",
            )
            privacyPolicy()

        }
        @JvmStatic fun updateClick(screen: SettingsScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(
                this,
                "Setting_Activity_UpdateClicked",
            )
            rateApp()

        }
        @JvmStatic fun feedbackClick(screen: SettingsScreen, view: View) = with(screen) {
            FirebaseEventHelper.logEvent(
                this,
                "Setting_Activity_FeedbackClicked",
            )
            rateApp()

        }
        /**
         * Checking the button fires the group listener, which also stores Kilometers, so the same
         * value can be written twice. The direct write here also covers a tap when the button was
         * already checked and no change event fires.
         */
        @JvmStatic fun kilometersClick(binding: ActivitySettingsBinding, screen: SettingsScreen, view: View) = with(screen) {
            binding.rdKilomters.isChecked = true
            UserDefault.setDistanceUnit(this, "Kilometers")

        }
        /**
         * This mirrors kilometersClick in reverse order: the preference is written first, then
         * checking rdMiles triggers the group listener's own Miles write.
         */
        @JvmStatic fun milesClick(binding: ActivitySettingsBinding, screen: SettingsScreen, view: View) = with(screen) {
            UserDefault.setDistanceUnit(this, "Miles")
            binding.rdMiles.isChecked = true

        }
    }
}
