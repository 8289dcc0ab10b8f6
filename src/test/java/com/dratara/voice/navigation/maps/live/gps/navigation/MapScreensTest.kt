/*
 * Robolectric tests that drive the map screens against a simulated device: a GPS fix, a stored
 * position and a reverse-geocoded address that deviceAt sets up before each test. Each test builds
 * a screen, lets it settle, then checks the map's style, camera and markers, and the intents,
 * results or toasts its buttons produce. The helpers under the test class are internal and shared
 * by this package's tests. ReverseGeocoder replaces Geocoder lookups for every instance, so a test
 * changes the address the screens see by writing its answer field. The view and Compose helpers
 * search the live view tree and semantics tree to find and click targets by text, description or
 * type.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.DrawRouteScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LiveTrafficMapScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose.MapActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.MyLocationScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SatelliteMapScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SearchLocationScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SelectionOnMap.OnMapSelectionActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.WhereToScreenCompose.WhereToScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GlobalClickLock
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import java.util.Locale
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Jobs 3, 4, 6, 11, 12, 13: the map screens, on a simulated fix, a stored position and a reverse-geocoded address. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ReverseGeocoder::class])
class MapScreensTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs with the default position before every test; a test that needs other state calls
     * deviceAt again or sets ReverseGeocoder.answer after this has run.
     */
    @Before
    fun device() = deviceAt()

    @Test
    fun mapHomeShowsTrafficMapAtTheDeviceWithLayersSearchVoiceAndPremium() {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        idle(100)
        // single() fails the test unless exactly one MapView is in the window.
        val map = activity.views<MapView>().single()
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", map.mapboxMap.requestedStyleUri)
        assertAt(LAT, LNG, map.mapboxMap.cameraState.center)
        assertEquals(16.0, map.mapboxMap.cameraState.zoom, 0.0)
        // Looks through every annotation manager for a point within 1e-4 degrees of the device,
        // which is the location marker placed at the fix.
        assertTrue(map.annotations.managers.flatMap { it.annotations }.any { near(it.point, LAT, LNG) })

        // The layers button is taken to be the only clickable ImageView in the window; it opens a
        // popup menu.
        activity.views<ImageView>().single { it.hasOnClickListeners() }.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the SATELLITE item, as a tap on that menu row
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.SATELLITE))
        idle()
        assertEquals("mapbox://styles/mapbox/satellite-v9", map.mapboxMap.requestedStyleUri)

        clickText(activity, activity.getString(R.string.search))
        // nextStartedActivity removes the intent it returns, so each later read gets only what the
        // next click started.
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchLocationScreen::class.java.name, search.component?.className)
        assertNull(search.getStringExtra("query"))
        // The voice button is matched by a content description that contains "Trailing Image"; it
        // opens the same search screen as the search field, but with a "query" extra.
        clickNode(activity) { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Trailing Image") }
        val voice = shadowOf(activity).nextStartedActivity
        assertEquals(SearchLocationScreen::class.java.name, voice.component?.className)
        assertEquals("startSpeechRecognition", voice.getStringExtra("query"))
        // The premium button is the first clickable node with no text or content description
        // anywhere beneath it.
        clickNode(activity) { !it.hasLabel() }
        val premium = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, premium.component?.className)
        assertTrue(premium.getBooleanExtra("openfromMain", false))
    }

    @Test
    fun mapHomeWithLocationOffAsksToTurnItOnAndClosesWhenRefused() {
        // Turns location off on top of the default setup; the permissions stay granted, and no fix
        // is simulated.
        deviceAt(locationOn = false)
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        idle(100)
        // The turn-on-location prompt arrives as an intent-sender request; its request code is
        // what the cancel result below must carry.
        val ask = shadowOf(activity).lastIntentSenderRequest
        assertNotNull("the turn-on-location prompt", ask)
        shadowOf(activity).callOnActivityResult(ask.requestCode, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun whereToShowsTheCurrentAddressAndOpensSearch() {
        val activity = Robolectric.buildActivity(WhereToScreen::class.java).setup().get()
        assertTrue(waitFor(5_000) { ADDRESS in composeTexts(activity) })
        clickText(activity, activity.getString(R.string.where_to))
        assertEquals(SearchLocationScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun pickedPointGetsAPinAndItsAddressThenOpensTheRoute() {
        val activity = Robolectric.buildActivity(OnMapSelectionActivity::class.java).setup().get()
        idle()
        val map = activity.views<MapView>().single()
        // Places the location puck at the device so the route's origin extras can be checked
        // against LAT and LNG.
        map.location.pushIndicatorPosition(Point.fromLngLat(LNG, LAT))
        // Point.fromLngLat takes longitude first, so this taps latitude 31.60, longitude 74.40.
        map.gestures.performMapClick(Point.fromLngLat(74.40, 31.60))
        assertTrue(map.annotations.managers.flatMap { it.annotations }.any { near(it.point, 31.60, 74.40) })
        // The shadow geocoder answers the same address for any coordinates, so the card shows the
        // city and country set by address().
        assertTrue(settle { composeTexts(activity).any { it.tidy() == "Lahore, Pakistan" } })

        clickText(activity, activity.getString(R.string.view_the_route_map))
        val route = shadowOf(activity).nextStartedActivity
        assertEquals(DrawRouteScreen::class.java.name, route.component?.className)
        // getDoubleExtra falls back to 0.0, so a missing extra fails these checks instead of
        // passing.
        assertEquals(LAT, route.getDoubleExtra("originLatitude", 0.0), 1e-6)
        assertEquals(LNG, route.getDoubleExtra("originLongitude", 0.0), 1e-6)
        assertEquals(31.60, route.getDoubleExtra("destinationLatitude", 0.0), 1e-6)
        assertEquals(74.40, route.getDoubleExtra("destinationLongitude", 0.0), 1e-6)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pointPickedForAMapScreenIsRefusedBeforeItsAddressThenReturned() {
        // With a "from" extra the screen returns the picked point as a result instead of opening
        // the route screen.
        val intent = Intent(app, OnMapSelectionActivity::class.java).putExtra("from", "TrafficMap")
        val activity = Robolectric.buildActivity(OnMapSelectionActivity::class.java, intent).setup().get()
        idle()
        // No point is picked yet, so the button must refuse with a toast and keep the screen open.
        clickText(activity, activity.getString(R.string.view_the_route_map))
        assertEquals(activity.getString(R.string.pleasetryagain), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.views<MapView>().single().gestures.performMapClick(Point.fromLngLat(74.40, 31.60))
        assertTrue(settle { composeTexts(activity).any { it.tidy() == "Lahore, Pakistan" } })
        clickText(activity, activity.getString(R.string.view_the_route_map))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent
        assertEquals(31.60, picked.getDoubleExtra("destinationLatitude", 0.0), 1e-6)
        assertEquals(74.40, picked.getDoubleExtra("destinationLongitude", 0.0), 1e-6)
        assertEquals("Lahore, Pakistan", picked.getStringExtra("selectedAddress")?.tidy())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun liveTrafficMapShowsTrafficThenTheSearchedPlaceThenTheDevice() =
        searchableMap(LiveTrafficMapScreen::class.java, "mapbox://styles/mapbox/traffic-day-v2", "TrafficMap")

    @Test
    fun satelliteMapShowsSatelliteThenTheSearchedPlaceThenTheDevice() =
        searchableMap(SatelliteMapScreen::class.java, "mapbox://styles/mapbox/satellite-streets-v11", "Satellite_MAP")

    /** The map opens in [style] with the marker at the device, a search result moves both, the location button brings them back. */
    private fun searchableMap(screen: Class<out Activity>, style: String, from: String) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        idle()
        val map = activity.findViewById<MapView>(R.id.mapView)
        assertEquals(style, map.mapboxMap.requestedStyleUri)
        assertAt(LAT, LNG, map.mapboxMap.cameraState.center)
        assertAt(LAT, LNG, map.marker())

        activity.findViewById<View>(R.id.tvDestination).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchLocationScreen::class.java.name, search.component?.className)
        assertEquals(from, search.getStringExtra("from"))
        // Stands in for the search screen's answer: coordinates under "lat" and "lng" and a place
        // name.
        val place = Intent().putExtra("lat", 24.8607).putExtra("lng", 67.0011).putExtra("name", "Karachi")
        // Delivers the result to the activity as the answer to the search intent it started.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, place)
        idle()
        assertAt(24.8607, 67.0011, map.mapboxMap.cameraState.center)
        assertAt(24.8607, 67.0011, map.marker())

        // The current-location button must move the camera and the marker back to the device.
        activity.findViewById<View>(R.id.currentLocation).performClick()
        idle()
        assertAt(LAT, LNG, map.mapboxMap.cameraState.center)
        assertAt(LAT, LNG, map.marker())
    }

    @Test
    fun myLocationShowsTheStoredPositionAndAddressToCopyAndShare() {
        val activity = Robolectric.buildActivity(MyLocationScreen::class.java).setup().get()
        val address = activity.findViewById<TextView>(R.id.currentAddress)
        // Waits up to 5 s for the reverse-geocoded address to reach the address text view.
        assertTrue(waitFor(5_000) { address.text.toString() == ADDRESS })
        val map = activity.findViewById<MapView>(R.id.mapView)
        assertAt(LAT, LNG, map.mapboxMap.cameraState.center)
        assertEquals("mapbox://styles/mapbox/streets-v11", map.mapboxMap.requestedStyleUri)

        activity.findViewById<View>(R.id.copy).performClick()
        // The !! fails the test if copy put nothing on the clipboard.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(ADDRESS, clip.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.addresscopied), ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share button starts a chooser; the ACTION_SEND intent it wraps carries the address
        // as its text.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(ADDRESS, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun myLocationWithoutAnAddressAsksToWaitInsteadOfCopyingOrSharing() {
        // Set after the @Before setup, so this screen's lookup gets no address.
        ReverseGeocoder.answer = emptyList()
        val activity = Robolectric.buildActivity(MyLocationScreen::class.java).setup().get()
        idle(2_500)
        activity.findViewById<View>(R.id.copy).performClick()
        assertEquals(activity.getString(R.string.pleasewaitforlocation), ShadowToast.getTextOfLatestToast())
        // Neither copy nor share may run without an address, so the clipboard stays empty and no
        // activity starts.
        assertNull(app.getSystemService(ClipboardManager::class.java).primaryClip)
        activity.findViewById<View>(R.id.share).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

// ---- shared by this area's test classes ----

internal const val LAT = 31.5204
internal const val LNG = 74.3587
internal const val ADDRESS = "12 Mall Road, Lahore, Pakistan"

/**
 * Reverse geocoding for the app's own Geocoder instances: Robolectric's ShadowGeocoder keeps its answer per
 * instance, which a test cannot reach when the screen makes its own Geocoder. Every instance answers [answer].
 */
@Implements(Geocoder::class)
class ReverseGeocoder {
    /**
     * Ignores the coordinates; take(maxResults) caps the list, so maxResults 0 gives an empty
     * list.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        answer.take(maxResults)

    /**
     * The listener form, from API 33, answers synchronously on the caller's thread with the same
     * list.
     */
    @Implementation(minSdk = 33)
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(answer.take(maxResults))

    companion object {
        // Volatile so a value written on the test thread is seen by any background thread that
        // geocodes.
        @Volatile
        var answer: List<Address> = emptyList()
    }
}

/**
 * Builds an address with one address line, a locality, the country "Pakistan" and the given
 * coordinates.
 */
internal fun address(line: String = ADDRESS, city: String = "Lahore", lat: Double = LAT, lng: Double = LNG) =
    Address(Locale.US).apply {
        setAddressLine(0, line)
        locality = city
        countryName = "Pakistan"
        latitude = lat
        longitude = lng
    }

/**
 * Stamped with the current wall-clock time and elapsed realtime, so the fix carries a current
 * timestamp.
 */
internal fun gpsFix(lat: Double, lng: Double, alt: Double = 215.3, speed: Float = 0f, accuracy: Float = 4f) =
    Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        altitude = alt
        this.speed = speed
        this.accuracy = accuracy
        verticalAccuracyMeters = 3f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

/** Location on with a fix at ([lat], [lng]), that position stored as the dashboard stores it, and its address. */
internal fun deviceAt(lat: Double = LAT, lng: Double = LNG, locationOn: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    // Fine and coarse location are granted, plus the camera.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    // Sets the system location switch and both providers together, so a screen that checks any of
    // them sees the same state.
    manager.setLocationEnabled(locationOn)
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn)
    manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn)
    if (locationOn) {
        // The simulated fix becomes the last known location and is sent to registered listeners.
        manager.simulateLocation(gpsFix(lat, lng))
        // Stored with the same altitude as gpsFix's default, so the stored position and the fix
        // agree.
        SharedPrefManager(app).saveLocation(lat, lng, 215.3)
    }
    // Set even with location off, so a lookup the screen makes anyway still gets an address.
    ReverseGeocoder.answer = listOf(address(lat = lat, lng = lng))
    // These statics outlive a single test, so each test resets them here.
    GlobalClickLock.isLocked = false
    Constants.isSubscribed = false
}

/**
 * Pre-order walk that includes the root view itself, then each child subtree in order.
 */
internal fun allViews(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

internal inline fun <reified T : View> Activity.views(): List<T> = allViews(window.decorView).filterIsInstance<T>()

/**
 * A per-axis tolerance of 1e-4 degrees; for example 31.52045 against 31.5204 differs by 5e-5 and
 * counts as near. A null point is never near.
 */
internal fun near(p: Point?, lat: Double, lng: Double) =
    p != null && Math.abs(p.latitude() - lat) < 1e-4 && Math.abs(p.longitude() - lng) < 1e-4

internal fun assertAt(lat: Double, lng: Double, p: Point?) =
    assertTrue("expected ($lat, $lng), was $p", near(p, lat, lng))

/** Where the screen's GeoJSON marker source puts its point. */
internal fun MapView.marker(): Point? =
    (mapboxMap.getStyle()?.sources?.get("geojson_source_id") as? GeoJsonSource)?.features?.firstOrNull()?.geometry() as? Point

/** Idles half a second at a time (coroutine delays on Main) while background work ends, until [done]. */
internal fun settle(done: () -> Boolean): Boolean {
    // At most 60 rounds, or 30 s of idled time; the 20 ms sleep gives background threads real time
    // to finish.
    repeat(60) {
        idle(500)
        if (done()) return true
        Thread.sleep(20)
    }
    // A last check after the final round, so work that ends during the last sleep still counts.
    return done()
}

/** The text with each run of white space as one space (the picked-point card joins address parts with spaces kept). */
internal fun String.tidy() = trim().replace(Regex("\\s+"), " ")

/**
 * True if this node or any node under it has text or a content description; used to find an
 * unlabelled button.
 */
private fun SemanticsNode.hasLabel(): Boolean =
    config.getOrNull(SemanticsProperties.Text) != null || config.getOrNull(SemanticsProperties.ContentDescription) != null ||
        children.any { it.hasLabel() }

/** Clicks the first clickable Compose node that [pick] accepts. */
internal fun clickNode(activity: Activity, pick: (SemanticsNode) -> Boolean) {
    // first throws if no node is both clickable and accepted by [pick].
    val node = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null && pick(it) }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Clicks the first Compose node showing [text] that is clickable itself or through an ancestor. */
internal fun clickText(activity: Activity, text: String) {
    // Matches the whole text of one of the node's text entries; a partial match does not count.
    val target = composeNodes(activity)
        .filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
    target.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}
