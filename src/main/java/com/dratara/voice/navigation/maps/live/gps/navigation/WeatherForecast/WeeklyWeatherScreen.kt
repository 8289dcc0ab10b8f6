/*
 * Shows a weather screen for the stored location, with current conditions, an hourly forecast and
 * a daily list, all fetched as JSON through one Volley queue. onCreate builds the view, the
 * optional banner and the helpers. locationComponents then reads the stored coordinates on the IO
 * dispatcher and, back on main, queues the requests whose callbacks fill the binding and the two
 * forecast lists. With no usable location it runs the GPS-enable flow, which asks for a fix after
 * 1.5 s, and onLocationChange reruns locationComponents. The current-conditions and daily
 * callbacks can both write txtTempe and imgCloud, so the order in which their responses arrive
 * decides what stays.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast

import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.DailyWeatherAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.HourlyWeatherAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivitySevenDaysWeatherBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.DispatcherProvider
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.CustomProgressDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class WeeklyWeatherScreen : AppCompatActivity(), LocationInterface {
    var gpsTracker: GpsTracker? = null
    /**
     * Scratch fields that applyHourlyForecast overwrites for each hourly entry, so after a parse
     * they hold the last hour read; applyLocationWeather also writes iconNamehour.
     */
    var forecastTemphour: Int = 0
    var forecastTimehour: Long = 0
    var iconNamehour: String = ""
    var forecastTimeStrhour: String = ""
    var forecastdateStrhour: String = ""
    var forecastTempStrhour: String = ""
    /**
     * Created in gpsTrackerPrefrence along with the request queue, so it exists before any
     * response can arrive; the hourly parser relies on that through its !!.
     */
    private var forecastModelArrayListHour: ArrayList<ForecastModel>? = null
    private var hourlyWeatherAdapter: HourlyWeatherAdapter? = null
    var sharedpreferences: SharedPreferences? = null
    /**
     * Null until gpsTrackerPrefrence runs; every request is added with ?., so a fetch made before
     * that is dropped without any error.
     */
    private var requestQueue: RequestQueue? = null
    private var dailyWeatherAdapter: DailyWeatherAdapter? = null
    /**
     * Cleared and refilled on each daily response; setAdapter wraps it in a new list that may hold
     * ad placeholders.
     */
    private var forecastModelArrayListday: ArrayList<DayForecastModel>? = null
    private lateinit var customProgressDialog: CustomProgressDialog

    lateinit var binding: ActivitySevenDaysWeatherBinding
    lateinit var locationHelper: LocationHelper
    private lateinit var gpsUtils: GpsUtils
    /**
     * A separate scope for locationComponents, cancelled in onDestroy so a pending IO read cannot
     * resume on main and touch the views of a destroyed activity.
     */
    private val coroutineScope = MainScope()

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySevenDaysWeatherBinding.inflate(layoutInflater)
        supportActionBar?.hide()
        setContentView(binding.root)
        binding.main.applySystemBarPadding()
        FirebaseEventHelper.logEvent(
            this@WeeklyWeatherScreen,
            "MainWeatherSevenDays_Activity_Landed"
        )
        // A remote flag decides whether a banner is requested at all; without it the container is
        // hidden and takes no space.
        if (FirebaseUtils.seven_days_weather_Activity_Banner_Ad) {
            FirebaseEventHelper.logEvent(
                this@WeeklyWeatherScreen,
                "MainWeather_banner_request"
            )
            loadBanner()
        } else {
            binding.bannerLayout.gone()
        }

        // This activity is the LocationInterface, so a new fix comes back in through
        // onLocationChange.
        locationHelper = LocationHelper(this, this, this)
        gpsUtils = GpsUtils(this)
        gpsUtils.registerLauncher()
        customProgressDialog = CustomProgressDialog(this)
        statusBar()
        // Must run before locationComponents, because it creates the request queue, the tracker
        // checked there and both forecast lists.
        gpsTrackerPrefrence()
        clickListeners()
        // The dialog closes only in applyHourlyForecast or on the error of the second hourly
        // request; the daily and current-weather paths never dismiss it.
        customProgressDialog.showDialog()
        locationComponents()

    }

    private fun clickListeners() {
        // The system back press and the toolbar arrow both end the screen the same way.
        addBackPressedCallback { finishActivity() }

        binding.imgBack.setOnClickListener {
            finishActivity()
        }
    }


    fun finishActivity() {
        finish()
    }

    private fun gpsTrackerPrefrence() {
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this@WeeklyWeatherScreen)
        requestQueue = Volley.newRequestQueue(this)
        gpsTracker = GpsTracker(this@WeeklyWeatherScreen, this@WeeklyWeatherScreen)
        forecastModelArrayListHour = ArrayList<ForecastModel>()
        forecastModelArrayListday = ArrayList<DayForecastModel>()

    }

    /**
     * Only a failure changes the layout, by hiding the banner container; a load only logs an event
     * and onShow does nothing.
     */
    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(
                        this@WeeklyWeatherScreen,
                        "MainWeather_banner_failed"
                    )
                    binding.bannerLayout.gone()
                }

                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(
                        this@WeeklyWeatherScreen,
                        "MainWeather_banner_loaded"
                    )

                }

                override fun onShow() {
                }
            })
    }


    /**
     * Reads the stored coordinates off the main thread, then switches to main for the Volley calls
     * and the GPS dialog.
     */
    private fun locationComponents() {
        coroutineScope.launch {
            withContext(DispatcherProvider.io) {
                // If the tracker is missing or reports that it cannot get a location, the
                // GPS-enable flow runs and no request is sent.
                if (gpsTracker != null && gpsTracker!!.canGetLocation()) {
                    // These locals are named the opposite way to the SharedPrefManager properties
                    // they read. The callees take (longitude, latitude) in that order, so passing
                    // (latitude, longitude) below puts the stored latitude into each URL's lat
                    // parameter.
                    val longitude = SharedPrefManager(this@WeeklyWeatherScreen).latitude
                    val latitude = SharedPrefManager(this@WeeklyWeatherScreen).longitude

                    // A stored 0.0/0.0 pair counts as no location. The pair is read again, and
                    // requests are sent only if that second read is non-zero.
                    if (longitude == 0.0 && latitude == 0.0) {
                        val longitude2 = SharedPrefManager(this@WeeklyWeatherScreen).latitude
                        val latitude2 = SharedPrefManager(this@WeeklyWeatherScreen).longitude
                        withContext(DispatcherProvider.main) {
                            Log.d(
                                "locationComponentsdata",
                                "second data: logitutde $latitude2 , latitiude $longitude2"
                            )
                            // With no saved location yet, a fix is asked for first; its
                            // callback reruns this method.
                            if (longitude2 != 0.0 || latitude2 != 0.0) {
                                updateLocationWeather(latitude2, longitude2)
                                updateForecastWeather(latitude2, longitude2)
                                fetchWeatherData(latitude2, longitude2)
                            } else {
                                showsDialog()
                            }
                        }
                    } else {
                        withContext(DispatcherProvider.main) {
                            Log.d(
                                "locationComponentsdata",
                                "locationComponents: logitutde $latitude , latitiude $longitude"
                            )
                            updateLocationWeather(latitude, longitude)
                            updateForecastWeather(latitude, longitude)
                            fetchWeatherData(latitude, longitude)
                        }
                    }
                } else {
                    withContext(DispatcherProvider.main) {
                        showsDialog()
                    }
                }
            }
        }

    }

    /**
     * The Location argument is not read. A fresh tracker is built and locationComponents reads
     * SharedPrefManager again, so requests follow only if the stored pair is now non-zero.
     */
    override fun onLocationChange(location: Location) {
        gpsTracker = GpsTracker(this@WeeklyWeatherScreen, this@WeeklyWeatherScreen)
        lifecycleScope.launch(DispatcherProvider.main) {
            locationComponents()
        }

    }

    /**
     * Turns epoch milliseconds into the short weekday and day of month, such as "Mon 05", using
     * the default locale and time zone.
     */
    private fun getDate(milliSeconds: Long): String {
        val formatter = SimpleDateFormat("EEE dd")
        val calendar = Date(milliSeconds)
        return formatter.format(calendar)
    }

    private fun statusBar() {
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
    }


    /**
     * Requests daily data with the hourly and minutely data excluded. It uses the shared
     * requestQueue field.
     */
    internal fun fetchWeatherData(longitude: Double, latitude: Double) {

        // lat takes the second parameter. units=metric in the query matches the °C suffix the
        // views add.
        val weatherUrl =
            "${Constants.weatherBaseUrl}/data/3.0/onecall?lat=$latitude&lon=$longitude&exclude=hourly,minutely&appid=${Constants.openWeatherApiKey}&units=metric"
        val weatherRequest = JsonObjectRequest(
            Request.Method.GET, weatherUrl, null,
            { response -> applyDailyForecast(this@WeeklyWeatherScreen, response) },
            { error ->
                error.printStackTrace()
            })

        // A failure only prints the stack trace, and the daily list and views stay as they were.
        requestQueue?.add(weatherRequest)
    }

    /**
     * Queues two GET requests to the same URL. The first parses the hourly data; the second
     * ignores its response, and its only effect is on error, where it dismisses the progress
     * dialog.
     */
    internal fun updateForecastWeather(longitude: Double, latitude: Double) {

        val url =
            "${Constants.weatherBaseUrl}/data/3.0/onecall?lat=$latitude&lon=$longitude&exclude=minutely,daily&appid=${Constants.openWeatherApiKey}&units=metric"

        val jsonObjectRequestrevised = JsonObjectRequest(
            Request.Method.GET, url, null,
            { response -> applyHourlyForecast(this@WeeklyWeatherScreen, response) },
            { error -> logForecastError(error) })
        requestQueue?.add(jsonObjectRequestrevised)

        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            { response -> logForecastResponse() },
            { error -> onHourlyForecastError(this@WeeklyWeatherScreen, error) })
        requestQueue?.add(jsonObjectRequest)
    }

    private fun logForecastResponse() {}

    fun onHourlyForecastError(
        screen: WeeklyWeatherScreen,
        error: VolleyError
    ) {
        // This is the only error path that closes the dialog shown in onCreate.
        screen.customProgressDialog.dismissDialog()
        error.printStackTrace()
    }

    private fun logForecastError(error: VolleyError) {
        error.printStackTrace()
    }

    /**
     * Rebuilds the daily list from the "daily" array. getInt drops the fraction of each
     * temperature, so a max of 21.8 is shown as 21.
     */
    fun applyDailyForecast(screen: WeeklyWeatherScreen, response: JSONObject) {
        try {
            val jsonArray = response.getJSONArray("daily")
            var min: Int
            var max: Int
            var iconName: String
            var day: String
            var yourDate: String
            var date: String

            // Clearing first stops a repeated response from adding days after the old ones.
            if (screen.forecastModelArrayListday != null) {
                screen.forecastModelArrayListday!!.clear()
            }

            // Get data from forecast response
            val size = jsonArray.length()
            // A JSONException in any entry jumps to the catch and skips setAdapter, so the entries
            // already added stay in the list, but the view is not rebuilt with them.
            for (i in 0 until size) {
                val jsonObject3 = jsonArray.getJSONObject(i)
                val timeStamp = jsonObject3.getLong("dt")
                val jsonObject4 = jsonObject3.getJSONObject("temp")
                min = jsonObject4.getInt("min")
                max = jsonObject4.getInt("max")
                val jsonArray2 = jsonObject3.getJSONArray("weather")
                val jsonObject5 = jsonArray2.getJSONObject(0)
                iconName = jsonObject5.getString("icon")
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                // dt is in seconds; times 1000 gives the epoch milliseconds Date expects,
                // formatted in the device's default time zone.
                date = simpleDateFormat.format(Date(timeStamp * 1000))
                day = SimpleDateFormat("EEE", Locale.ENGLISH).format(Date(timeStamp * 1000))

                yourDate = date

                screen.forecastModelArrayListday!!.add(
                    DayForecastModel(
                        min.toString(),
                        max.toString(),
                        iconName,
                        yourDate,
                        day
                    )
                )
            }
            // Called before the fallback block below, so the list updates even when the header is
            // left alone.
            screen.setAdapter()

            // This writes txtTempe and imgCloud only while updateLocationWeather has not filled
            // them, so the current conditions win whichever response arrives last. It needs at
            // least two daily entries and reads index 1, not index 0.
            if (jsonArray.length() > 1 && screen.binding.txtTempe.text.isEmpty()) {
                // Get data from forecast response
                val jsonObject3 = jsonArray.getJSONObject(1)
                val jsonObject4 = jsonObject3.getJSONObject("temp")
                max = jsonObject4.getInt("max")
                val jsonArray2 = jsonObject3.getJSONArray("weather")
                val jsonObject5 = jsonArray2.getJSONObject(0)
                iconName = jsonObject5.getString("icon")

                screen.binding.txtTempe.setText(max.toString() + "°C")


                // Day and night codes share one image except for 01, and any other code falls back
                // to the sun.
                when (iconName) {
                    "01d" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_sun_colorful)
                    }

                    "01n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_moon_colorfull)
                    }

                    "02d", "02n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_sun_and_cloud_colorfull)
                    }

                    "03d", "03n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_cloud_colorfull)
                    }

                    "04d", "04n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_mist_colorfull)
                    }

                    "09d", "09n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_cloud_sun_nd_rain_colorfull)
                    }

                    "10d", "10n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_rain_colorfull)
                    }

                    "11d", "11n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_lighting_colorfull)
                    }

                    "13d", "13n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_snow_colorful)
                    }

                    "50d", "50n" -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_wind_colorful)
                    }

                    else -> {
                        screen.binding.imgCloud.setImageResource(R.drawable.ic_sun_colorful)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, over a copy that the adapter must
     * split into day items and String placeholders.
     */
    private fun setAdapter() {
        if (forecastModelArrayListday == null) return

        val mixedList = mutableListOf<Any>()
        if (FirebaseUtils.weekly_weather_Inline_Banner_Ad) {
            var counter = 0
            for (item in forecastModelArrayListday!!) {
                mixedList.add(item)
                counter++
                if (counter % 3 == 0) {
                    mixedList.add("ad_placeholder")
                }
            }
        } else {
            mixedList.addAll(forecastModelArrayListday!!)
        }

        dailyWeatherAdapter = DailyWeatherAdapter(this@WeeklyWeatherScreen, mixedList)
        val linearLayoutManagerday =
            LinearLayoutManager(
                this@WeeklyWeatherScreen,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.recyTempDay.layoutManager = linearLayoutManagerday
        binding.recyTempDay.adapter = dailyWeatherAdapter
    }

    /**
     * Fills up to 12 hourly entries in a fresh list and shows the recycler.
     */
    fun applyHourlyForecast(
        screen: WeeklyWeatherScreen,
        response: JSONObject
    ) {
        screen.forecastModelArrayListHour?.clear()
        // The loop always runs 12 passes. If "hourly" holds fewer entries, getJSONObject throws a
        // JSONException and the break keeps the entries read so far.
        for (i in 0..11) {
            try {
                // Because the dialog is dismissed before any parsing, it closes even when the
                // first entry fails.
                screen.customProgressDialog.dismissDialog()
                screen.binding.recyTempDay.visibility = View.VISIBLE

                // Get data from forecast response
                val jsonObject3 = response.getJSONArray("hourly").getJSONObject(i)
                screen.forecastTimehour = jsonObject3.getLong("dt")
                screen.forecastTemphour = jsonObject3.getInt("temp")
                val iconArray = jsonObject3.getJSONArray("weather")
                iconArray.getJSONObject(0).also { screen.iconNamehour = it.getString("icon") }

                screen.forecastTempStrhour = screen.forecastTemphour.toString()

                val calendarhr = Calendar.getInstance(Locale.ENGLISH)

                // dt seconds times 1000L gives milliseconds, read in the default time zone.
                calendarhr.timeInMillis = (screen.forecastTimehour * 1000L)
                // "hh:mm a" gives 12-hour time with an AM/PM marker, such as 03:00 PM.
                screen.forecastTimeStrhour =
                    DateFormat.format("hh:mm a", calendarhr).toString()


                val yourDate = getDate(screen.forecastTimehour * 1000L)
                screen.forecastdateStrhour = yourDate

                // The hourly list is cleared before the loop, so each response adds up to 12
                // fresh entries.
                screen.forecastModelArrayListHour!!.add(
                    ForecastModel(
                        screen.forecastTempStrhour,
                        screen.iconNamehour,
                        screen.forecastTimeStrhour,
                        screen.forecastdateStrhour
                    )
                )
                // A new adapter over the same list is built on every pass.
                screen.hourlyWeatherAdapter =
                    HourlyWeatherAdapter(screen.forecastModelArrayListHour!!)
            } catch (e: JSONException) {
                e.printStackTrace()
                break
            }
        }
    }

    /**
     * Current conditions use a different endpoint from the two forecasts, with the same
     * (longitude, latitude) parameter order.
     */
    internal fun updateLocationWeather(longitude: Double, latitude: Double) {

        val url =
            "${Constants.weatherBaseUrl}/data/2.5/weather?lat=$latitude&lon=$longitude&appid=${Constants.openWeatherApiKey}&units=metric"


        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            { response -> applyLocationWeather(this, response) },
            { error -> logLocationError(error) })
        requestQueue?.add(jsonObjectRequest)
    }

    /**
     * Writes to this activity's binding and sets txtTempe every time, so once it has run, the
     * daily fallback no longer fills the header. Every JSON read comes before the first view
     * write, so a missing key leaves all the views unchanged.
     */
    fun applyLocationWeather(screen: WeeklyWeatherScreen, response: JSONObject) {
                try {
                    //parsing json object
                    val jsonObject1 = response.getJSONObject("main")
                    val jsonArray = response.getJSONArray("weather")
                    val jsonObject2 = jsonArray.getJSONObject(0)
                    val desc = jsonObject2.getString("description")
                    iconNamehour = jsonObject2.getString("icon")
                    val jsonwind = response.getJSONObject("wind")
                    val windSpeed = jsonwind.getDouble("speed")
                    // m/s to mph
                    val newspeed = windSpeed * 2.23694
                    val roundedSpeed = newspeed.roundToInt()
                    val humi = jsonObject1.getInt("humidity")
                    val temp = jsonObject1.getInt("temp")

                    binding.textView.text = "$roundedSpeed mp/h"
                    binding.txtTempe.text = "$temp °C"

                    binding.Humidity.text = "$humi%"
                    // Both of these views show the humidity value.
                    binding.tvRain.text = "$humi%"

                    // There is no else branch here, so an unknown code leaves the previous image
                    // in place.
                    when (iconNamehour) {
                        "01d" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_sun_colorful)
                        }

                        "01n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_moon_colorfull)
                        }

                        "02d", "02n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_sun_and_cloud_colorfull)
                        }

                        "03d", "03n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_cloud_colorfull)
                        }

                        "04d", "04n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_mist_colorfull)
                        }

                        "09d", "09n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_cloud_sun_nd_rain_colorfull)
                        }

                        "10d", "10n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_rain_colorfull)
                        }

                        "11d", "11n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_lighting_colorfull)
                        }

                        "13d", "13n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_snow_colorful)
                        }

                        "50d", "50n" -> {
                            binding.imgCloud.setImageResource(R.drawable.ic_wind_colorful)
                        }
                    }


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
    }
    private fun logLocationError(error: VolleyError){
        error.printStackTrace()
    }
    internal fun showsDialog() {
        // On success a location fix is requested; if the user declines, the screen closes.
        gpsUtils.enableGps({ enableMapLoc() }, { onBackClicked() })

    }
    fun onBackClicked() {
        finish()
    }
    /**
     * Waits 1.5 s on lifecycleScope, which is cancelled with the activity, before asking
     * LocationHelper for the current location.
     */
    fun enableMapLoc(){
        lifecycleScope.launch {
            delay(1500)
            locationHelper.getCurrentLocation()
        }}
}
