/*
 * Shows a closing screen that records a landing event, resets Constants.clickCheckMainScreen to
 * false and ignores the back gesture. That leaves the exit button as the only way out, and it logs
 * an event and closes every activity in the task.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityThankYouScreenBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding

class ThankYouScreen : AppCompatActivity() {
    /**
     * Target of the back-press callback. Returning Unit keeps the user on this screen.
     */
    private fun noOpBackPressed() = Unit

    lateinit var binding: ActivityThankYouScreenBinding

    private fun exitButtonClick(it: View?) {

        FirebaseEventHelper.logEvent(this, "Thank_you_Activity_Exit")
        // finishAffinity finishes this activity and all activities below it in the same task,
        // closing the app's screens at once.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityThankYouScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.applySystemBarPadding()
        FirebaseEventHelper.logEvent(this,"Thank_you_Activity_Landed")
        Constants.clickCheckMainScreen = false
        supportActionBar?.hide()

        // back press is ignored on this screen
        addBackPressedCallback(this) {
            noOpBackPressed()
        }

        binding.exitButton.setOnClickListener {
            exitButtonClick(it)
        }
    }

    companion object {
        // The named forms the Java listeners call; Function callbacks get the lambda's Unit back.
        @JvmStatic fun exitButtonClick(screen: ThankYouScreen, view: View) = screen.exitButtonClick(view)
    }
}
