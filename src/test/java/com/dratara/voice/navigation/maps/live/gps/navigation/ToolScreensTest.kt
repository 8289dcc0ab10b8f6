/*
 * Drives five tool screens under Robolectric and checks what each shows or writes. Each test
 * builds one activity after the @Before hook has placed the device at LAT, LNG. It then feeds the
 * screen a typed number, a capture click, simulated fixes or accelerometer and magnetometer
 * events. Results are read back from views, toasts, Mapbox view annotations, the shadow content
 * resolver and the shadow location manager. Asynchronous work runs during idle() and waitFor(), so
 * assertions only come after those calls.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.view.inputmethod.EditorInfo
import android.widget.Chronometer
import android.widget.EditText
import android.widget.TextView
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.AltimeterActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.CompassScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.GPSCameraScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.NumberLocatorScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.ui.SpeedoMeterScreen
import com.github.anastr.speedviewlib.ImageSpeedometer
import com.hbb20.CountryCodePicker
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import java.io.ByteArrayOutputStream
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

/** Jobs 15-19: number locator, GPS camera, speedometer, compass and altimeter, on simulated fixes and sensor events. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ReverseGeocoder::class])
class ToolScreensTest {
    /**
     * A getter rather than a stored value, so each access returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test; a test that needs other device state calls deviceAt again, as the
     * location-off altimeter test does.
     */
    @Before
    fun device() = deviceAt()

    @Test
    fun numberLocatorPinsTheFormattedNumberAndCountryAtTheDevice() {
        val activity = Robolectric.buildActivity(NumberLocatorScreen::class.java).setup().get()
        // The picker supplies the calling code; with PK, the digits 3012345678 appear on the pin
        // as +92 301 2345678.
        activity.findViewById<CountryCodePicker>(R.id.codePicker).setCountryForNameCode("PK")
        activity.findViewById<EditText>(R.id.carrierNumber).setText("3012345678")
        activity.findViewById<View>(R.id.findNow).performClick()
        idle()
        val map = activity.findViewById<MapView>(R.id.mapView)
        // single() also proves that exactly one annotation was added; its view holds the number
        // and country texts checked below.
        val (pin, options) = map.viewAnnotationManager.annotations.entries.single()
        assertAt(LAT, LNG, options.geometry as Point)
        assertAt(LAT, LNG, map.mapboxMap.cameraState.center)
        assertEquals(18.0, map.mapboxMap.cameraState.zoom, 0.0)
        assertEquals("+92 301 2345678", pin.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals("Pakistan", pin.findViewById<TextView>(R.id.annotationCountry).text.toString())
    }

    @Test
    fun numberLocatorRefusesAnEmptyOrShortNumberAndTakesAFullOne() {
        val activity = Robolectric.buildActivity(NumberLocatorScreen::class.java).setup().get()
        activity.findViewById<CountryCodePicker>(R.id.codePicker).setCountryForNameCode("PK")
        // With the number field empty, the refusal is text in some view rather than a toast, so
        // every TextView's text is collected and searched.
        activity.findViewById<View>(R.id.findNow).performClick()
        idle()
        val shown = activity.views<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), activity.getString(R.string.pleaseenternumber) in shown)

        val number = activity.findViewById<EditText>(R.id.carrierNumber)
        number.setText("301")
        // The keyboard's Done action starts the search just as the button does; three digits are
        // too short, so a toast appears and no pin is added.
        number.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(activity.getString(R.string.invalidnumber), ShadowToast.getTextOfLatestToast())
        val map = activity.findViewById<MapView>(R.id.mapView)
        assertTrue(map.viewAnnotationManager.annotations.isEmpty())

        number.setText("3012345678") // as long as the example number in the hint: searched
        number.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        // single() shows that the refused attempt left nothing behind and this one added exactly
        // one pin.
        assertAt(LAT, LNG, map.viewAnnotationManager.annotations.values.single().geometry as Point)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun gpsCameraStampsTheAddressAtTheBottomAndSavesAJpegToPictures() {
        val saved = ByteArrayOutputStream()
        // Collects whatever the screen writes to image row 1, the id this test expects its single
        // insert to get, so the JPEG can be decoded afterwards.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        val activity = Robolectric.buildActivity(GPSCameraScreen::class.java).setup().get()
        val stamp = activity.findViewById<TextView>(R.id.currentLocation)
        // The address arrives asynchronously from the geocoder shadow, so the test polls for it
        // for up to 5 s.
        assertTrue(waitFor(5_000) { ADDRESS in stamp.text })

        activity.findViewById<View>(R.id.captureButton).performClick()
        idle()
        assertEquals(activity.getString(R.string.photocaptured), ShadowToast.getTextOfLatestToast())
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Pictures/GpsCamera", insert.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // ImageCapture delivers a 640 x 480 frame of rgb(96, 128, 160); the saved picture is 480 x
        // 640, so the screen turns it a quarter turn before saving.
        val photo = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertNotNull("a JPEG was written", photo)
        assertEquals(480, photo.width) // the camera's landscape frame, turned upright
        assertEquals(640, photo.height)
        // JPEG compression shifts colours slightly, so a pixel counts as background when each
        // channel is within 8 of the captured colour.
        fun plain(c: Int) = Math.abs(Color.red(c) - 96) < 8 && Math.abs(Color.green(c) - 128) < 8 && Math.abs(Color.blue(c) - 160) < 8
        assertTrue(plain(photo.getPixel(240, 100)))
        // Rows 440 to 614 and columns 30 to 399: at least one pixel there must differ from the
        // background, which is where the address text is drawn.
        val stampRows = (photo.height - 200 until photo.height - 25)
        assertTrue("address stamp at the bottom", stampRows.any { y -> (30 until photo.width - 80).any { x -> !plain(photo.getPixel(x, y)) } })
    }

    @Test
    fun speedometerFollowsFixesAndTimesTheTrip() {
        val activity = Robolectric.buildActivity(SpeedoMeterScreen::class.java).setup().get()
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        val gauges = listOf(activity.findViewById<ImageSpeedometer>(R.id.pointerSpeedometer), activity.findViewById(R.id.pointerSpeedometer2))
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Places each fix metersNorth from LAT at 111 195 m per degree of latitude; idling 10 s
        // first spaces the fixes apart in time.
        fun drive(metersNorth: Double, metersPerSecond: Float, accuracy: Float = 4f) {
            idle(10_000)
            manager.simulateLocation(gpsFix(LAT + metersNorth / 111_195.0, LNG, speed = metersPerSecond, accuracy = accuracy))
            idle()
        }
        drive(0.0, 10f)
        // Fix speed is in m/s and the gauges read km/h: 10 m/s x 3.6 = 36.
        assertEquals(listOf(36f, 36f), gauges.map { it.speed })
        drive(100.0, 20f)
        assertEquals(listOf(72f, 72f), gauges.map { it.speed })
        assertEquals("0.10 km", text(R.id.distanceTextView))
        drive(400.0, 30f, accuracy = 50f) // too coarse: dropped
        // The 50 m-accuracy fix is ignored, so this one is 150 m past the 100 m fix and distance
        // reaches 0.25 km; 5 m/s reads 18, while the maximum stays 72.
        drive(250.0, 5f)
        assertEquals(listOf(18f, 18f), gauges.map { it.speed })
        assertEquals("0.25 km", text(R.id.distanceTextView))
        assertEquals("72", text(R.id.maxSpeed))
        assertEquals("54", text(R.id.averageSpeed))

        val clock = activity.findViewById<Chronometer>(R.id.timeduration)
        // Robolectric leaves the window's visibility GONE; a device reports VISIBLE once the screen shows, and the clock ticks.
        activity.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        // The play layout starts the trip clock, and its label switches to pause.
        activity.findViewById<View>(R.id.playLayout).performClick()
        assertEquals(activity.getString(R.string.pause), text(R.id.startStopText))
        idle(65_000)
        assertEquals("01:05", clock.text.toString())
        activity.findViewById<View>(R.id.playLayout).performClick()
        assertEquals(activity.getString(R.string.play), text(R.id.startStopText))
        // While the clock is paused, 10 more seconds leave it at 01:05.
        idle(10_000)
        assertEquals("01:05", clock.text.toString())
        activity.findViewById<View>(R.id.endTripLayout).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun compassTurnsTheDialWithTheAzimuthAndShowsDirectionPositionAndAddress() {
        // Both sensors must be registered before the screen is created; without a magnetic sensor
        // the compass closes, as the next test shows.
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        sensors.addSensor(gravity)
        sensors.addSensor(magnetic)
        val activity = Robolectric.buildActivity(CompassScreen::class.java).setup().get()
        assertTrue(waitFor(5_000) { ADDRESS in activity.findViewById<TextView>(R.id.currentAddress).text })
        assertEquals(LAT.toString(), activity.findViewById<TextView>(R.id.latitudeValue).text.toString())
        assertEquals(LNG.toString(), activity.findViewById<TextView>(R.id.longitudeValue).text.toString())

        // Lying flat with the field's horizontal part turned so that the device heads 123.4 degrees (south-east).
        val heading = Math.toRadians(123.4)
        // With gravity along z alone, the computed azimuth is atan2(-x, y) of the field: atan2(30
        // sin h, 30 cos h) = h, and the -40 vertical part drops out.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity).setValues(floatArrayOf(0f, 0f, 9.81f)).setTimestamp(1).build())
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(floatArrayOf((-30 * sin(heading)).toFloat(), (30 * cos(heading)).toFloat(), -40f)).setTimestamp(2).build()
        )
        idle()
        // The label shows the heading as a whole number, 123.4 becoming 123, followed by its
        // direction letters.
        assertEquals("123° SE", activity.findViewById<TextView>(R.id.label).text.toString())
        // The dial is turned against the heading so that its north mark keeps pointing north:
        // -123.4 degrees, within 0.5.
        assertEquals(-123.4, dialAngle(activity.findViewById(R.id.handMain)), 0.5)
    }

    @Test
    fun compassWithoutAMagneticSensorSaysSoAndCloses() {
        // This test registers no sensors, so the screen toasts and finishes during setup.
        val activity = Robolectric.buildActivity(CompassScreen::class.java).setup().get()
        assertEquals(activity.getString(R.string.compass_not_available), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun altimeterShowsAltitudePositionAccuraciesAndAddress() {
        // The controller is kept so the screen can later be taken through pause, stop and destroy.
        val controller = Robolectric.buildActivity(AltimeterActivity::class.java).setup()
        val activity = controller.get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertTrue(waitFor(5_000) { ADDRESS in text(R.id.currentAddress) })
        assertEquals("215.3", text(R.id.altitudeText))
        // Coordinates are parsed back to numbers and compared within 1e-4, so the number of digits
        // shown does not matter.
        assertEquals(LAT, text(R.id.latitudevalue).toDouble(), 1e-4)
        assertEquals(LNG, text(R.id.longitudevalue).toDouble(), 1e-4)
        assertEquals("4.0", text(R.id.horizonatalaccuracyvalue))
        assertEquals("3.0", text(R.id.elevationaccuracyvalue))
        // Closing the screen releases its trackers' provider listeners.
        controller.pause().stop().destroy()
        // After destroy, no GpsTrackerforAltimeter is left among the location manager's listeners.
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.none { it is GpsTrackerforAltimeter })
    }

    @Test
    fun altimeterWithLocationOffAsksToTurnItOnAndClosesWhenRefused() {
        // Repeats the @Before device setup with location off, before the screen is built.
        deviceAt(locationOn = false)
        val activity = Robolectric.buildActivity(AltimeterActivity::class.java).setup().get()
        idle()
        // The screen asks through an IntentSender for location to be turned on; the shadow records
        // that request and its code.
        val ask = shadowOf(activity).lastIntentSenderRequest
        assertNotNull("the turn-on-location prompt", ask)
        // A cancelled result for that request code plays the user refusing.
        shadowOf(activity).callOnActivityResult(ask.requestCode, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(activity.isFinishing)
    }

    /** The angle the dial's rotation animation ends on. */
    private fun dialAngle(dial: View): Double {
        val turn = dial.animation as RotateAnimation
        // Gives the view and its parent 100 x 100 so the pivot resolves; the pivot only affects
        // the matrix's translation, not the angle read below.
        turn.initialize(100, 100, 100, 100)
        turn.startTime = 0
        val end = Transformation()
        // Sampling 10 s after a start time of 0 takes the end state, provided the animation is
        // shorter than that.
        turn.getTransformation(10_000, end)
        val m = FloatArray(9)
        end.matrix.getValues(m)
        // A rotation by a puts cos a at MSCALE_X and sin a at MSKEW_Y, so atan2 of the two gives
        // a, between -180 and 180 degrees.
        return Math.toDegrees(atan2(m[Matrix.MSKEW_Y].toDouble(), m[Matrix.MSCALE_X].toDouble()))
    }
}
