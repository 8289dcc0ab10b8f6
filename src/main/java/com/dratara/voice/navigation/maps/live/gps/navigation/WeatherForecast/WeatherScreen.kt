/*
 * Shows the current weather, a strip of up to 12 hourly forecasts and parsed daily forecasts for
 * coordinates read from SharedPrefManager, and opens WeeklyWeatherScreen, sometimes after an
 * interstitial ad. onCreate builds the helpers, the Volley queue and the tracker, shows a progress
 * dialog, then calls locationComponents. That method checks the tracker, reads the saved
 * coordinates, queues three Volley requests on the main thread and reverse-geocodes a place name
 * on an IO dispatcher. The Volley listeners parse JSON either straight into binding views or into
 * the two forecast lists, reusing shared scratch fields for each entry. When no location is
 * available, the GpsUtils dialog is shown: enabling GPS asks LocationHelper for a fix, whose
 * onLocationChange callback reruns locationComponents, and dismissing the dialog closes the
 * screen.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.WeatherForecast

import android.content.SharedPreferences
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.format.DateFormat
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.DailyWeatherAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.Adapters.HourlyWeatherAdapter
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.AdsManagerInterstitial
import com.dratara.voice.navigation.maps.live.gps.navigation.AdmobAds.CollapsibleBannerAdManager
import com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads.FirebaseUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.ExtensionsFunctions.gone
import com.dratara.voice.navigation.maps.live.gps.navigation.Interface.LocationInterface
import com.dratara.voice.navigation.maps.live.gps.navigation.R
import com.dratara.voice.navigation.maps.live.gps.navigation.services.GpsTrackerforAltimeter as GpsTracker
import com.dratara.voice.navigation.maps.live.gps.navigation.databinding.ActivityWeatherBinding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.Constants
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.DispatcherProvider
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.FirebaseEventHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.GpsUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationHelper
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.LocationRepository
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.SharedPrefManager
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.StatusBarUtils
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.addBackPressedCallback
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.applySystemBarPadding
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.launchActivity
import com.dratara.voice.navigation.maps.live.gps.navigation.utils.dialogs.CustomProgressDialog
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements LocationInterface so that location fixes come back through onLocationChange.
 */
class WeatherScreen : AppCompatActivity(), LocationInterface {
    /**
     * Owned by this activity and cancelled in onDestroy, so the IO work started by
     * locationComponents ends with the screen. The other coroutine launches use lifecycleScope
     * instead.
     */
    private val coroutineScope = MainScope()

    private lateinit var gpsUtils: GpsUtils
    lateinit var binding: ActivityWeatherBinding
    /**
     * Created in gpsTrackerPrefrence. Every weather request goes into this queue, so that setup
     * must run before locationComponents queues anything.
     */
    private var requestQueue: RequestQueue? = null
    /**
     * parseDailyForecast only appends to this list. Both lists are created in gpsTrackerPrefrence
     * and are null until then.
     */
    private var forecastModelArrayListday: ArrayList<DayForecastModel>? = null
    /**
     * parseHourlyForecast clears this list before refilling it, so each hourly response replaces
     * the previous entries.
     */
    private var forecastModelArrayListHour: ArrayList<ForecastModel>? = null

    private var gpsTracker: GpsTracker? = null
    var sharedpreferences: SharedPreferences? = null
    /**
     * Written by parseHourlyForecast for each entry and also by parseLocationWeather. The latter
     * reads it straight back to choose the current-weather image.
     */
    var iconNamehour: String = ""
    var iconNameday: String = ""

    /**
     * Scratch values overwritten for each forecast entry during parsing. They only carry one JSON
     * item's data into its model object, and afterwards they hold the last entry parsed.
     */
    var forecastTimehour: Long = 0
    var forecastTimeday: Long = 0
    var forecastTemphour: Int = 0
    var forecastTempdaymin: Int = 0
    var forecastTempdaymax: Int = 0
    var forecastTimeStrhour: String = ""
    var forecastdateStrhour: String = ""
    var forecastTempStrhour: String = ""
    var forecastTempStrdaymin: String = ""
    var forecastTempStrdaymax: String = ""

    private var hourlyWeatherAdapter: HourlyWeatherAdapter? = null

    private var dailyWeatherAdapter: DailyWeatherAdapter? = null
    /**
     * Shown at the end of onCreate. It is dismissed by parseHourlyForecast or by
     * onHourlyForecastError, whichever runs.
     */
    private lateinit var customProgressDialog: CustomProgressDialog
    private lateinit var locationHelper: LocationHelper
    lateinit var locationRepository: LocationRepository

    /**
     * Order matters here. gpsUtils registers its launcher before showsDialog can use it, and
     * gpsTrackerPrefrence creates the request queue, tracker and lists that locationComponents and
     * the parsers rely on, so it must come before locationComponents.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applySystemBarPadding(binding.main)
        binding.apply {
            FirebaseEventHelper.logEvent(
                this@WeatherScreen, "MainWeather_Activity_Landed"
            )
            // The banner is requested only when FirebaseUtils.main_weather_Activity_Banner_Ad is
            // true. Otherwise the container is hidden.
            if (FirebaseUtils.main_weather_Activity_Banner_Ad) {
                FirebaseEventHelper.logEvent(this@WeatherScreen, "MainWeather_Activity_banner_request")
                loadBanner()
            } else {
                bannerLayout.gone()
            }

        }

        locationHelper = LocationHelper(this, this, this)
        gpsUtils = GpsUtils(this)
        gpsUtils.registerLauncher()
        customProgressDialog = CustomProgressDialog(this)

        statusBar()
        gpsTrackerPrefrence()
        dateSetting()
        clickListeners()
        // The dialog stays up until the hourly forecast is parsed or its error listener runs.
        customProgressDialog.showDialog()
        locationComponents()
    }

    private fun clickListeners() {
        // The back gesture and the back image both end at onBackPressedFinish, which just finishes
        // the activity.
        addBackPressedCallback {
            onBackPressedFinish()
        }

        binding.apply {
            imgBack.setOnClickListener { onBackClicked(it) }

            sevendaysarrow.setOnClickListener { onSevenDaysArrowClick(it) }
        }
    }


    fun onBackClicked(view: View) {
        onBackPressedFinish()
    }

    fun onBackPressedFinish() {
        finish()
    }

    /**
     * Set to false whenever WeeklyWeatherScreen is launched and back to true in onResume. An
     * interstitial that finishes loading later is shown only while this is true, so a late load
     * does not show an ad after the user has moved on.
     */
    var isScreenActive = true
    fun onSevenDaysArrowClick(view: View) {
        FirebaseEventHelper.logEvent(this, "MainWeather_Seven_Days_Arrow_Clicked")
        // There are three paths. With the flag off, the weekly screen opens at once. With an ad
        // already loaded, the ad is shown and the screen opens when it closes. Otherwise an ad is
        // loaded and shown if the screen is still active, and the screen opens on close or on load
        // failure.
        if (FirebaseUtils.next_Seven_Days_Click_Interstitial_Ad) {
            if (AdsManagerInterstitial.getInstance()
                    ?.isInterstitialAvailable() == true
            ) {
                AdsManagerInterstitial.getInstance()
                    ?.showInstantInterstitial(
                        this,
                        object :
                            AdsManagerInterstitial.InstantInterstitialAdListener {
                            override fun onAdClosed() {
                                // Ad closed, perform action
                                isScreenActive = false
                                launchActivity<WeeklyWeatherScreen>()
                            }


                        })
            } else {
                AdsManagerInterstitial.getInstance()
                    ?.loadInstantInterstitial(
                        this, FirebaseUtils.interstitial_overall,
                        object :
                            AdsManagerInterstitial.InstantInterstitialAdStatus {
                            // If the screen is no longer active when the ad arrives, nothing
                            // happens, and the weekly screen has already been left to the user.
                            override fun onAdLoaded() {
                                if (isScreenActive) {
                                    AdsManagerInterstitial.getInstance()
                                        ?.showInstantInterstitial(
                                            this@WeatherScreen,
                                            object :
                                                AdsManagerInterstitial.InstantInterstitialAdListener {
                                                override fun onAdClosed() {
                                                    isScreenActive =
                                                        false
                                                    launchActivity<WeeklyWeatherScreen>()
                                                }

                                            })

                                }
                            }

                            // A failed load still opens the weekly screen, so tapping the arrow
                            // always leads somewhere even without an ad.
                            override fun onAdFailed() {
                                isScreenActive = false
                                launchActivity<WeeklyWeatherScreen>()
                            }

                            override fun onAdClosed() {
                                isScreenActive = false
                                launchActivity<WeeklyWeatherScreen>()
                            }

                        })
            }
        } else {
            isScreenActive = false
            launchActivity<WeeklyWeatherScreen>()
        }
    }




    /**
     * SimpleDateFormat without a locale uses the default locale. "EEE dd" gives something like
     * "Mon 05", so the date label reads "Today,Mon 05", and "EEEE" gives the full day name, such
     * as "Monday".
     */
    private fun dateSetting() {
        val dfDate = SimpleDateFormat("EEE dd")
        val date = dfDate.format(Date())
        val dfDay = SimpleDateFormat("EEEE")
        val day = dfDay.format(Date())
        binding.txtCurretntDate.text = "Today,$date"
        binding.txtCurretntWeek.text = day
    }

    /**
     * Expects milliseconds, so callers multiply the API's seconds by 1000 first. Formats as a
     * short weekday and day of month in the default locale.
     */
    private fun getDate(milliSeconds: Long): String {
        val calendar = Date(milliSeconds)
        val simpleDateFormat = SimpleDateFormat("EEE dd") // the format of your date
        return simpleDateFormat.format(calendar)
    }


    /**
     * Creates the shared state that later code dereferences with !!, including the queue, tracker
     * and both lists. Nothing before this call may parse or request.
     */
    private fun gpsTrackerPrefrence() {
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this)
        requestQueue = Volley.newRequestQueue(this)
        gpsTracker = GpsTracker(this, this)
        forecastModelArrayListHour = ArrayList()
        forecastModelArrayListday = ArrayList()
    }

    /**
     * On failure the banner container is hidden, so a failed ad leaves no empty space.
     */
    private fun loadBanner() {
        CollapsibleBannerAdManager.loadSimpleBannerAd(
            binding.bannerLayout,
            this,
            object : CollapsibleBannerAdManager.AdmobBannerAdListener {
                override fun onAdLoaded() {
                    FirebaseEventHelper.logEvent(this@WeatherScreen, "MainWeather_Activity_banner_load")
                }

                override fun onAdFailed() {
                    FirebaseEventHelper.logEvent(
                        this@WeatherScreen, "MainWeather_Activity_banner_failed"
                    )
                    binding.bannerLayout.gone()
                }

                override fun onShow() {}

            })
    }


    /**
     * Runs on DispatcherProvider.io and switches to Main only for view updates, the Volley calls
     * and the GPS dialog. A tracker that is null or cannot get a location always leads to the GPS
     * dialog.
     */
    private fun locationComponents() {
        coroutineScope.launch {
            withContext(DispatcherProvider.io) {
                if (gpsTracker != null && gpsTracker!!.canGetLocation()) {
                    val latitude = SharedPrefManager(this@WeatherScreen).latitude
                    val longitude = SharedPrefManager(this@WeatherScreen).longitude

                    // Weather is requested only for saved coordinates with at least one non-zero
                    // value; else the GPS dialog is shown. This branch also shows it when the
                    // geocoder returns no address.
                    if (latitude != 0.0 || longitude != 0.0) {
                        // Requests are queued from the main thread, and Volley delivers their
                        // listeners on the main thread, so the parsers can touch views directly.
                        withContext(Dispatchers.Main) {
                            updateLocationWeather(longitude, latitude)
                            updateForecastWeather(longitude, latitude)
                            updateForecastWeatherDaily(longitude, latitude)
                        }
                        // Geocoder.getFromLocation blocks while it looks up the address, which is
                        // why it runs on the IO dispatcher. Only the first result's locality is
                        // used.
                        val geocoder = Geocoder(this@WeatherScreen, Locale.getDefault())
                        try {
                            val addresses = geocoder.getFromLocation(latitude, longitude, 1)

                            if (addresses != null && addresses.size > 0) {
                                val countryName = addresses[0].locality
                                withContext(Dispatchers.Main) {
                                    binding.txtLocation.text = countryName
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    showsDialog()
                                }
                            }
                        } catch (e: IOException) {
                            // A geocoder failure is only logged. The weather requests above are
                            // already queued, so the forecast still loads.
                            e.printStackTrace()
                        }
                    } else {
                        // This branch re-reads the saved coordinates and geocodes them before the
                        // zero check, so the request for the place name is made even when both
                        // values are 0.0.
                        val longitude1 = SharedPrefManager(this@WeatherScreen).longitude
                        val latitude1 = SharedPrefManager(this@WeatherScreen).latitude

                        val geocoder = Geocoder(this@WeatherScreen, Locale.getDefault())
                        try {
                            val addresses1 = geocoder.getFromLocation(latitude1, longitude1, 1)

                            if (addresses1 != null && addresses1.size > 0) {
                                val countryName = addresses1[0].locality
                                withContext(Dispatchers.Main) {
                                    binding.txtLocation.text = countryName
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        withContext(Dispatchers.Main) {
                            if (latitude1 != 0.0 || longitude1 != 0.0) {
                                updateLocationWeather(longitude1, latitude1)
                                updateForecastWeather(longitude1, latitude1)
                                updateForecastWeatherDaily(longitude1, latitude1)
                            } else {
                                showsDialog()
                            }
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showsDialog()
                    }
                }
            }
        }
    }


    /**
     * Reads indexes 0 to 11 of "hourly", giving up to 12 entries. A missing field or a shorter
     * array throws JSONException, and the break keeps the entries already added.
     */
    fun parseHourlyForecast(forecastData: JSONObject) {
        forecastModelArrayListHour!!.clear()
        for (i in 0..11) {
            try {
                // Runs at the start of each iteration, before the array is read, so the dialog
                // closes even when "hourly" is missing from the response.
                customProgressDialog.dismissDialog()
                val listItemObject = forecastData.getJSONArray("hourly").getJSONObject(i)

                forecastTimehour = listItemObject.getLong("dt")
                forecastTemphour = listItemObject.getInt("temp")

                val weatherArray = listItemObject.getJSONArray("weather")
                val object2 = weatherArray.getJSONObject(0)
                iconNamehour = object2.getString("icon")
                forecastTempStrhour = forecastTemphour.toString()
                val calendar = Calendar.getInstance(Locale.ENGLISH)
                // "dt" is in seconds. Multiplying by 1000 gives the milliseconds that Calendar
                // expects.
                calendar.timeInMillis = forecastTimehour * 1000

                // 12-hour clock with AM or PM, for example "03:00 PM".
                forecastTimeStrhour = DateFormat.format("hh:mm a", calendar).toString()
                forecastdateStrhour = getDate(forecastTimehour * 1000)



                forecastModelArrayListHour!!.add(
                    ForecastModel(
                        forecastTempStrhour,
                        iconNamehour,
                        forecastTimeStrhour, forecastdateStrhour
                    )
                )
                // The adapter and layout manager are rebuilt on every iteration. After the loop,
                // the view holds an adapter over every entry that was added.
                hourlyWeatherAdapter = HourlyWeatherAdapter(forecastModelArrayListHour!!)
                val horizontalLayoutManagaer = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

                binding.rcvTodayWeatherList?.setLayoutManager(horizontalLayoutManagaer)
                binding.rcvTodayWeatherList?.setAdapter(hourlyWeatherAdapter)

            } catch (e: JSONException) {
                e.printStackTrace()
                break // Exit the loop in case of an exception
            }
        }
    }

    private fun logVolleyError(error: VolleyError) {
        error.printStackTrace()
    }

    private fun onHourlyForecastResponse(response: JSONObject) {
    }

    /**
     * This error listener belongs to the second hourly request in updateForecastWeather. It is the
     * one that takes the progress dialog down on failure.
     */
    fun onHourlyForecastError(error: VolleyError) {
        customProgressDialog.dismissDialog()
        error.printStackTrace()
    }

    /**
     * Excluding minutely and daily leaves the "hourly" array, and units=metric gives Celsius
     * temperatures. Two requests go to the same URL: the first parses the result and only logs
     * errors, while the second ignores its result but dismisses the dialog on error.
     */
    fun updateForecastWeather(longitude: Double, latitude: Double) {
        val urlManual = (Constants.weatherBaseUrl + "/data/2.5/onecall?lat="
                + latitude + "&lon=" + longitude
                + "&exclude=minutely,daily&appid=" + Constants.openWeatherApiKey + "&units=" + "metric")
        val objectRequest = JsonObjectRequest(
            Request.Method.GET, urlManual, null,
            Response.Listener { response ->
                parseHourlyForecast(response)
            }, Response.ErrorListener { error ->
                logVolleyError(error)
            })
        requestQueue?.add(objectRequest)


        val request = JsonObjectRequest(
            Request.Method.GET,
            urlManual,
            null,
            { response ->
                onHourlyForecastResponse(response)
            },
            { error ->
                onHourlyForecastError(error)
            }
        )

// Add the request to the appropriate request queue
        requestQueue!!.add(request)
    }

    /**
     * Reads indexes 0 to 7 of "daily", giving up to 8 entries, and stops at the first
     * JSONException. getInt truncates decimal values, so a min of 21.7 becomes 21.
     */
    fun parseDailyForecast(forecastData: JSONObject) {
        for (i in 0..7) {
            try {
                val listItemObject = forecastData.getJSONArray("daily").getJSONObject(i)
                forecastTimeday = listItemObject.getLong("dt")
                val temp = listItemObject.getJSONObject("temp")
                forecastTempdaymin = temp.getInt("min")
                forecastTempdaymax = temp.getInt("max")

                val weatherArray = listItemObject.getJSONArray("weather")
                val object2 = weatherArray.getJSONObject(0)
                iconNameday = object2.getString("icon")

                forecastTempStrdaymin = forecastTempdaymin.toString()
                forecastTempStrdaymax = forecastTempdaymax.toString()

                // The date uses "dd/MM/yyyy" in English. The weekday uses the default locale's
                // short name, such as "Tue", and comes from the same milliseconds.
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val milliseconds = forecastTimeday * 1000
                val dateString = sdf.format(Date(milliseconds))
                val dayofWeek = SimpleDateFormat("EEE").format(Date(milliseconds))

                forecastModelArrayListday!!.add(
                    DayForecastModel(
                        forecastTempStrdaymin,
                        forecastTempStrdaymax,
                        iconNameday,
                        dateString,
                        dayofWeek
                    )
                )

                // The adapter gets a copy of the list, so entries added later do not change the
                // data it was given.
                dailyWeatherAdapter =  DailyWeatherAdapter(this,
                    ArrayList(forecastModelArrayListday!!)
                )


            } catch (e: JSONException) {
                e.printStackTrace()
                break // Exit the loop in case of an exception
            }
        }
    }


    private fun logDailyWeatherError(error: VolleyError) {
        error.printStackTrace()
    }

    private fun onDailyForecastResponse(response: JSONObject) {
    }

    private fun logDailyForecastError(error: VolleyError) {
        error.printStackTrace()
    }

    /**
     * Excluding hourly and minutely leaves the "daily" array. As in updateForecastWeather, only
     * the first request parses its result, and both requests' error listeners just log.
     */
    fun updateForecastWeatherDaily(longitude: Double, latitude: Double) {
        val urlManual = (Constants.weatherBaseUrl + "/data/2.5/onecall?lat="
                + latitude + "&lon=" + longitude + "&exclude=hourly,minutely&appid="
                + Constants.openWeatherApiKey + "&units=" + "metric")
        val objectRequest2 = JsonObjectRequest(
            Request.Method.GET, urlManual, null,
            Response.Listener { response ->
                parseDailyForecast(
                    response
                )
            }, Response.ErrorListener { error ->
                logDailyWeatherError(
                    error
                )
            })
        requestQueue?.add(objectRequest2)


// Create a request
        val request = JsonObjectRequest(
            Request.Method.GET,
            urlManual,
            null,
            { response ->
                onDailyForecastResponse(response)
            },
            { error ->
                logDailyForecastError(error)
            }
        )

// Add the request to the appropriate request queue
        requestQueue!!.add(request)

    }


    /**
     * Requests the current conditions once. The response goes to parseLocationWeather, and errors
     * are only logged.
     */
    fun updateLocationWeather(longitude: Double, latitude: Double) {
        val urlManual = (Constants.weatherBaseUrl + "/data/2.5/weather?lat="
                + latitude + "&lon=" + longitude + "&appid="
                + Constants.openWeatherApiKey + "&units=" + "metric")
        val objectRequest1 = JsonObjectRequest(
            Request.Method.GET, urlManual, null,
            Response.Listener { response ->
                parseLocationWeather(
                    response
                )
            }, Response.ErrorListener { error ->
                logLocationWeatherError(
                    error
                )
            })
        requestQueue?.add(objectRequest1)
    }

    /**
     * Every field is read before any view is set, so a missing key throws JSONException first and
     * leaves all current-weather views unchanged. iconNamehour is the one exception, since it may
     * already have been updated.
     */
    fun parseLocationWeather(response: JSONObject) {
        try {
            val api_main = response.getJSONObject("main")
            val weatherArray = response.getJSONArray("weather")
            val api_weather = weatherArray.getJSONObject(0)
            val description = api_weather.getString("description")
            iconNamehour = api_weather.getString("icon")
            val curVisibility = response.getInt("visibility")

            // With units=metric the speed is in metres per second. Multiplying by 2.23694 converts
            // to miles per hour, so 5 m/s gives 11.18, which rounds to 11.
            val windSpeedMPH = response.getJSONObject("wind").getDouble("speed") * 2.23694
            val windSpeedMPHs = windSpeedMPH.roundToInt()
            val api_windSpeed = windSpeedMPHs
            val api_humidity = api_main.getInt("humidity")
            // getInt truncates, so a temperature of 18.9 is shown as "18 °C".
            val curTemperature = api_main.getInt("temp")
            // Uppercases the first character and lowercases the rest, so "broken clouds" becomes
            // "Broken clouds" and "Light Rain" becomes "Light rain".
            val capitalizedDescription =
                description.substring(0, 1).uppercase(Locale.ROOT) + description.substring(1)
                    .lowercase(Locale.ROOT)

            binding.txtCoudy.text = capitalizedDescription
            binding.txtTempe.text = "$curTemperature °C"
            binding.textView.text = "$api_windSpeed mp/h"
            // The raw visibility is divided by 1000.0, so 10000 is shown as "10.0".
            binding.tvUvIndex.text = "${(curVisibility / 1000.0)}"
            binding.tvHumidity.text = "$api_humidity%"
            binding.rainfall.text = "$api_humidity%"

            // Set weather image based on icon
            when (iconNamehour) {
                "01d" -> binding.imgCloud.setImageResource(R.drawable.ic_sun_colorful)
                "01n" -> binding.imgCloud.setImageResource(R.drawable.ic_moon_colorfull)
                "02d" -> binding.imgCloud.setImageResource(R.drawable.ic_sun_and_cloud_colorfull)
                "02n" -> binding.imgCloud.setImageResource(R.drawable.ic_sun_and_cloud_colorfull)
                "03d" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_colorfull)
                "03n" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_colorfull)
                "04d" -> binding.imgCloud.setImageResource(R.drawable.ic_mist_colorfull)
                "04n" -> binding.imgCloud.setImageResource(R.drawable.ic_mist_colorfull)
                "09d" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_sun_nd_rain_colorfull)
                "09n" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_sun_nd_rain_colorfull)
                "10d" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_rain_colorfull)
                "10n" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_rain_colorfull)
                "11d" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_lighting_colorfull)
                "11n" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_lighting_colorfull)
                "13d" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_snow_colorful)
                "13n" -> binding.imgCloud.setImageResource(R.drawable.ic_cloud_nd_snow_colorful)
                "50d" -> binding.imgCloud.setImageResource(R.drawable.ic_wind_colorful)
                "50n" -> binding.imgCloud.setImageResource(R.drawable.ic_wind_colorful)
                else -> {}
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    private fun logLocationWeatherError(error: VolleyError) {
        error.printStackTrace()
    }


    /**
     * Enabling GPS leads to requestLocationAfterGps. Dismissing the dialog finishes the activity,
     * so the screen never stays open without a location.
     */
    fun showsDialog() {
        gpsUtils.enableGps(
            { requestLocationAfterGps() },
            { onGpsDialogDismissed() })

    }

    /**
     * Waits 1500 ms, then asks LocationHelper for a fix. Because this runs in lifecycleScope, it
     * is dropped if the activity is destroyed during the wait.
     */
    fun requestLocationAfterGps() {
        lifecycleScope.launch {
            delay(1500)
            locationHelper.getCurrentLocation()
        }
    }

    fun onGpsDialogDismissed() {
        onBackPressedFinish()
    }

    /**
     * Replaces the tracker with a new one and reruns locationComponents. That flow reads
     * coordinates from SharedPrefManager, not from the location passed in here.
     */
    override fun onLocationChange(location: Location) {
        gpsTracker = GpsTracker(this@WeatherScreen, this@WeatherScreen)
        lifecycleScope.launch(DispatcherProvider.main) {
            locationComponents()
        }
    }


    private fun statusBar() {
        supportActionBar?.hide()
        StatusBarUtils.applyCustomization(this)
    }

    /**
     * Re-arms isScreenActive when the user returns, for example from WeeklyWeatherScreen, so later
     * arrow taps can show a freshly loaded ad again.
     */
    override fun onResume() {
        super.onResume()
        isScreenActive = true
    }

    /**
     * Cancels the activity's own scope before the superclass teardown, which stops any geocoding
     * or view update still pending from locationComponents.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

}
