/*
 * Robolectric tests of the onboarding pager and the language screen, opened both from the splash
 * path and from Settings. The subscription flag and the click lock are global statics, so they are
 * reset around each test. Screens are checked through the intents they start, whether they finish,
 * and the values PrefrencesClass reads back. The internal helpers pick, chooseLanguage and
 * applyAppLocales open and drive the language list for this package's tests; applyAppLocales
 * copies the chosen locale into the resource qualifiers so that screens built afterwards load
 * translated strings.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.IntroductionScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LanguagesActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SettingsScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GlobalClickLock
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.PrefrencesClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 1 and 2: onboarding pages and the language choice. */
@RunWith(AppTestRunner::class)
class OnboardingLanguageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun unpaid() {
        Constants.isSubscribed = false
        GlobalClickLock.isLocked = false
    }

    @After
    fun unpaidAgain() {
        Constants.isSubscribed = false
    }

    @Test
    fun onboardingPagesThroughToGetStartedThenOpensThePaywall() {
        val activity = Robolectric.buildActivity(IntroductionScreen::class.java).setup().get()
        idle(500)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val next = activity.findViewById<TextView>(R.id.text_next)
        assertEquals(activity.getString(R.string.next), next.text.toString())
        // Clicks until the button reads "get started"; each click must move the pager forward by
        // exactly one page.
        while (next.text.toString() != activity.getString(R.string.get_started)) {
            val page = pager.currentItem
            next.performClick()
            idle(1_000)
            assertEquals(page + 1, pager.currentItem)
        }
        // The last page has index itemCount - 1.
        assertEquals(pager.adapter!!.itemCount - 1, pager.currentItem)
        next.performClick()
        idle(1_000)
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, paywall.component?.className)
        // The default is true, so this passes only if the paywall intent carries openfromMain set
        // to false.
        assertFalse(paywall.getBooleanExtra("openfromMain", true))
        assertTrue(paywall.getBooleanExtra("openfromIntro", false))
        // Finishing onboarding must clear the first-time flag.
        assertFalse(PrefrencesClass(app).isUserFirstTime)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipGoesToTheLastPageAndASubscriberStartsAtHome() {
        // With a subscription, Get Started opens the main screen instead of the paywall.
        Constants.isSubscribed = true
        val activity = Robolectric.buildActivity(IntroductionScreen::class.java).setup().get()
        idle(500)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        activity.findViewById<View>(R.id.skipText).performClick()
        idle(1_000)
        assertEquals(pager.adapter!!.itemCount - 1, pager.currentItem)
        val next = activity.findViewById<TextView>(R.id.text_next)
        assertEquals(activity.getString(R.string.get_started), next.text.toString())
        next.performClick()
        idle(1_000)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun languageChosenAfterSplashIsSavedAndAppliedThenOnboardingFollows() {
        val activity = chooseLanguage("French")
        assertEquals("fr", PrefrencesClass(app).languageCode)
        // The choice is saved in preferences and also set as the application locales through
        // AppCompatDelegate.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val intro = shadowOf(activity).nextStartedActivity
        assertEquals(IntroductionScreen::class.java.name, intro.component?.className)
        assertTrue(activity.isFinishing)
        // Copies those locales into the qualifiers before building the next screen, so its
        // resources load in French.
        applyAppLocales()
        val onboarding = Robolectric.buildActivity(IntroductionScreen::class.java, intro).setup().get()
        assertEquals("Suivant", onboarding.findViewById<TextView>(R.id.text_next).text.toString())
    }

    @Test
    fun languageFromSettingsWantsAPickThenSavesAndReturns() {
        val settings = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()
        settings.findViewById<View>(R.id.languageLayout).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals("Settings", intent.getStringExtra("activity"))
        val activity = Robolectric.buildActivity(LanguagesActivity::class.java, intent).setup().get()
        idle(1_000)
        // Apply before any pick must show a toast and keep the screen open.
        activity.findViewById<View>(R.id.btnApply).performClick()
        assertEquals(activity.getString(R.string.select_the_language_first), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        idle(1_000)
        pick(activity, "German")
        activity.findViewById<View>(R.id.btnApply).performClick()
        idle()
        assertEquals("de", PrefrencesClass(app).languageCode)
        // Opened from Settings, Apply starts no new screen and only finishes, returning the user
        // to Settings.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}

/** Scrolls the list to the row of [language] and taps it. */
internal fun pick(activity: Activity, language: String) {
    val list = activity.findViewById<RecyclerView>(R.id.language_recyclerView)
    // Rows are recycled, so each position is scrolled into view and only the rows attached at that
    // moment are searched; firstNotNullOf throws if no row ever shows [language].
    val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        idle(100)
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_language).text.toString() == language }
    }
    // The tap goes to the row's own view with the id parent, not to the language text.
    row.findViewById<View>(R.id.parent).performClick()
    idle()
}

/** Opens Languages as the splash path does, taps [language] and Apply. */
internal fun chooseLanguage(language: String): LanguagesActivity {
    // The "Splash" extra selects the first-run path, after which Apply opens onboarding.
    val intent = Intent(RuntimeEnvironment.getApplication(), LanguagesActivity::class.java).putExtra("activity", "Splash")
    val activity = Robolectric.buildActivity(LanguagesActivity::class.java, intent).setup().get()
    pick(activity, language)
    activity.findViewById<View>(R.id.btnApply).performClick()
    idle()
    return activity
}

/** What Android 13 and later does with the app's chosen locales (Robolectric only stores them): new screens get them. */
internal fun applyAppLocales() = RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags())
