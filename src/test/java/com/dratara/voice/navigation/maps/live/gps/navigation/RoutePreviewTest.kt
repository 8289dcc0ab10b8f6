/*
 * Drives DrawRouteScreen under Robolectric against a local ApiServer whose base URL replaces the
 * directions endpoint. The route's origin comes from the stored current position. Each test opens
 * the screen on one destination and waits in real time for the route answer to reach tvDistance.
 * It then checks the map's route line, the marker and the intent that Start navigation sends.
 * setUp must run before open(), because the screen reads the static Constants and the distance
 * unit that setUp writes.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.content.Intent
import android.location.LocationManager
import android.widget.TextView
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.DrawRouteScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.TurnByTurnNavigationScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.annotation.annotations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.ApiServer

/** Route preview (DrawRouteScreen) on the directions stand-in. */
@RunWith(AppTestRunner::class)
class RoutePreviewTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = ApiServer.start()
        // Constants is static and outlives each test, so the base URL and the cleared
        // mapBoxResponse are set again here; a route response kept from an earlier test does not
        // carry over.
        Constants.directionsBaseUrl = server.baseUrl
        Constants.mapBoxResponse = null
        // The stored current position is the route's origin (Berlin); the destination is 0.2° due north: 22.24 km.
        Constants.currentLatitude = 52.52
        Constants.currentLongitude = 13.405
        UserDefault.setDistanceUnit(app, "Kilometers")
        // Turns on the GPS provider of Robolectric's shadow LocationManager so the screen finds
        // location enabled.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): DrawRouteScreen {
        val intent = Intent(app, DrawRouteScreen::class.java)
            .putExtra("destinationLatitude", 52.72).putExtra("destinationLongitude", 13.405)
        return Robolectric.buildActivity(DrawRouteScreen::class.java, intent).setup().get()
    }

    /**
     * tvDistance holds both duration and distance, as in "26 min (22.2 km)", so one string
     * comparison checks both.
     */
    private fun DrawRouteScreen.text(): String = findViewById<TextView>(R.id.tvDistance).text.toString()

    @Test
    fun drawsRouteShowsDurationAndDistanceAndStartsNavigation() {
        // 1 600 s is 26.7 min, so the expected text needs the minutes cut down to 26 rather than
        // rounded to 27.
        val screen = open()
        // Driving at the stand-in's 13.9 m/s: 22 239 m take 1 600 s.
        assertTrue(waitFor { screen.text() == "26 min (22.2 km)" })
        val map = screen.findViewById<MapView>(R.id.mapView)
        // The route is one GeoJsonSource feature under "source-id"; single() and the LineString
        // cast fail the test unless there is exactly one line feature.
        val line = (map.mapboxMap.getStyle()!!.sources["source-id"] as GeoJsonSource).features.single().geometry() as LineString
        // The line starts at the stored origin (13.405, 52.52) set in setUp and ends at the
        // destination latitude 52.72.
        assertEquals(13.405, line.coordinates().first().longitude(), 1e-6)
        assertEquals(52.52, line.coordinates().first().latitude(), 1e-6)
        assertEquals(52.72, line.coordinates().last().latitude(), 1e-6)
        assertTrue(map.mapboxMap.getStyle()!!.styleLayerExists("layer-id"))
        // Collects the annotations of every manager; single() requires exactly one marker in all,
        // the destination pin.
        val marker = map.annotations.managers.flatMap { it.annotations }.single()
        assertEquals(52.72, marker.point.latitude(), 1e-6)

        // Cycling at 4.2 m/s, in miles: 5 295 s and 13.8 mi.
        UserDefault.setDistanceUnit(app, "Miles")
        // The unit is changed before the click, so the new answer is formatted in miles: 22 239 m
        // / 1 609.344 ≈ 13.8 mi, and 5 295 s is 88 min, shown as 1 h 28 min.
        screen.findViewById<android.view.View>(R.id.bike_layout).performClick()
        assertTrue(waitFor { screen.text() == "1 h 28 min (13.8 mi)" })
        idle(1000) // the shared click lock of the mode buttons

        screen.findViewById<android.view.View>(R.id.startNavigation).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so it is read once and
        // then checked field by field.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TurnByTurnNavigationScreen::class.java.name, next.component!!.className)
        assertEquals(52.72, next.getDoubleExtra("destinationLatitude", 0.0), 1e-9)
        // The profile sent is the last mode tapped, the bike, not the driving profile of the first
        // route.
        assertEquals("cycle", next.getStringExtra("selectedProfile"))
    }

    @Test
    fun failedRequestRemovesTheLineAndRefusesToStart() {
        val screen = open()
        assertTrue(waitFor { screen.text() == "26 min (22.2 km)" })
        // The first route succeeded; with the server stopped, the walking request made by the next
        // click fails.
        server.stop()
        screen.findViewById<android.view.View>(R.id.walk_layout).performClick()
        val map = screen.findViewById<MapView>(R.id.mapView)
        // Waits until the failure removes the source that held the earlier driving line, so the
        // old line does not stay on the map.
        assertTrue(waitFor { !map.mapboxMap.getStyle()!!.styleSourceExists("source-id") })
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error getting route"))
        assertTrue(map.annotations.managers.isEmpty())

        screen.findViewById<android.view.View>(R.id.startNavigation).performClick()
        // With no route, Start navigation starts no activity and asks for a profile instead.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(app.getString(R.string.selectprofile), ShadowToast.getTextOfLatestToast())
        idle(1000)
    }
}
