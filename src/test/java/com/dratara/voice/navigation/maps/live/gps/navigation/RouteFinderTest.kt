/*
 * Tests how the route finder opens: it centres the map on the current location, shows that place's
 * address, opens the search, and asks to turn location on when it is off. AddressBookGeocoder is
 * installed for every Geocoder through @Config shadows. It returns the companion's list for any
 * coordinates, so the address shown does not depend on which Geocoder instance the screen creates.
 * setUp grants the location permissions and fills that list before each test.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.NavigationRouteScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SearchLocationScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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

/**
 * The screen looks addresses up with Geocoders of its own; this shadow gives every Geocoder the
 * test's addresses (Robolectric's own keeps them per instance).
 */
@Implements(Geocoder::class)
class AddressBookGeocoder {
    /**
     * The coordinates are ignored and up to maxResults entries of the shared list are returned;
     * take(1) of the one-address list is that address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = addresses.take(maxResults)

    /**
     * The listener overload answers on the calling thread, before it returns.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(addresses.take(maxResults))

    companion object {
        // Shared by every Geocoder instance and kept across tests, so setUp assigns it each time.
        var addresses: List<Address> = emptyList()
    }
}

/** Route finder (NavigationRouteScreen). */
@RunWith(AppTestRunner::class)
@Config(shadows = [AddressBookGeocoder::class])
class RouteFinderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(LocationManager::class.java)
    /**
     * The fix matches the stored address's coordinates, so the camera and address checks agree.
     */
    private val berlin = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5163; longitude = 13.3777 }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AddressBookGeocoder.addresses = listOf(Address(Locale.US).apply {
            setAddressLine(0, "Unter den Linden 1, Berlin"); latitude = 52.5163; longitude = 13.3777
        })
    }

    private fun Activity.address() = findViewById<TextView>(R.id.currentAddress).text.toString()

    @Test
    fun showsTheMapAtTheCurrentPlaceWithItsAddressAndOpensTheSearch() {
        // GPS is enabled and a fix is simulated before the screen is built.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(berlin)
        val screen = Robolectric.buildActivity(NavigationRouteScreen::class.java).setup().get()
        idle()
        val mapView = screen.findViewById<MapView>(R.id.mapView)
        val camera = mapView.mapboxMap.cameraState
        assertEquals(52.5163, camera.center.latitude(), 1e-9)
        assertEquals(13.3777, camera.center.longitude(), 1e-9)
        assertEquals(16.0, camera.zoom, 0.0)
        assertEquals("mapbox://styles/mapbox/streets-v11", mapView.mapboxMap.getStyle()!!.styleURI)
        // The location component must be enabled on the map.
        assertTrue(mapView.location.settings.enabled)
        // The check uses contains, so text around the address does not fail it.
        assertTrue(screen.address().contains("Unter den Linden 1, Berlin"))

        screen.findViewById<View>(R.id.tvDestination).performClick()
        assertEquals(SearchLocationScreen::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun locationOffAsksToTurnItOnThenFliesToTheStoredPlaceAndTheButtonBringsItBack() {
        // The dashboard stored the last fix; location is off now.
        SharedPrefManager(app).saveLocation(52.5163, 13.3777, 34.0)
        // Both providers are off, so location counts as disabled and the screen sends its
        // resolution request.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val declined = Robolectric.buildActivity(NavigationRouteScreen::class.java).setup().get()
        idle()
        // Cancelling that request must finish the screen.
        shadowOf(declined).callOnActivityResult(shadowOf(declined).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)
        assertTrue(declined.isFinishing)

        val screen = Robolectric.buildActivity(NavigationRouteScreen::class.java).setup().get()
        idle()
        // Kept so it can be compared after the location button is pressed.
        val request = shadowOf(screen).lastIntentSenderRequest
        // GPS is turned on before the OK result, so the screen's follow-up finds location enabled.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(screen).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        val map = screen.findViewById<MapView>(R.id.mapView).mapboxMap
        // The stored fix is 52.5163, 13.3777, compared here within 1e-5, looser than the first
        // test's 1e-9.
        assertTrue(waitFor { screen.address() == "Unter den Linden 1, Berlin" })
        assertEquals(52.5163, map.cameraState.center.latitude(), 1e-5)
        assertEquals(13.3777, map.cameraState.center.longitude(), 1e-5)

        // Panned away, the location button brings the map back (location is on: no second request).
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(0.0, 0.0)).build())
        screen.findViewById<View>(R.id.currentLocation).performClick()
        // A latitude above 52 means the map has left 0,0 and is back near the stored place.
        assertTrue(waitFor { map.cameraState.center.latitude() > 52.0 })
        // The last request is still the same object, so the button sent no new request.
        assertSame(request, shadowOf(screen).lastIntentSenderRequest)
    }
}
