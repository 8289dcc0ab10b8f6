/*
 * Checks the current and weekly weather screens against a local weather server. Each test fetches
 * the same JSON with serverJson, so expected texts come from the data the screens receive. Most
 * tests grant location and store the fix in SharedPrefManager before building a screen. One test
 * feeds fixes until the screen gets one; others make the server unreachable or turn location off
 * to check progress handling and closing.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.app.Activity
import android.widget.TextView
import com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast.WeatherScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast.WeeklyWeatherScreen
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class WeatherTest : CoreTestBase() {
    private val lat = 33.6844
    private val lon = 73.0479

    /** The dashboard has stored this fix before the weather screens open. */
    private fun storedFix() = SharedPrefManager(app).saveLocation(lat, lon, 540.0)

    @Test
    fun weatherScreenShowsCurrentHourlyAndCity() {
        grantLocation(); storedFix()
        // The same current-weather response the screen will receive, so every expected value is
        // derived from it.
        val now = serverJson("/data/2.5/weather?lat=$lat&lon=$lon")
        val main = now.getJSONObject("main")
        val screen = Robolectric.buildActivity(WeatherScreen::class.java).setup().get()
        val b = screen.binding
        // The hourly list, temperature and city may arrive at different times, so the test waits
        // until all three are present.
        assertTrue(waitFor { b.rcvTodayWeatherList.adapter?.itemCount == 12 && b.txtTempe.text.endsWith("°C") && b.txtLocation.text == "Lahore" })
        assertEquals("${main.getInt("temp")} °C", b.txtTempe.text.toString())
        assertEquals(capitalized(now.getJSONArray("weather").getJSONObject(0).getString("description")), b.txtCoudy.text.toString())
        // Wind in m/s times 2.23694 gives miles per hour, rounded: 3.6 m/s shows as 8 mp/h.
        assertEquals("${(now.getJSONObject("wind").getDouble("speed") * 2.23694).roundToInt()} mp/h", b.textView.text.toString())
        assertEquals("${main.getInt("humidity")}%", b.tvHumidity.text.toString())
        // The progress dialog is closed once the data has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        b.sevendaysarrow.performClick()
        // Lets the start of the weekly screen go through before the next started activity is read.
        idle(100)
        assertEquals(WeeklyWeatherScreen::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun weeklyScreenListsDaysWithMinMax() {
        grantLocation(); storedFix()
        val days = serverJson("/data/3.0/onecall?lat=$lat&lon=$lon&exclude=hourly,minutely").getJSONArray("daily")
        val now = serverJson("/data/2.5/weather?lat=$lat&lon=$lon").getJSONObject("main")
        val screen = Robolectric.buildActivity(WeeklyWeatherScreen::class.java).setup().get()
        val list = screen.binding.recyTempDay
        // The list has one row for each daily entry.
        assertTrue(waitFor { list.adapter?.itemCount == days.length() && screen.binding.Humidity.text.endsWith("%") })
        idle(100)
        val first = days.getJSONObject(0)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val temp = first.getJSONObject("temp")
        assertEquals("${temp.getInt("min")}-${temp.getInt("max")} °C", row.findViewById<TextView>(R.id.forecast_temp).text.toString())
        // dt is in seconds, so it is multiplied by 1000 for Date and formatted as the English
        // short weekday.
        assertEquals(SimpleDateFormat("EEE", Locale.ENGLISH).format(Date(first.getLong("dt") * 1000)),
            row.findViewById<TextView>(R.id.forecast_week).text.toString())
        assertEquals("${now.getInt("humidity")}%", screen.binding.Humidity.text.toString())
        // A daily response that comes after the current one leaves the current temperature shown.
        screen.applyDailyForecast(screen, serverJson("/data/3.0/onecall?lat=$lat&lon=$lon&exclude=hourly,minutely"))
        assertEquals("${now.getInt("temp")} °C", screen.binding.txtTempe.text.toString())
    }

    @Test
    fun weeklyScreenWithNoStoredFixWaitsForOne() {
        grantLocation()
        val now = serverJson("/data/2.5/weather?lat=$lat&lon=$lon").getJSONObject("main")
        val screen = Robolectric.buildActivity(WeeklyWeatherScreen::class.java).setup().get()
        // No fix is stored, so every poll simulates a fresh fix at the same place until humidity
        // appears.
        assertTrue(waitFor { shadowOf(lm).simulateLocation(fix(lat, lon)); screen.binding.Humidity.text.endsWith("%") })
        assertEquals("${now.getInt("temp")} °C", screen.binding.txtTempe.text.toString())
    }

    @Test
    fun serverDownClosesProgressAndLeavesValuesEmpty() {
        grantLocation(); storedFix()
        // A server that is started and stopped at once leaves a base URL that nothing answers, so
        // weather requests fail.
        servers.ApiServer.start().also { it.stop(); com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants.weatherBaseUrl = it.baseUrl }
        val screen = Robolectric.buildActivity(WeatherScreen::class.java).setup().get()
        // The progress dialog shows while loading and must close after the failure, with no values
        // filled in and the screen left open.
        assertTrue(ShadowDialog.getShownDialogs().isNotEmpty())
        assertTrue(waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } })
        assertFalse(screen.binding.txtTempe.text.endsWith("°C"))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun noLocationAsksForGpsAndDecliningClosesScreen() {
        // With the providers off, the screen asks to turn location on, and a cancelled answer
        // closes it.
        grantLocation(providersOn = false); storedFix()
        val screen = Robolectric.buildActivity(WeatherScreen::class.java).setup().get()
        answerLocationPrompt(screen, Activity.RESULT_CANCELED)
        assertTrue(screen.isFinishing)
    }
}
