package com.dratara.voice.navigation.maps.live.gps.navigation

import android.content.Intent
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * App-open ads: AppOpenAdManager hears the app come to the foreground from the process lifecycle.
 * That lifecycle is one per process and is bound to the first Application (androidx.startup runs once), so
 * this class asks Robolectric for a sandbox of its own (an extra instrumented package): here, as on a
 * device, the process starts with this test's Application.
 */
@RunWith(AppTestRunner::class)
@Config(instrumentedPackages = ["tprem.appopen.ownsandbox"])
class AppOpenAdTest {
    @Before @After
    fun reset() = PaywallKit.reset()

    @Test
    fun returningToTheAppRequestsAnAppOpenAdAndGoesOnWhenItFails() {
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java,
            Intent(PaywallKit.app, PremiumActivity::class.java).putExtra("openfromMain", true)).setup()
        idle(200)
        fun requests() = PaywallKit.events().count { it == "app_open_onResume_requested" }
        fun backgroundAndReturn() {
            paywall.pause().stop()
            idle(1_000)
            paywall.restart().resume() // restart() starts it too
            idle(200)
        }
        val atLaunch = requests()
        backgroundAndReturn()
        assertEquals(atLaunch + 1, requests())
        assertEquals(requests(), PaywallKit.events().count { it == "app_open_onResume_failed_to_load" })
        // The welcome-back cover went with the failed load; the paywall is still there to use.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertFalse(paywall.get().isFinishing)

        // Coming back from a legal link skips one app-open ad; the return after that asks again.
        clickComposeText(paywall.get(), "Privacy policy")
        backgroundAndReturn()
        assertEquals(atLaunch + 1, requests())
        backgroundAndReturn()
        assertEquals(atLaunch + 2, requests())
    }
}
