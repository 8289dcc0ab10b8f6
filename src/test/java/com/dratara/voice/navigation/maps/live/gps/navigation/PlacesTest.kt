/*
 * Runs the places screens with a shadowed Mapbox geocoder and a fixed current position in
 * Constants, then follows taps through the started intents into the next screen. rows and tap walk
 * a RecyclerView by scrolling each position into view first, because a RecyclerView binds only
 * rows that are laid out. The nearby test checks list order, icons and distances measured from the
 * origin set in setUp. The failure test checks three ways a search can end without leaving the
 * screen: nothing found, a geocoder error and no network. The famous-places test checks the
 * details map's camera, its marker and style switching.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.DrawRouteScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.FamousPlacesScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.NearByPlacesResponseScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.NearByPlacesScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.PlacesDetailsScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Nearby places (NearByPlacesScreen -> NearByPlacesResponseScreen); famous places (FamousPlacesScreen -> PlacesDetailsScreen). */
@RunWith(AppTestRunner::class)
class PlacesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every distance string and the originLatitude asserted below are measured from this
        // point; moving it changes those expectations.
        Constants.currentLatitude = 52.52
        Constants.currentLongitude = 13.405
    }

    /**
     * Only the fields the asserts read are filled; the other Address fields stay unset.
     */
    private fun place(name: String, lat: Double, lng: Double) = Address(Locale.US).apply {
        featureName = name; latitude = lat; longitude = lng
    }

    /** Reads every row of the list, scrolling to one after another as a user would. */
    private fun <T> Activity.rows(listId: Int, read: (View) -> T): List<T> {
        val list = findViewById<RecyclerView>(listId)
        // Each row is read only after scrolling to it and idling, since
        // findViewHolderForAdapterPosition gives null for rows not yet bound; the !! fails the
        // test if a row still is not bound.
        return (0 until list.adapter!!.itemCount).map { list.scrollToPosition(it); idle(); read(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Scrolls to the row showing [text] and taps it; then waits out the shared click lock of list rows. */
    private fun Activity.tap(listId: Int, textId: Int, text: String) {
        // indexOf gives -1 when no row shows the text, and the !! below then fails, so a
        // misspelled label fails at the tap.
        val index = rows(listId) { it.text(textId) }.indexOf(text)
        val list = findViewById<RecyclerView>(listId)
        list.scrollToPosition(index); idle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle(1000)
    }

    @Test
    fun nearbyCategoryListsPlacesByDistanceAndATapOpensTheRoutePreview() {
        // The three results come back in an order that is not nearest-first, so the sorted order
        // asserted later must come from the results screen.
        shadowOf(GeocoderSearch.geocoder()).setFromLocation(listOf(
            place("Charité", 52.5260, 13.3770), place("St. Hedwig", 52.5290, 13.3960), place("Vivantes", 52.5000, 13.4300)))
        val screen = Robolectric.buildActivity(NearByPlacesScreen::class.java).setup().get()
        screen.tap(R.id.placesList, R.id.name, "Hospital")
        // The search answers asynchronously, so the test polls until an activity has been started
        // rather than reading it at once.
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        val found = shadowOf(screen).nextStartedActivity
        assertEquals(NearByPlacesResponseScreen::class.java.name, found.component!!.className)
        assertEquals("Hospital", found.getStringExtra("itemName"))

        val results = Robolectric.buildActivity(NearByPlacesResponseScreen::class.java, found).setup().get()
        // Every row's icon must come from the tapped category: the hospital drawable for all
        // three.
        val icons = results.rows(R.id.nearByPlacesList) { shadowOf(it.findViewById<ImageView>(R.id.iv).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.hospital, R.drawable.hospital, R.drawable.hospital), icons)
        val rows = results.rows(R.id.nearByPlacesList) { it.text(R.id.tv_name) to it.text(R.id.tv_distance) }
        // Rows must come nearest first, each distance with one decimal and a km suffix.
        assertEquals(listOf("St. Hedwig" to "1.2 km", "Charité" to "2.0 km", "Vivantes" to "2.8 km"), rows)

        results.tap(R.id.nearByPlacesList, R.id.tv_name, "Charité")
        val route = shadowOf(results).nextStartedActivity
        assertEquals(DrawRouteScreen::class.java.name, route.component!!.className)
        // The route intent carries the tapped place's own coordinates and the origin from setUp,
        // checked to within 1e-9.
        assertEquals(52.5260, route.getDoubleExtra("destinationLatitude", 0.0), 1e-9)
        assertEquals(13.3770, route.getDoubleExtra("destinationLongitude", 0.0), 1e-9)
        assertEquals(52.52, route.getDoubleExtra("originLatitude", 0.0), 1e-9)
        assertEquals("Charité", route.getStringExtra("placeName"))
    }

    @Test
    fun nearbyWithNothingFoundFailureOrNoNetworkStaysWithAMessage() {
        val screen = Robolectric.buildActivity(NearByPlacesScreen::class.java).setup().get()
        val geocoder = shadowOf(GeocoderSearch.geocoder())
        // An empty geocoder answer must end in the no-places toast.
        geocoder.setFromLocation(emptyList())
        screen.tap(R.id.placesList, R.id.name, "Zoo")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.noplacesshow) })

        // A geocoder error must give the generic error toast instead.
        geocoder.setErrorMessage("offline")
        screen.tap(R.id.placesList, R.id.name, "Gym")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.something_went_wrong_try_again) })
        // nextStartedActivity pops one intent, so null here means neither failed search started
        // anything.
        assertNull(shadowOf(screen).nextStartedActivity)

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Both the default-network flag and the active network info are cleared, so no network
        // shows through either check.
        connectivity.setDefaultNetworkActive(false)
        connectivity.setActiveNetworkInfo(null)
        screen.tap(R.id.placesList, R.id.name, "Bank")
        // Offline, the tap must bring up a dialog that holds an R.id.next view.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.next) != null)
    }

    @Test
    fun famousPlaceOpensOnTheMapWithFourStyles() {
        val screen = Robolectric.buildActivity(FamousPlacesScreen::class.java).setup().get()
        // The famous-places list must hold exactly 18 entries.
        assertEquals(18, screen.findViewById<RecyclerView>(R.id.FamousPlacesList).adapter!!.itemCount)
        screen.tap(R.id.FamousPlacesList, R.id.tv_place_name, "Eiffel Tower")
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PlacesDetailsScreen::class.java.name, intent.component!!.className)

        val details = Robolectric.buildActivity(PlacesDetailsScreen::class.java, intent).setup().get()
        idle()
        assertEquals("Eiffel Tower", details.findViewById<TextView>(R.id.title).text.toString())
        val map = details.findViewById<MapView>(R.id.mapView).mapboxMap
        // The details screen must open on the streets style, centred on the place, with a single
        // marker at the same point.
        assertEquals("mapbox://styles/mapbox/streets-v11", map.getStyle()!!.styleURI)
        assertEquals(48.858844, map.cameraState.center.latitude(), 1e-9)
        assertEquals(2.294694, map.cameraState.center.longitude(), 1e-9)
        val markers = { details.findViewById<MapView>(R.id.mapView).annotations.managers.flatMap { it.annotations } }
        assertEquals(48.858844, markers().single().point.latitude(), 1e-9)

        // Each style button loads its style; the one on show says so.
        details.findViewById<View>(R.id.map_style_street).performClick()
        assertEquals(app.getString(R.string.street_map_style_is_already_selected), ShadowToast.getTextOfLatestToast())
        for ((button, style) in listOf(R.id.map_style_dark to "dark-v10", R.id.map_style_light to "light-v10", R.id.map_style_sattlite to "satellite-v9")) {
            details.findViewById<View>(button).performClick()
            idle()
            assertEquals("mapbox://styles/mapbox/$style", map.getStyle()!!.styleURI)
        }
        // Switching styles must keep the marker: every annotation is still at the tower's
        // longitude.
        assertTrue(markers().all { it.point.longitude() == 2.294694 })
        // After the loop the satellite style is on show, so pressing it again only toasts.
        details.findViewById<View>(R.id.map_style_sattlite).performClick()
        assertEquals(app.getString(R.string.satellite_map_style_is_already_selected), ShadowToast.getTextOfLatestToast())
    }
}
