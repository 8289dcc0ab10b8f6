/*
 * Checks three screens on Robolectric, with ReverseGeocoder installed as a shadow and deviceAt()
 * run before each test. SettingsScreen is driven by clicks and read back through UserDefault and
 * the intents it starts. WidgetScreen reads the city from the static Constants.cityNameforWidget.
 * Both its preview and a widget created through the shadow AppWidgetManager show that city.
 * ThankYouScreen is checked for back and exit. Pin support is a per-test shadow setting, so each
 * widget test sets it before building the activity.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.dratara.voice.navigation.maps.live.gps.navigation.services.WidgetReceiver
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SettingsScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.ThankYouScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.WidgetScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs 20-22: settings, the home-screen widget and the thank-you screen. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ReverseGeocoder::class])
class SettingsWidgetTest {
    /**
     * A getter, so the Application is fetched on each use rather than when the test instance is
     * built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() = deviceAt()

    @Test
    fun settingsSwitchTheUnitAndOpenStoreShareAndPolicy() {
        val activity = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()
        // Both the label and the radio button change the unit; the label click also checks the
        // kilometers radio button.
        activity.findViewById<View>(R.id.tv_kilometers).performClick()
        assertEquals("Kilometers", UserDefault.getDistanceUnit(activity))
        assertTrue(activity.findViewById<RadioButton>(R.id.rd_kilomters).isChecked)
        activity.findViewById<View>(R.id.rd_miles).performClick()
        assertEquals("Miles", UserDefault.getDistanceUnit(activity))

        // Rate, update and feedback all open the same store details page for this package with
        // ACTION_VIEW; each intent is taken off the queue before the next click.
        for (entry in listOf(R.id.rateUsConstLayout, R.id.updateConstLayout, R.id.feedbackConstLayout)) {
            activity.findViewById<View>(entry).performClick()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=${app.packageName}", store.dataString)
        }
        activity.findViewById<View>(R.id.shareAppConstLayout).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text must contain the web store link for this package; the rest of the text is
        // not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=${app.packageName}"))
        activity.findViewById<View>(R.id.privacyConstLayout).performClick()
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // Only the https scheme of the policy address is checked.
        assertTrue(policy.dataString!!.startsWith("https://"))
    }

    @Test
    fun widgetPreviewShowsTheCityAndThePinnedWidgetShowsItToo() {
        // The dashboard stores the city of its first fix here (LocationChangeJob); MainActivity itself cannot run
        // under Robolectric with location granted (Volley needs org.apache.http, which android-all lacks).
        Constants.cityNameforWidget = "Lahore"
        // Pinning support is a shadow setting; with it on, Apply shows the added-to-home toast.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.setRequestPinAppWidgetSupported(true)
        val activity = Robolectric.buildActivity(WidgetScreen::class.java).setup().get()
        assertEquals("Lahore", activity.findViewById<TextView>(R.id.widget_current_location).text.toString())
        activity.findViewById<View>(R.id.applyButton).performClick()
        assertEquals(activity.getString(R.string.addedtohome), ShadowToast.getTextOfLatestToast())
        // createWidget binds a widget of WidgetReceiver with widget_design_layout, so this checks
        // the receiver's own view, separate from the screen's preview.
        val pinned = widgets.createWidget(WidgetReceiver::class.java, R.layout.widget_design_layout)
        assertEquals("Lahore", widgets.getViewFor(pinned).findViewById<TextView>(R.id.widget_current_location).text.toString())
    }

    @Test
    fun widgetOnALauncherThatCannotPinSaysSo() {
        // With pinning unsupported, Apply shows the not-supported toast instead.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(false)
        val activity = Robolectric.buildActivity(WidgetScreen::class.java).setup().get()
        activity.findViewById<View>(R.id.applyButton).performClick()
        assertEquals(activity.getString(R.string.notsupported), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thankYouSwallowsBackAndExitClosesTheApp() {
        val activity = Robolectric.buildActivity(ThankYouScreen::class.java).setup().get()
        // Back goes through the OnBackPressedDispatcher, and the screen stays open, so the screen
        // handles back itself.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.exitButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
