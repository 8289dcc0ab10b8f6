/*
 * Runs SplashActivity on Robolectric and checks which screen it starts next. The choice depends on
 * the saved language, the preferences, the subscription and the network state. paidByBilling and
 * billingHelper reach the SubscriptionHelper inside the activity's SubscriptionViewModel by
 * reflection. That lets a test mark the user subscribed after the activity is built but before its
 * delayed hand-off. Constants.isSubscribed is static, so it is cleared before and after each test.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.dratara.voice.navigation.maps.live.gps.navigation.MVVM.SubscriptionViewModel
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.IntroductionScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LanguagesActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SubscriptionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A returning subscriber, as billing reports one: the activity's billing helper stores a test-made
 * active purchase of a known plan (what its purchase query does with one from the store).
 */
fun paidByBilling(activity: ComponentActivity) {
    // The JSON and the signature are made up by the test; productId is the weekly plan id from
    // Constants.
    billingHelper(activity).setSubscribed("test", Purchase("""{"orderId":"GPA.1","packageName":"${activity.packageName}",
        "productId":"${Constants.WEEKLY_SUB_ID}","purchaseTime":1,"purchaseState":0,"purchaseToken":"tok",
        "autoRenewing":true,"acknowledged":true}""", "sig"))
}

/** The billing helper (the real library, no store here) behind the activity's SubscriptionViewModel. */
fun billingHelper(activity: ComponentActivity) = SubscriptionViewModel::class.java.getDeclaredField("subscriptionHelper")
    .apply { isAccessible = true }.get(ViewModelProvider(activity)[SubscriptionViewModel::class.java]) as SubscriptionHelper

@RunWith(AppTestRunner::class)
class SplashActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after, so a subscribed flag left by any test in the same JVM does not
     * reach the next one.
     */
    @Before @After
    fun unpaid() { Constants.isSubscribed = false }

    /** The splash waits 1.5 s on a background thread after the ads SDK starts, then moves on. */
    private fun nextScreen(splash: SplashActivity): Intent? {
        var next: Intent? = null
        // Six seconds leaves room beyond the 1.5 s delay; on timeout next stays null, and the
        // caller's assertions fail on it.
        waitFor(6000) { next = shadowOf(splash).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun unpaidLaunchOpensPaywallInSavedLanguage() {
        // Consumes the onboarding intent queued by the language choice, so the next queued start
        // read later is the splash's.
        shadowOf(chooseLanguage("French")).nextStartedActivity // the onboarding that Apply opens, left unopened
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextScreen(splash)
        assertEquals(PremiumActivity::class.java.name, next?.component?.className)
        // The default true makes this check fail unless the splash puts openfromMain=false
        // explicitly.
        assertFalse(next!!.getBooleanExtra("openfromMain", true))
        assertTrue(splash.isFinishing)
        // The saved French choice is applied on launch as the app locale tag "fr".
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun subscriberGoesToLanguagesThenIntroThenDashboard() {
        // Each call builds a fresh splash, marks it paid before its delay ends and waits for its
        // next screen.
        fun route(): Intent {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            paidByBilling(splash)
            return nextScreen(splash)!!
        }
        val prefs = PrefrencesClass(app)
        route().let {
            assertEquals(LanguagesActivity::class.java.name, it.component?.className)
            assertEquals("Splash", it.getStringExtra("activity"))
        }
        // The preferences persist between route() calls, so each flag changed here moves the next
        // launch one step further.
        prefs.isLanguageShown = true
        assertEquals(IntroductionScreen::class.java.name, route().component?.className)
        prefs.isUserFirstTime(false)
        assertEquals(MainActivity::class.java.name, route().component?.className)
    }

    @Test
    fun offlineKeepsInternetDialogUntilConnected() {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        cm.setDefaultNetworkActive(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Five seconds of looper time is well past the 1.5 s delay, yet nothing starts while the
        // dialog shows.
        idle(5000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.textDisconnect1))
        assertNull(shadowOf(splash).nextStartedActivity)

        cm.setDefaultNetworkActive(true)
        // The broadcast reaches the splash's connectivity receiver; the dialog then closes and,
        // with the user still unpaid, the paywall opens.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val next = nextScreen(splash)
        assertFalse(dialog.isShowing)
        assertEquals(PremiumActivity::class.java.name, next?.component?.className)
    }
}
