/*
 * Previews the home-screen widget using the city name in Constants.cityNameforWidget. The apply
 * button asks the launcher to pin a widget served by WidgetReceiver. Pinning is attempted only on
 * Android O or later and only when the launcher reports support for it; otherwise a toast explains
 * why. The back button opens MainActivity through the companion helper, which Java listeners can
 * also call.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.view.View
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.MainActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.WidgetReceiver
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityWidgetBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity

class WidgetScreen : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding :ActivityWidgetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWidgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge enabled the layout draws under the system bars, so the root view is
        // padded to keep content clear of them.
        applySystemBarPadding(binding.main)

        FirebaseEventHelper.logEvent(this, "Widget_Screen_Landed")

        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
        // The city name is read once, so a later change to the constant shows only after the
        // screen is recreated.
        binding.includedWidgetLayout.widgetCurrentLocation.text = Constants.cityNameforWidget
        binding.applyButton.setOnClickListener {
            addWidgetToHomeScreen()
        }

        binding.icBack.setOnClickListener { onBackButtonClick(this, it) }
    }

    private fun addWidgetToHomeScreen() {
        // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26 (Android
        // O).
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager:AppWidgetManager = getSystemService(AppWidgetManager::class.java)

            val myProvider = ComponentName(this, WidgetReceiver::class.java)

            // Support depends on the current launcher, not only on the API level.
            if (appWidgetManager.isRequestPinAppWidgetSupported) {

                val pinnedWidgetCallbackIntent = Intent(this, MainActivity::class.java)
                // The launcher sends this intent only after the user confirms the pin.
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12+, and request code 0
                // with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every tap.
                val successCallback = PendingIntent.getActivity(
                    this, 0, pinnedWidgetCallbackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                FirebaseEventHelper.logEvent(this, "Widget_Applied")
                appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
                // The toast appears as soon as the request is made, before the user accepts or
                // declines the launcher's prompt.
                Toast.makeText(this, getString(R.string.addedtohome), Toast.LENGTH_SHORT).show()
            } else
                Toast.makeText(this, getString(R.string.notsupported), Toast.LENGTH_SHORT).show()
        } else Toast.makeText(this, getString(R.string.devicenotsupported), Toast.LENGTH_SHORT).show()
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun onAddWidgetClick(screen: WidgetScreen, view: View) = screen.addWidgetToHomeScreen()
        /**
         * with(screen) runs launchActivity with the given screen as receiver, so the helper works
         * without an instance context.
         */
        @JvmStatic fun onBackButtonClick(screen: WidgetScreen, view: View) = with(screen) {
            launchActivity<MainActivity>()
        }
    }
}
