/*
 * Covers the path from the route preview to turn-by-turn navigation against a local directions
 * server, then moves the device with simulated GPS fixes. setUp starts the server, points
 * Constants.directionsBaseUrl at it, seeds the current position, selects kilometres and grants
 * location; tearDown stops the server. navigate() builds the preview, waits for its route, presses
 * start and reuses the fired intent to open navigation. Tests read the banner, spoken text,
 * remaining distance and time, and the drawn line from the map style, waiting with waitFor for
 * work done off the main thread.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.DrawRouteScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.TurnByTurnNavigationScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.UserDefault
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import servers.ApiServer

/** Turn-by-turn navigation with voice, on simulated fixes and the directions stand-in. */
@RunWith(AppTestRunner::class)
class TurnByTurnTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager is what delivers fixes to the screens.
     */
    private val locations = app.getSystemService(LocationManager::class.java)
    private lateinit var server: ApiServer

    // From Berlin 0.05° due north: 5 560 m, 400 s by car on the stand-in.
    private val originLat = 52.52
    private val destLat = 52.57
    private val lng = 13.405
    /**
     * Converts metres north of the origin into latitude at 111 195.08 m per degree; north(1000.0)
     * is about 52.528993.
     */
    private fun north(m: Double) = originLat + m / 111_195.08

    @Before
    fun setUp() {
        server = ApiServer.start()
        // Must be set before any screen is built so that route requests reach this server.
        Constants.directionsBaseUrl = server.baseUrl
        Constants.currentLatitude = originLat
        Constants.currentLongitude = lng
        UserDefault.setDistanceUnit(app, "Kilometers")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each fix is a GPS Location with accuracy 5 m, speed in m/s, and stamped with the current
     * wall time and elapsed realtime.
     */
    private fun fix(lat: Double, lon: Double = lng, speed: Float = 0f) {
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; this.speed = speed; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Gives the screen 1 s of idle time to handle the fix before the caller asserts.
        idle(1000)
    }

    /** The route preview caches the route and hands destination and mode on; navigation starts at the origin fix (if [fixFirst]). */
    private fun navigate(fixFirst: Boolean = true): TurnByTurnNavigationScreen {
        // The destination comes from extras; the origin is the Constants position set in setUp.
        val preview = Robolectric.buildActivity(DrawRouteScreen::class.java, Intent(app, DrawRouteScreen::class.java)
            .putExtra("destinationLatitude", destLat).putExtra("destinationLongitude", lng)).setup().get()
        // The distance text fills only once the route has come back from the server.
        assertTrue(waitFor { preview.findViewById<TextView>(R.id.tvDistance).text.isNotEmpty() })
        preview.findViewById<View>(R.id.startNavigation).performClick()
        val intent = shadowOf(preview).nextStartedActivity
        // With fixFirst, the origin fix is delivered before navigation is created, so navigation
        // starts with a known position.
        if (fixFirst) fix(originLat)
        return Robolectric.buildActivity(TurnByTurnNavigationScreen::class.java, intent).setup().get().also { idle() }
    }

    private fun TurnByTurnNavigationScreen.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun TurnByTurnNavigationScreen.line(): List<Point> {
        val style = findViewById<MapView>(R.id.mapView).mapboxMap.getStyle()!!
        // The route is drawn as the single LineString in source-id-to-cover; its first point is
        // where the remaining route starts.
        val features = (style.sources["source-id-to-cover"] as GeoJsonSource).features
        return (features.single().geometry() as LineString).coordinates()
    }
    /**
     * spokenTextList collects, in order, every utterance passed to the screen's TextToSpeech.
     */
    private fun TurnByTurnNavigationScreen.spoken() = shadowOf(textToSpeech).spokenTextList

    @Test
    fun followsFixesWithBannerVoiceRemainingDistanceAndArrives() {
        val screen = navigate()
        assertEquals("Head north for 1.7 miles", screen.text(R.id.tv_banner))
        assertEquals(View.VISIBLE, screen.findViewById<ImageView>(R.id.iv_type).visibility)
        assertEquals(R.drawable.straight_black, shadowOf(screen.findViewById<ImageView>(R.id.iv_type).drawable).createdFromResId)
        assertEquals(listOf("Head north for 1.7 miles"), screen.spoken())
        // 0.05 degrees of latitude is about 5 560 m, shown as 5.6 km; 400 s is 6 min 40 s, shown
        // as 6 min.
        assertEquals("Distance: 5.6 km", screen.text(R.id.tv_distance))
        assertEquals("Duration: 6 min", screen.text(R.id.tv_time))
        assertEquals(originLat, screen.line().first().latitude(), 1e-6)
        assertEquals(destLat, screen.line().last().latitude(), 1e-6)
        val map = screen.findViewById<MapView>(R.id.mapView)
        // The only map annotation is the destination marker.
        assertEquals(destLat, map.annotations.managers.flatMap { it.annotations }.single().point.latitude(), 1e-6)

        // The banner opens the step list: depart, continue, arrive.
        screen.findViewById<View>(R.id.bannerNavigationLayout).performClick()
        val steps = screen.findViewById<RecyclerView>(R.id.recyclerViewSteps)
        assertEquals(View.VISIBLE, steps.visibility)
        assertEquals(3, steps.adapter!!.itemCount)

        // A fix 1 km on at 13.9 m/s: 50 km/h. It is on the line, so no new route is asked: the line
        // drawn starts at the route point nearest the fix, not at the fix (each fix is measured on
        // a background thread: the next one waits until this one is through).
        fix(north(1000.0), speed = 13.9f)
        // 13.9 m/s x 3.6 = 50.04 km/h, shown as 50.
        assertEquals("50", screen.text(R.id.tvSpeedMeter))
        assertTrue(waitFor { screen.line().first().latitude() in north(975.0)..north(1025.0) })
        // A snapped line starts at a nearby route point, while a rerouted line starts exactly at
        // the fix; this inequality tells the two apart.
        assertNotEquals(north(1000.0), screen.line().first().latitude(), 1e-9)
        assertEquals(destLat, screen.line().last().latitude(), 1e-6)
        // Another km: 4.6 km and 5 min left.
        fix(north(2000.0), speed = 13.9f)
        assertTrue(waitFor { screen.text(R.id.tv_distance) == "Distance: 4.6 km" })
        assertEquals("Duration: 5 min", screen.text(R.id.tv_time))
        assertTrue(waitFor { screen.line().first().latitude() in north(1975.0)..north(2025.0) })
        assertNotEquals(north(2000.0), screen.line().first().latitude(), 1e-9)

        // 25 m short of the destination is not there yet (navigation goes on and reroutes); 15 m short is.
        val near = destLat - 25 / 111_195.08
        fix(near)
        // Exact equality shows that a reroute from this fix happened 25 m short.
        assertTrue(waitFor { screen.line().first().latitude() == near })
        assertFalse(screen.isFinishing)
        fix(destLat - 15 / 111_195.08)
        // 15 m short counts as arrival, so the arrival radius lies between 15 and 25 m.
        assertTrue(waitFor { screen.isFinishing })
        assertEquals("Your destination", screen.text(R.id.tv_banner))
        // The new route's instruction is spoken, and no step of the old route after it.
        assertEquals(listOf("Head north for 1.7 miles", "Your destination"), screen.spoken())
        assertEquals(app.getString(R.string.destination_reached), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun withNoKnownFixTheRouteLoadsOnTheFirstFix() {
        // Without a prior fix, the route is only requested once a fix arrives.
        val screen = navigate(fixFirst = false)
        fix(originLat)
        assertEquals("Head north for 1.7 miles", screen.text(R.id.tv_banner))
        assertEquals(originLat, screen.line().first().latitude(), 1e-6)
    }

    @Test
    fun offTheLineReroutesThroughTheServerAndMuteSilencesIt() {
        val screen = navigate()
        // Mutes voice guidance; the icon changes to volume-off.
        screen.findViewById<View>(R.id.iv_volume).performClick()
        assertEquals(R.drawable.ic_volume_off, shadowOf(screen.findViewById<ImageView>(R.id.iv_volume).drawable).createdFromResId)
        val spokenBefore = screen.spoken().size

        // 1 km on, 300 m east of the line: a new route from here to the destination.
        val east = lng + 300 / (111_195.08 * Math.cos(Math.toRadians(originLat)))
        fix(north(1000.0), east)
        // Exact equality: the new route starts at the fix itself.
        assertTrue(waitFor { screen.line().first().longitude() == east })
        assertEquals(destLat, screen.line().last().latitude(), 1e-6)
        assertTrue(waitFor { screen.text(R.id.tv_banner) == "Continue straight" })
        // Muted, the rerouted instruction is shown but not spoken.
        assertEquals(spokenBefore, screen.spoken().size)
        // Distance and time left are the new route's.
        val route = JSONObject(URL("${server.baseUrl}/directions/v5/mapbox/driving/$east,${north(1000.0)};$lng,$destLat?geometries=geojson&steps=true")
            .readText()).getJSONArray("routes").getJSONObject(0)
        assertTrue(waitFor { screen.text(R.id.tv_distance) == "Distance: ${UserDefault.convertToKilometers(route.getDouble("distance"))}" })
        assertEquals("Duration: ${UserDefault.convertMillisecondsToTime(route.getDouble("duration").toLong() * 1000)}", screen.text(R.id.tv_time))
    }

    @Test
    fun exitDialogStaysOrLeavesForTheDashboard() {
        val screen = navigate()
        screen.findViewById<View>(R.id.iv_finish).performClick()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(screen.getString(R.string.exitnav), dialog.findViewById<TextView>(R.id.maintext).text.toString())
        assertEquals(screen.getString(R.string.lostnavigation), dialog.findViewById<TextView>(R.id.locationtext).text.toString())
        // "No" closes the dialog, keeps navigation open and starts no activity.
        dialog.findViewById<View>(R.id.btn_no_unfav).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)

        // Back shows the same exit confirmation.
        screen.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_yes_unfav).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun dragStopsFollowingThePuckAndRecenterResumesIt() {
        val map = navigate().findViewById<MapView>(R.id.mapView)
        // Calling onMoveBegin on each move listener acts as the start of a user drag, which stops
        // the camera from following the puck.
        map.gestures.moveListeners.forEach { it.onMoveBegin(MoveGestureDetector(app, AndroidGesturesManager(app))) }
        map.location.pushIndicatorPosition(Point.fromLngLat(lng, north(500.0)))
        assertNotEquals(north(500.0), map.mapboxMap.cameraState.center.latitude(), 1e-9)

        (map.context as TurnByTurnNavigationScreen).findViewById<View>(R.id.iv_recenter_nav).performClick()
        map.location.pushIndicatorPosition(Point.fromLngLat(lng, north(600.0)))
        // After recentering, the camera centre matches the next puck position exactly.
        assertEquals(north(600.0), map.mapboxMap.cameraState.center.latitude(), 1e-9)
    }
}
