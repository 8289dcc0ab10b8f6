/*
 * Drives SearchLocationScreen with Robolectric's shadow Geocoder answering three fixed Berlin
 * places, and checks where a picked place goes. From a plain search, a pick starts DrawRouteScreen
 * with the place and the stored origin. When a "from" extra names a map screen, the pick is
 * returned as lat, lng and name, and the screen finishes. Voice search sends an
 * ACTION_RECOGNIZE_SPEECH request whose first result fills the query. With location off, a pick
 * first asks to turn it on. Results arrive later, so each step waits through waitFor and rows()
 * before reading the list.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.LocationManager
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.DrawRouteScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SearchLocationScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap.OnMapSelectionActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.mapbox.search.base.GeocoderSearch
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search a destination (SearchLocationScreen) on Geocoder results the test sets. */
@RunWith(AppTestRunner::class)
class SearchLocationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(LocationManager::class.java)

    /**
     * Builds one geocoder result with a name, a position and a first address line "<name>,
     * Berlin"; Locale.US only fixes the Address locale.
     */
    private fun place(name: String, lat: Double, lng: Double) = Address(Locale.US).apply {
        featureName = name; latitude = lat; longitude = lng; setAddressLine(0, "$name, Berlin")
    }

    @Before
    fun setUp() {
        Constants.currentLatitude = 52.52
        Constants.currentLongitude = 13.405
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Every search in these tests expects these three rows in this order. Index 1 is therefore
        // Brandenburg Gate at (52.5163, 13.3777), and index 2 is Brandenburg an der Havel at
        // (52.4125, 12.5316).
        shadowOf(GeocoderSearch.geocoder()).setFromLocation(listOf(
            place("Brandenburg Gate Museum", 52.5166, 13.3790), place("Brandenburg Gate", 52.5163, 13.3777),
            place("Brandenburg an der Havel", 52.4125, 12.5316)))
    }

    /**
     * Each Pair becomes a String extra. No pairs gives the plain search, "query" starts voice
     * input and "from" marks the calling map screen.
     */
    private fun open(vararg extras: Pair<String, String>): SearchLocationScreen {
        val intent = Intent(app, SearchLocationScreen::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(SearchLocationScreen::class.java, intent).setup().get()
    }

    private fun SearchLocationScreen.rows(): List<View> {
        // Idles the main looper first so results that have arrived are bound and laid out;
        // RecyclerView's childCount counts only laid-out rows, which is all three here.
        idle()
        val list = findViewById<RecyclerView>(R.id.search_results)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Assumes each row is a LinearLayout whose first child is the title TextView; any other row
     * layout throws ClassCastException.
     */
    private fun View.title() = ((this as LinearLayout).getChildAt(0) as TextView).text.toString()

    /**
     * setText fires the field's text watchers; the results come later, hence the waitFor after
     * each call.
     */
    private fun SearchLocationScreen.type(text: String) = findViewById<EditText>(R.id.query_edit_text).setText(text)

    @Test
    fun typedQueryListsPlacesAndAPickOpensTheRoutePreview() {
        val screen = open()
        screen.type("Brandenburg")
        assertTrue(waitFor { screen.rows().map { it.title() } == listOf("Brandenburg Gate Museum", "Brandenburg Gate", "Brandenburg an der Havel") })

        // Row 1 is Brandenburg Gate. The route preview starts later, so peekNextStartedActivity
        // polls without consuming the intent that the next line takes.
        screen.rows()[1].performClick()
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DrawRouteScreen::class.java.name, next.component!!.className)
        assertEquals(52.5163, next.getDoubleExtra("destinationLatitude", 0.0), 1e-9)
        assertEquals(13.3777, next.getDoubleExtra("destinationLongitude", 0.0), 1e-9)
        // The origin is the stored current position 52.52 set in setUp, not a value from the
        // picked place.
        assertEquals(52.52, next.getDoubleExtra("originLatitude", 0.0), 1e-9)
        assertEquals("Brandenburg Gate", next.getStringExtra("placeName"))
    }

    @Test
    fun voiceButtonAndVoiceExtraAskForSpeechWhoseTextIsSearched() {
        // A plain search opens without the recognizer; its voice button asks for one.
        val plain = open()
        // Null here means that opening without extras sends no recognizer request.
        assertNull(shadowOf(plain).nextStartedActivityForResult)
        plain.findViewById<View>(R.id.voicesearch).performClick()
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(plain).nextStartedActivityForResult.intent.action)

        // Opened from a voice button (a "query" extra), it asks at once; the spoken text is searched.
        val voice = open("query" to "startSpeechRecognition")
        val request = shadowOf(voice).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        // Delivers two recognition candidates; only the first, "Brandenburg Gate", becomes the
        // query text.
        shadowOf(voice).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Brandenburg Gate", "Brandenburger")))
        assertEquals("Brandenburg Gate", voice.findViewById<EditText>(R.id.query_edit_text).text.toString())
        assertTrue(waitFor { voice.rows().size == 3 })
    }

    @Test
    fun mapCallersGetThePickBackAndRecentSearchesRunAgain() {
        // With from=TrafficMap, a pick ends the screen with RESULT_OK instead of opening the route
        // preview.
        val traffic = open("from" to "TrafficMap")
        traffic.type("Brandenburg")
        assertTrue(waitFor { traffic.rows().size == 3 })
        traffic.rows()[2].performClick()
        assertTrue(waitFor { traffic.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(traffic).resultCode)
        val result = shadowOf(traffic).resultIntent
        // The result extras use the keys lat, lng and name, filled from row 2, Brandenburg an der
        // Havel.
        assertEquals(52.4125, result.getDoubleExtra("lat", 0.0), 1e-9)
        assertEquals(12.5316, result.getDoubleExtra("lng", 0.0), 1e-9)
        assertEquals("Brandenburg an der Havel", result.getStringExtra("name"))

        // The next search lists the pick as recent; tapping it searches its name again.
        val again = open()
        // A new screen opened with no query lists only the earlier pick as a recent row, so the
        // pick outlived the finished activity.
        assertEquals(listOf("Brandenburg an der Havel"), again.rows().map { it.title() })
        again.rows()[0].performClick()
        // Tapping a recent row writes its name into the query field, which then searches again and
        // lists three rows.
        assertEquals("Brandenburg an der Havel", again.findViewById<EditText>(R.id.query_edit_text).text.toString())
        assertTrue(waitFor { again.rows().size == 3 })
    }

    @Test
    fun selectOnMapHandsThePickedPointBack() {
        val screen = open("from" to "Satellite_MAP")
        // Select on map passes the caller's "from" extra on to OnMapSelectionActivity.
        screen.findViewById<View>(R.id.selectonMapText).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(OnMapSelectionActivity::class.java.name, request.component!!.className)
        assertEquals("Satellite_MAP", request.getStringExtra("from"))
        // The picker's keys destinationLatitude, destinationLongitude and selectedAddress come
        // back to the caller as lat, lng and name.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("destinationLatitude", 52.5).putExtra("destinationLongitude", 13.4).putExtra("selectedAddress", "Tempelhof"))
        // No waitFor is needed: the screen finishes while handling the result.
        assertTrue(screen.isFinishing)
        val result = shadowOf(screen).resultIntent
        assertEquals(52.5, result.getDoubleExtra("lat", 0.0), 1e-9)
        assertEquals(13.4, result.getDoubleExtra("lng", 0.0), 1e-9)
        assertEquals("Tempelhof", result.getStringExtra("name"))
    }

    @Test
    fun withLocationOffAPickAsksToTurnItOnAndDecliningCloses() {
        // Both the GPS and network providers are off, so the pick finds location off.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val declined = open()
        declined.type("Brandenburg")
        assertTrue(waitFor { declined.rows().size == 3 })
        declined.rows()[1].performClick()
        // The pick records an intent-sender request, which Robolectric keeps as
        // lastIntentSenderRequest, and it also starts the location settings screen.
        assertTrue(waitFor { shadowOf(declined).lastIntentSenderRequest != null })
        // The location settings open instead of the route preview.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(declined).nextStartedActivity.action)
        // Answering that request's code with RESULT_CANCELED and no data makes the screen finish.
        shadowOf(declined).callOnActivityResult(shadowOf(declined).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        assertTrue(declined.isFinishing)

        // Turned on from the request: the pick goes on to the route preview.
        val accepted = open()
        accepted.type("Brandenburg")
        assertTrue(waitFor { accepted.rows().size == 3 })
        accepted.rows()[1].performClick()
        assertTrue(waitFor { shadowOf(accepted).lastIntentSenderRequest != null })
        // Takes the settings intent off the queue so that the later nextStartedActivity returns
        // the route preview.
        shadowOf(accepted).nextStartedActivity
        // GPS is turned on before RESULT_OK arrives, as it would be after the user accepts.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(accepted).callOnActivityResult(shadowOf(accepted).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        assertEquals(DrawRouteScreen::class.java.name, shadowOf(accepted).nextStartedActivity.component!!.className)
    }
}
