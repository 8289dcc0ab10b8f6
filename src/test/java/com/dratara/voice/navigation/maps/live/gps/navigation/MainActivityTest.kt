/*
 * Tests the dashboard MainActivity under Robolectric: tile launches, permission and location
 * prompts, the sensor and network checks, the exit dialog, carousel prices and dots, storing and
 * geocoding a fix, and the update check. FixedGeocoder replaces the platform Geocoder with a
 * static answer that a test can change. CoreTestBase starts an ApiServer on a fixed clock before
 * each test, points the weather URL at it, clears the Constants fields the dashboard writes, and
 * stops the server afterwards. Tests grant permissions or turn providers on before `start`, so the
 * activity is created in that state, and they read results from the next started activity, the
 * latest dialog or toast, or Constants.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.ViewPagerAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast.WeatherScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ItemviewViewpagerBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.AltimeterActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.CompassScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.FamousPlacesScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.GPSCameraScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.LiveTrafficMapScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.MapActivityCompose.MapActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.MyLocationScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.NearByPlacesScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.NumberLocatorScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SatelliteMapScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SettingsScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SpeedoMeterScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.WidgetScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.subscriptions.PremiumActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GlobalClickLock
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SubscriptionHelper
import java.net.URL
import java.util.Locale
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import servers.ApiServer

/** The platform Geocoder answering what the test sets: the app builds a new Geocoder for every lookup. */
@Implements(Geocoder::class)
class FixedGeocoder {
    /**
     * A static value shared by every Geocoder instance; baseSetUp resets it to Lahore before each
     * test.
     */
    companion object { @JvmStatic var answer: List<Address> = emptyList() }
    /**
     * take(max) caps the list at what the caller asked for; an empty answer gives an empty list.
     */
    @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = answer.take(max)
    /**
     * The listener form answers synchronously with the same list, so both lookup styles see the
     * same city.
     */
    @Implementation fun getFromLocation(lat: Double, lng: Double, max: Int, l: Geocoder.GeocodeListener) = l.onGeocode(answer.take(max))
}

/** Shared by the core tests: the stand-in server on a fixed clock, location permission and providers, a clean Constants. */
open class CoreTestBase {
    /**
     * Getters read the current application and its LocationManager on every access.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val lm: LocationManager get() = app.getSystemService(LocationManager::class.java)
    lateinit var server: ApiServer

    @Before
    fun baseSetUp() {
        // The lambda gives the server a constant clock value.
        server = ApiServer.start(0) { 1_750_000_000_000L }
        Constants.weatherBaseUrl = server.baseUrl
        // These Constants fields are static and the dashboard writes them, so each test clears
        // them before it starts.
        Constants.isSubscribed = false; Constants.priceList.clear(); Constants.weatherTemp = ""; Constants.upperText = ""
        Constants.addressText = ""; Constants.cityNameforWidget = ""; Constants.currentLatitude = 0.0; Constants.currentLongitude = 0.0
        GlobalClickLock.isLocked = false
        // Default city for every test; a test that needs another city changes it before the
        // lookup.
        FixedGeocoder.answer = listOf(Address(Locale.US).apply { locality = "Lahore" })
    }

    @After
    fun baseTearDown() { server.stop() }

    fun grantLocation(providersOn: Boolean = true) {
        // Notifications are granted along with both location permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        locationOn(providersOn)
    }

    /**
     * Both the device-wide location switch and the GPS and network providers follow the flag.
     */
    fun locationOn(on: Boolean) = shadowOf(lm).run {
        setLocationEnabled(on)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { setProviderEnabled(it, on) }
    }

    /**
     * Appends "&units=metric", so path must already hold a query string; the tests compute their
     * expected weather from this same server.
     */
    fun serverJson(path: String) = JSONObject(URL(server.baseUrl + path + "&units=metric").readText())

    /**
     * For example "light rain" gives "Light rain" and "HAZE" gives "Haze"; an empty string throws
     * at substring.
     */
    fun capitalized(s: String) = s.substring(0, 1).uppercase(Locale.ROOT) + s.substring(1).lowercase(Locale.ROOT)

    /** The system dialog the app opens to turn location on (a settings resolution sent for a result), answered by the user. */
    fun answerLocationPrompt(a: Activity, result: Int) {
        var ask: ShadowActivity.IntentSenderRequest? = null
        // Waits until the app has sent an intent-sender request and also checks that the
        // location-settings screen was started.
        assertTrue(waitFor { ask = shadowOf(a).lastIntentSenderRequest; ask != null })
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).nextStartedActivity?.action)
        // The user's answer goes back under the request's own code, which is the result the app is
        // waiting for.
        shadowOf(a).callOnActivityResult(ask!!.requestCode, result, null)
        idle(100)
    }

    fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        // Altitude and accuracy are fixed; the time is now.
        latitude = lat; longitude = lng; altitude = 215.0; accuracy = 5f; time = System.currentTimeMillis()
    }
}

@RunWith(AppTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class MainActivityTest : CoreTestBase() {

    /**
     * setup runs create, start and resume, then the looper runs 100 ms before the activity is
     * returned.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(100) }

    /**
     * Every click gets 900 ms on the looper before the caller checks its result.
     */
    private fun click(v: View) { v.performClick(); idle(900) }

    /**
     * Takes the next started activity off the queue and gives its class name, or null when nothing
     * was started.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * ViewPager2's first child is its inner RecyclerView; a page that is not bound has no view
     * holder, so the result may be null.
     */
    private fun page(main: MainActivity, pos: Int): ItemviewViewpagerBinding? =
        ((main.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pos) as? ViewPagerAdapter.ViewHolder)?.binding

    /**
     * Only a dialog that is still showing counts; otherwise the result is null.
     */
    private fun latestDialogText(id: Int) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun tilesOpenTheirScreens() {
        grantLocation()
        // A magnetic sensor is added so the compass tile can open, unlike the compass test that
        // adds none.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        val main = start()
        // Drains whatever start launched, so each check below reads only the activity its own
        // click started.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val b = main.binding
        // Clicks each tile in turn and expects the named screen to be the next activity started.
        listOf(b.navigationLayout to MapActivity::class, b.famousplacesLayout to FamousPlacesScreen::class,
            b.satelliteMapLayout to SatelliteMapScreen::class, b.trafficMapLayout to LiveTrafficMapScreen::class,
            b.numberlocatorlayout to NumberLocatorScreen::class, b.mylocationlayout to MyLocationScreen::class,
            b.speedometerlayout to SpeedoMeterScreen::class, b.nearbyplacesLayout to NearByPlacesScreen::class,
            b.compasslayout to CompassScreen::class, b.altimeterlayout to AltimeterActivity::class,
            b.widgetlayout to WidgetScreen::class, b.wetherlayout to WeatherScreen::class, b.settings to SettingsScreen::class
        ).forEach { (tile, screen) -> click(tile); assertEquals(screen.java.name, started(main)) }
        // The premium icon opens the paywall with openfromMain set to true.
        click(b.ivPremium)
        val paywall = shadowOf(main).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, paywall.component?.className)
        assertTrue(paywall.getBooleanExtra("openfromMain", false))
    }

    @Test
    fun withoutLocationPermissionTilesAskForIt() {
        val main = start()
        // With no permission granted, the dashboard shows the allow-location dialog as soon as it
        // starts.
        assertEquals(main.getString(R.string.allowlocation), latestDialogText(R.id.locationtext))
        ShadowDialog.getLatestDialog().dismiss()
        click(main.binding.mylocationlayout)
        assertNull(started(main))
        assertEquals(main.getString(R.string.allowlocation), latestDialogText(R.id.locationtext))
        // The dialog's start button is expected to ask for fine location.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.startbutton).performClick()
        idle(100)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission.requestedPermissions)
        // The widget tile needs no location permission and opens at once.
        click(main.binding.widgetlayout)
        assertEquals(WidgetScreen::class.java.name, started(main))
        // Location granted, notifications refused: the location tiles open.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        click(main.binding.mylocationlayout)
        assertEquals(MyLocationScreen::class.java.name, started(main))
    }

    @Test
    fun compassNeedsSensorAndWeatherNeedsNetwork() {
        grantLocation()
        val main = start()
        // No magnetic sensor was added, so the compass tile shows a toast and opens nothing.
        click(main.binding.compasslayout)
        assertNull(started(main))
        assertEquals(main.getString(R.string.compass_not_available), ShadowToast.getTextOfLatestToast())
        // With no active network the weather tile shows a dialog holding R.id.next, while the
        // satellite tile still opens.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        click(main.binding.wetherlayout)
        assertNull(started(main))
        assertTrue(ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.next) != null })
        click(main.binding.satelliteMapLayout)
        assertEquals(SatelliteMapScreen::class.java.name, started(main))
    }

    @Test
    fun backAsksBeforeExit() {
        grantLocation()
        val main = start()
        main.onBackPressedDispatcher.onBackPressed()
        // 2.1 s on the looper before the exit dialog is read.
        idle(2100)
        val dialog = ShadowDialog.getLatestDialog()
        val no = dialog.findViewById<View>(R.id.btn_no_exit)
        assertTrue(dialog.isShowing && no.visibility == View.VISIBLE)
        // No dismisses the dialog and keeps the activity; the second back press and Yes then
        // finish it.
        no.performClick()
        assertFalse(dialog.isShowing || main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        idle(2100)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes_exit).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun carouselPricesDotsAndCamera() {
        grantLocation()
        val main = start()
        // Jumps straight to a page without smooth scrolling, then lets the looper run.
        fun show(pos: Int) { main.binding.viewPager.setCurrentItem(pos, false); idle(100) }
        // The index of the one dot whose drawable came from filled_slider; single throws if none
        // or several match.
        fun selectedDot() = (0 until main.binding.tabLayout.childCount).single { i ->
            val dot = main.binding.tabLayout.getChildAt(i).findViewById<ImageView>(R.id.dotImageView).drawable as BitmapDrawable
            shadowOf(dot).createdFromResId == R.drawable.filled_slider
        }
        assertEquals(0, selectedDot())
        show(1)
        assertEquals(1, selectedDot())
        // The weekly page has no price until billing reports one.
        assertEquals("", page(main, 1)!!.tvPrice.text.toString())
        // Billing reports the three plans' prices, as its product query does.
        val listener = SubscriptionHelper::class.java.getDeclaredField("subscriptionListener").apply { isAccessible = true }
            .get(billingHelper(main)) as SubscriptionHelper.SubscriptionListener
        // Calls the helper's private listener once per plan: page 1 then reads "$1.99/" plus the
        // week string, and page 3 "$29.99/" plus the year string.
        listOf(Constants.WEEKLY_SUB_ID to "$1.99", Constants.MONTHLY_SUBS_ID to "$4.99", Constants.YEARLY_SUBS_ID to "$29.99")
            .forEach { (id, price) -> listener.getPlanNameDetails(id, "Premium", "", price, null) }
        idle(100)
        assertEquals("$1.99/" + main.getString(R.string.week), page(main, 1)!!.tvPrice.text.toString())
        show(3)
        assertEquals(3, selectedDot())
        assertEquals("$29.99/" + main.getString(R.string.year), page(main, 3)!!.tvPrice.text.toString())
        show(0)
        // Without camera permission the camera entry shows the allow-permission dialog and opens
        // nothing.
        click(page(main, 0)!!.cameragpsenable)
        assertEquals(main.getString(R.string.allowpermission), latestDialogText(R.id.locationtext))
        assertNull(started(main))
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(page(main, 0)!!.cameragpsenable)
        assertEquals(GPSCameraScreen::class.java.name, started(main))
    }

    @Test
    fun fixIsStoredGeocodedAndItsWeatherShownOnFirstPage() {
        grantLocation()
        val main = start()
        // The first refresh uses the stored (still empty) position; the fix comes after it.
        assertTrue(waitFor { Constants.weatherTemp.isNotEmpty() })
        val loc = fix(31.5204, 74.3587)
        // The city changes before the fix arrives, so "Multan" can only come from a lookup made
        // for the new fix.
        FixedGeocoder.answer = listOf(Address(Locale.US).apply { locality = "Multan" })
        shadowOf(lm).simulateLocation(loc)
        val now = serverJson("/data/2.5/weather?lat=${loc.latitude}&lon=${loc.longitude}")
        // getInt truncates a decimal temperature, so 31.7 would be expected as "31".
        val temp = now.getJSONObject("main").getInt("temp").toString()
        val description = capitalized(now.getJSONArray("weather").getJSONObject(0).getString("description"))
        // Waits until position, description and temperature have all reached Constants.
        assertTrue(waitFor { Constants.currentLatitude == loc.latitude && Constants.upperText == description && Constants.weatherTemp == temp })
        idle(100)
        // The stored longitude is compared within 1e-4 of the fix.
        assertEquals(loc.longitude, SharedPrefManager(app).longitude, 1e-4)
        assertEquals("Multan", Constants.cityNameforWidget)
        val card = page(main, 0)!!
        assertEquals(temp, card.txtTemp.text.toString())
        assertEquals(description, card.tvWeather.text.toString())
        assertEquals("Multan", card.currentAddress.text.toString())
    }

    @Test
    fun locationOffAsksToTurnItOnThenFetchesFix() {
        // Permissions are granted but location is off, so the app is expected to ask through a
        // settings resolution.
        grantLocation(providersOn = false)
        val main = start()
        assertTrue(waitFor { shadowOf(main).lastIntentSenderRequest != null })
        // Location is turned on before OK is sent back, as if the user switched it on in the
        // prompt.
        locationOn(true)
        answerLocationPrompt(main, Activity.RESULT_OK)
        shadowOf(lm).simulateLocation(fix(24.8607, 67.0011))
        // The fix must reach both Constants and the stored latitude.
        assertTrue(waitFor { Constants.currentLatitude == 24.8607 && Math.abs(SharedPrefManager(app).latitude - 24.8607) < 1e-4 })
    }

    @Test
    fun updateCheckRunsWithoutStore() {
        grantLocation()
        val main = start()
        idle(1000)
        // The check asked the store and took its failure (no Play Store here) without crashing or starting a flow.
        assertEquals(listOf("Checking for update", "Failed to check for update"), ShadowLog.getLogsForTag("InAppUpdateHelper").map { it.msg })
        assertFalse(main.isFinishing)
        assertNull(shadowOf(main).lastIntentSenderRequest)
    }
}
