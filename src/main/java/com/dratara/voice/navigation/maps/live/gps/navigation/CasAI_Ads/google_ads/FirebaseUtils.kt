/*
 * Holds the app's ad on/off switches, ad unit strings and a few tuning numbers as process-wide
 * mutable fields, and fills them from Firebase Remote Config. getRemoteConfigs sets the fetch
 * interval and the bundled defaults, starts a fetch-and-activate, and registers a real-time update
 * listener. Both paths call applyRemoteConfigValues, but only after new values are active.
 * applyRemoteConfigValues copies each mapped key from the active config into its field and then
 * writes diagnostics to the log. Until the first apply, every field keeps its Kotlin initializer,
 * so code that reads these fields early sees those starting values.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.CasAI_Ads.google_ads

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.dratara.voice.navigation.maps.live.gps.navigation.MainApplication
import com.dratara.voice.navigation.maps.live.gps.navigation.R

/**
 * A Kotlin object, so there is one shared instance per process, created on first access. Its
 * fields are plain vars: any code may read them, and the completion listeners below overwrite them
 * in place.
 */
object FirebaseUtils {
    var ShowNewPremium = false

    /**
     * Starts true, like the two switches below it, so it is on before the first apply. After that
     * the "appOpenOnResume_Control" key decides, and a key with no remote or default value yields
     * false.
     */
    var appOpenOnResume_Control = true

    var collapsibleOnOff = true

    var splashBannerOnOff = true

    /**
     * This switch and the Boolean switches below it start false. Each is overwritten by
     * applyRemoteConfigValues from the key named in its getBoolean call, which is not always
     * spelled like the field.
     */
    var dashBoardCollapsibleOnOff = false

    var onBoard_Banner_Ad: Boolean = false

    var camera_Preview_Banner_Ad: Boolean = false

    var navigation_Screen_Banner_Ad: Boolean = false

    var start_navigation_Screen_Banner_Ad: Boolean = false

    var turnbyturn_navigation_Screen_Banner_Ad: Boolean = false

    var language_Banner_Ad: Boolean = false

    var search_Activity_Banner_Ad: Boolean = false

    var famous_Places_Activity_Banner_Ad: Boolean = false

    var satellite_Map_Activity_Banner_Ad: Boolean = false

    var traffic_Map_Activity_Banner_Ad: Boolean = false

    var myLocation_Activity_Banner_Ad: Boolean = false

    var famous_Places_Inline_Banner_Ad: Boolean = false

    var speedo_Meter_Activity_Native_Ad: Boolean = false

    var nearby_Places_Inline_Banner_Ad: Boolean = false

    var nearBy_Places_Activity_Banner_Ad: Boolean = false

    var compass_Activity_Banner_Ad: Boolean = false

    var altimeter_Activity_Banner_Ad: Boolean = false


    var main_weather_Activity_Banner_Ad: Boolean = false

    var seven_days_weather_Activity_Banner_Ad: Boolean = false

    var weekly_weather_Inline_Banner_Ad: Boolean = false

    var dashBoard_Activity_Native_Ad: Boolean = false

    var language_Native_Ad: Boolean = false

    var searchLoc_Native_Ad: Boolean = false

    var nearBy_Places_Activity_Native_Ad: Boolean = false

    var famous_places__Activity_Native_Ad: Boolean = false

    var native_New_Design: Boolean = false

    var number_Locator_Activity_Native_Ad: Boolean = false

    var dashBoard_Navigation_Interstitial_Ad: Boolean = false

    var exit_cancel_Navigation_Interstitial_Ad: Boolean = false

    var famous_places_detail_Screen_Banner_Ad: Boolean = false

    var dashBoard_FamousPlaces_Interstitial_Ad: Boolean = false

    var start_Navigation_button_Click_Interstitial_Ad: Boolean = false

    var famous_Places_Item_Click_Interstitial_Ad: Boolean = false

    var settings_Native_Ad: Boolean = false

    var dashBoard_Satellite_Map_Interstitial_Ad: Boolean = false

    var dashBoard_Traffic_Map_Interstitial_Ad: Boolean = false

    var dashBoard_Number_Locator_Interstitial_Ad: Boolean = false

    var dashBoard_Speedo_Meter_Interstitial_Ad: Boolean = false

    var dashBoard_My_Location_Interstitial_Ad: Boolean = false

    var dashBoard_NearBy_Places_Interstitial_Ad: Boolean = false

    var dashBoard_Compass_Interstitial_Ad: Boolean = false

    var dashBoard_Altimeter_Interstitial_Ad: Boolean = false

    var dashBoard_Weather_Interstitial_Ad: Boolean = false

    var nearby_Places_Item_Click_Interstitial_Ad: Boolean = false

    var dashBoard_Bottom_Native_Ad: Boolean = false

    var fullScreenNativeOnOff: Boolean = false

    var onBoardingFullScreenNativeOnOff: Boolean = false

    var next_Seven_Days_Click_Interstitial_Ad: Boolean = false

    var exit_Native_Ad: Boolean = false

    /**
     * Filled from the key "OnBoarding_Get_Started_Button_Interstitial_Ad", which starts with a
     * capital O. Renaming the field does not change the key it reads.
     */
    var onBoarding_Get_Started_Button_Interstitial_Ad: Boolean = false

    var onBoarding_Native_Ad: Boolean = false

    var onboarding_scr_all_time: Boolean = false

    var appOpen_Ad_Control: Boolean = false

    /**
     * Filled from the key "Collapsible_banner", with a capital C, not from a key matching the
     * field's spelling.
     */
    var collapsible_banner: String = ""

    /**
     * The capitalised Interstitial_overall below has no field of its own and reads this var on
     * every access, so it always shows the latest applied value.
     */
    var interstitial_overall: String = ""
    // NearByPlacesScreen reads it capitalised; a second JVM name keeps the two getters apart.
    val Interstitial_overall: String @JvmName("getInterstitialOverall") get() = interstitial_overall

    /**
     * Read from the key "WeeklyUpfrontId". Remote Config keys are case-sensitive, so the key's
     * capital W must stay as written.
     */
    var weeklyUpfrontId: Boolean = false

    /**
     * The initializer holds only until the first apply. getLong returns 0 for a key with no remote
     * or default value, so a missing key would turn this into 0, not 10000.
     */
    var splash_delay_time: Long = 10000L

    /**
     * Stored as an Int, although Remote Config returns a Long. See the conversion in
     * applyRemoteConfigValues.
     */
    var preLoadInterstitialCounter: Int = 1

    var New_InAppScreen_1: Boolean = false

    var WeeklyScreenIndex1: Boolean = false

    var WeeklyScreenIndex2: Boolean = false

    var WeeklyScreenIndex3: Boolean = false

    var WeeklyScreentrail1: Boolean = false

    var WeeklyScreentrail2: Boolean = false

    var WeeklyScreentrail3: Boolean = false

    var Terry_test: Boolean = false

    var NewScreenIndex4: Boolean = false

    var NewScreenIndex5: Boolean = false

    var NewScreenIndex6: Boolean = false

    var WeeklyScreentrail4: Boolean = false

    var New_InAppScreen_2: Boolean = false

    /**
     * These unit strings stay empty until the first apply. getString returns an empty string for a
     * key with no remote or default value, so a string can still be empty after a successful
     * apply.
     */
    var language_native: String = ""

    var onboarding_native: String = ""

    var full_screen_native: String = ""

    var home_scr_native: String = ""

    var onboarding_interstitial: String = ""

    // Read through getAppopen() (SplashActivity), so the field carries no getter of its own.
    @JvmField var Appopen: String = ""
    /**
     * Returns whatever applyRemoteConfigValues last wrote into Appopen. Before that first write it
     * returns the empty initializer.
     */
    fun getAppopen(): String = Appopen

    var splash_Banner: String = ""

    var inline_banner01: String = ""

    var inline_banner02: String = ""

    var inline_banner03: String = ""

    var banner: String = ""

    var native_exit: String = ""

    var large_native: String = ""

    var native: String = ""

    var setting_scr_native: String = ""

    var smart_native: String = ""

    var appopen_onresume_id: String = ""

    /**
     * Tag for the Boolean and counter logs here and for the fetch and listener messages. The
     * string-value dump further down logs under "RemoteConfig" instead.
     */
    private const val TAG = "fireTag"

    /**
     * Reads the active config synchronously with no network call. A key is taken from the last
     * activated fetch if that fetch had it, otherwise from the defaults XML, otherwise from
     * Firebase's static default (false, 0 or an empty string). Every call rewrites every mapped
     * field, so a value removed on the backend falls back the same way. Calling this before any
     * activation still overwrites the Kotlin initializers with default-layer values.
     */
    fun applyRemoteConfigValues() {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        splashBannerOnOff = remoteConfig.getBoolean("splashBannerOnOff")
        // Example: if the backend publishes 5000 for this key, getLong returns 5000L and the
        // splash delay becomes 5000, replacing the 10000 initializer.
        splash_delay_time = remoteConfig.getLong("splash_delay_time")
        appOpen_Ad_Control = remoteConfig.getBoolean("appOpen_Ad_Control")
        Log.d(TAG, "appOpen_Ad_Control = $appOpen_Ad_Control")
        onboarding_scr_all_time = remoteConfig.getBoolean("onboarding_scr_all_time")
        Log.d(TAG, "onboarding_scr_all_time = $onboarding_scr_all_time")
        language_Native_Ad = remoteConfig.getBoolean("language_Native_Ad")
        appOpenOnResume_Control = remoteConfig.getBoolean("appOpenOnResume_Control")
        Log.d(TAG, "appOpenOnResume_Control = $appOpenOnResume_Control")
        fullScreenNativeOnOff = remoteConfig.getBoolean("fullScreenNativeOnOff")
        onBoardingFullScreenNativeOnOff = remoteConfig.getBoolean("onBoardingFullScreenNativeOnOff")
        Log.d(TAG, "fullScreenNativeOnOff = $fullScreenNativeOnOff")
        dashBoardCollapsibleOnOff = remoteConfig.getBoolean("dashBoardCollapsibleOnOff")
        dashBoard_Bottom_Native_Ad = remoteConfig.getBoolean("dashBoard_Bottom_Native_Ad")
        settings_Native_Ad = remoteConfig.getBoolean("settings_Native_Ad")
        collapsibleOnOff = remoteConfig.getBoolean("collapsibleOnOff")
        onBoarding_Native_Ad = remoteConfig.getBoolean("onBoarding_Native_Ad")
        language_Banner_Ad = remoteConfig.getBoolean("language_Banner_Ad")
        onBoard_Banner_Ad = remoteConfig.getBoolean("onBoard_Banner_Ad")
        Log.d(TAG, "dashBoardCollapsibleOnOff = $dashBoardCollapsibleOnOff")
        // The key string has a capital O while the field starts with a lower-case o. Only the key
        // string has to match the console and the defaults XML.
        onBoarding_Get_Started_Button_Interstitial_Ad = remoteConfig.getBoolean("OnBoarding_Get_Started_Button_Interstitial_Ad")
        Log.d(TAG, "OnBoarding_Get_Started_Button_Interstitial_Ad = $onBoarding_Get_Started_Button_Interstitial_Ad")
        dashBoard_Activity_Native_Ad = remoteConfig.getBoolean("dashBoard_Activity_Native_Ad")
        searchLoc_Native_Ad = remoteConfig.getBoolean("searchLoc_Native_Ad")
        Log.d(TAG, "applyRemoteConfigValues: searchLoc_Native_Ad: $searchLoc_Native_Ad")
        nearBy_Places_Activity_Native_Ad = remoteConfig.getBoolean("nearBy_Places_Activity_Native_Ad")
        famous_places__Activity_Native_Ad = remoteConfig.getBoolean("famous_places__Activity_Native_Ad")
        Log.d(TAG, "dashBoard_Activity_Native_Ad = $dashBoard_Activity_Native_Ad")
        number_Locator_Activity_Native_Ad = remoteConfig.getBoolean("number_Locator_Activity_Native_Ad")
        Log.d(TAG, "number_Locator_Activity_Native_Ad = $number_Locator_Activity_Native_Ad")
        speedo_Meter_Activity_Native_Ad = remoteConfig.getBoolean("speedo_Meter_Activity_Native_Ad")
        Log.d(TAG, "speedo_Meter_Activity_Native_Ad = $speedo_Meter_Activity_Native_Ad")
        exit_Native_Ad = remoteConfig.getBoolean("exit_Native_Ad")
        Log.d(TAG, "exit_Native_Ad = $exit_Native_Ad")
        native_New_Design = remoteConfig.getBoolean("native_New_Design")
        camera_Preview_Banner_Ad = remoteConfig.getBoolean("camera_Preview_Banner_Ad")
        Log.d(TAG, "camera_Preview_Banner_Ad = $camera_Preview_Banner_Ad")
        navigation_Screen_Banner_Ad = remoteConfig.getBoolean("navigation_Screen_Banner_Ad")
        Log.d(TAG, "navigation_Screen_Banner_Ad = $navigation_Screen_Banner_Ad")
        start_navigation_Screen_Banner_Ad = remoteConfig.getBoolean("start_navigation_Screen_Banner_Ad")
        Log.d(TAG, "start_navigation_Screen_Banner_Ad = $start_navigation_Screen_Banner_Ad")
        famous_places_detail_Screen_Banner_Ad = remoteConfig.getBoolean("famous_places_detail_Screen_Banner_Ad")
        Log.d(TAG, "famous_places_detail_Screen_Banner_Ad = $famous_places_detail_Screen_Banner_Ad")
        turnbyturn_navigation_Screen_Banner_Ad = remoteConfig.getBoolean("turnbyturn_navigation_Screen_Banner_Ad")
        Log.d(TAG, "turnbyturn_navigation_Screen_Banner_Ad = $turnbyturn_navigation_Screen_Banner_Ad")
        search_Activity_Banner_Ad = remoteConfig.getBoolean("search_Activity_Banner_Ad")
        Log.d(TAG, "search_Activity_Banner_Ad = $search_Activity_Banner_Ad")
        famous_Places_Activity_Banner_Ad = remoteConfig.getBoolean("famous_Places_Activity_Banner_Ad")
        Log.d(TAG, "famous_Places_Activity_Banner_Ad = $famous_Places_Activity_Banner_Ad")
        satellite_Map_Activity_Banner_Ad = remoteConfig.getBoolean("satellite_Map_Activity_Banner_Ad")
        Log.d(TAG, "satellite_Map_Activity_Banner_Ad = $satellite_Map_Activity_Banner_Ad")
        traffic_Map_Activity_Banner_Ad = remoteConfig.getBoolean("traffic_Map_Activity_Banner_Ad")
        Log.d(TAG, "traffic_Map_Activity_Banner_Ad = $traffic_Map_Activity_Banner_Ad")
        myLocation_Activity_Banner_Ad = remoteConfig.getBoolean("myLocation_Activity_Banner_Ad")
        Log.d(TAG, "myLocation_Activity_Banner_Ad = $myLocation_Activity_Banner_Ad")
        nearBy_Places_Activity_Banner_Ad = remoteConfig.getBoolean("nearBy_Places_Activity_Banner_Ad")
        Log.d(TAG, "nearBy_Places_Activity_Banner_Ad = $nearBy_Places_Activity_Banner_Ad")
        compass_Activity_Banner_Ad = remoteConfig.getBoolean("compass_Activity_Banner_Ad")
        Log.d(TAG, "compass_Activity_Banner_Ad = $compass_Activity_Banner_Ad")
        altimeter_Activity_Banner_Ad = remoteConfig.getBoolean("altimeter_Activity_Banner_Ad")
        Log.d(TAG, "altimeter_Activity_Banner_Ad = $altimeter_Activity_Banner_Ad")
        main_weather_Activity_Banner_Ad = remoteConfig.getBoolean("main_weather_Activity_Banner_Ad")
        Log.d(TAG, "main_weather_Activity_Banner_Ad = $main_weather_Activity_Banner_Ad")
        seven_days_weather_Activity_Banner_Ad = remoteConfig.getBoolean("seven_days_weather_Activity_Banner_Ad")
        Log.d(TAG, "seven_days_weather_Activity_Banner_Ad = $seven_days_weather_Activity_Banner_Ad")
        famous_Places_Inline_Banner_Ad = remoteConfig.getBoolean("famous_Places_Inline_Banner_Ad")
        Log.d(TAG, "famous_Places_Inline_Banner_Ad = $famous_Places_Inline_Banner_Ad")
        nearby_Places_Inline_Banner_Ad = remoteConfig.getBoolean("nearby_Places_Inline_Banner_Ad")
        Log.d(TAG, "nearby_Places_Inline_Banner_Ad = $nearby_Places_Inline_Banner_Ad")
        weekly_weather_Inline_Banner_Ad = remoteConfig.getBoolean("weekly_weather_Inline_Banner_Ad")
        Log.d(TAG, "weekly_weather_Inline_Banner_Ad = $weekly_weather_Inline_Banner_Ad")
        dashBoard_Navigation_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_Navigation_Interstitial_Ad")
        Log.d(TAG, "dashBoard_Navigation_Interstitial_Ad = $dashBoard_Navigation_Interstitial_Ad")
        exit_cancel_Navigation_Interstitial_Ad = remoteConfig.getBoolean("exit_cancel_Navigation_Interstitial_Ad")
        Log.d(TAG, "exit_cancel_Navigation_Interstitial_Ad = $exit_cancel_Navigation_Interstitial_Ad")
        dashBoard_FamousPlaces_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_FamousPlaces_Interstitial_Ad")
        Log.d(TAG, "dashBoard_FamousPlaces_Interstitial_Ad = $dashBoard_FamousPlaces_Interstitial_Ad")
        dashBoard_Satellite_Map_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_Satellite_Map_Interstitial_Ad")
        Log.d(TAG, "dashBoard_Satellite_Map_Interstitial_Ad = $dashBoard_Satellite_Map_Interstitial_Ad")
        dashBoard_Traffic_Map_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_Traffic_Map_Interstitial_Ad")
        Log.d(TAG, "dashBoard_Traffic_Map_Interstitial_Ad = $dashBoard_Traffic_Map_Interstitial_Ad")
        dashBoard_Number_Locator_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_Number_Locator_Interstitial_Ad")
        Log.d(TAG, "dashBoard_Number_Locator_Interstitial_Ad = $dashBoard_Number_Locator_Interstitial_Ad")
        dashBoard_My_Location_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_My_Location_Interstitial_Ad")
        Log.d(TAG, "dashBoard_My_Location_Interstitial_Ad = $dashBoard_My_Location_Interstitial_Ad")
        dashBoard_Speedo_Meter_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_Speedo_Meter_Interstitial_Ad")
        Log.d(TAG, "dashBoard_Speedo_Meter_Interstitial_Ad = $dashBoard_Speedo_Meter_Interstitial_Ad")
        dashBoard_NearBy_Places_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_NearBy_Places_Interstitial_Ad")
        Log.d(TAG, "dashBoard_NearBy_Places_Interstitial_Ad = $dashBoard_NearBy_Places_Interstitial_Ad")
        dashBoard_Compass_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_Compass_Interstitial_Ad")
        Log.d(TAG, "dashBoard_Compass_Interstitial_Ad = $dashBoard_Compass_Interstitial_Ad")
        dashBoard_Altimeter_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_Altimeter_Interstitial_Ad")
        Log.d(TAG, "dashBoard_Altimeter_Interstitial_Ad = $dashBoard_Altimeter_Interstitial_Ad")
        dashBoard_Weather_Interstitial_Ad = remoteConfig.getBoolean("dashBoard_Weather_Interstitial_Ad")
        Log.d(TAG, "dashBoard_Weather_Interstitial_Ad = $dashBoard_Weather_Interstitial_Ad")
        start_Navigation_button_Click_Interstitial_Ad = remoteConfig.getBoolean("start_Navigation_button_Click_Interstitial_Ad")
        Log.d(TAG, "start_Navigation_button_Click_Interstitial_Ad = $start_Navigation_button_Click_Interstitial_Ad")
        famous_Places_Item_Click_Interstitial_Ad = remoteConfig.getBoolean("famous_Places_Item_Click_Interstitial_Ad")
        Log.d(TAG, "famous_Places_Item_Click_Interstitial_Ad = $famous_Places_Item_Click_Interstitial_Ad")
        nearby_Places_Item_Click_Interstitial_Ad = remoteConfig.getBoolean("nearby_Places_Item_Click_Interstitial_Ad")
        Log.d(TAG, "nearby_Places_Item_Click_Interstitial_Ad = $nearby_Places_Item_Click_Interstitial_Ad")
        next_Seven_Days_Click_Interstitial_Ad = remoteConfig.getBoolean("next_Seven_Days_Click_Interstitial_Ad")
        Log.d(TAG, "next_Seven_Days_Click_Interstitial_Ad = $next_Seven_Days_Click_Interstitial_Ad")
        // toInt keeps only the low 32 bits of the Long. A value of 3 stays 3, while 4294967297
        // (2^32 + 1) would become 1.
        preLoadInterstitialCounter = remoteConfig.getLong("preLoadInterstitialCounter").toInt()
        Log.d(TAG, "InterstitialAdCounter = $preLoadInterstitialCounter")
        New_InAppScreen_1 = remoteConfig.getBoolean("New_InAppScreen_1")
        Log.d(TAG, "New_InAppScreen_1 = $New_InAppScreen_1")
        New_InAppScreen_2 = remoteConfig.getBoolean("New_InAppScreen_2")
        Log.d(TAG, "New_InAppScreen_2 = $New_InAppScreen_2")
        Log.d(TAG, "ShowNewPremium = $ShowNewPremium")
        // These screen flags are only stored and are not logged. Each one reads a key spelled
        // exactly like its field.
        WeeklyScreenIndex1 = remoteConfig.getBoolean("WeeklyScreenIndex1")
        WeeklyScreenIndex2 = remoteConfig.getBoolean("WeeklyScreenIndex2")
        WeeklyScreenIndex3 = remoteConfig.getBoolean("WeeklyScreenIndex3")
        WeeklyScreentrail1 = remoteConfig.getBoolean("WeeklyScreentrail1")
        WeeklyScreentrail2 = remoteConfig.getBoolean("WeeklyScreentrail2")
        WeeklyScreentrail3 = remoteConfig.getBoolean("WeeklyScreentrail3")
        Terry_test = remoteConfig.getBoolean("Terry_test")
        NewScreenIndex4 = remoteConfig.getBoolean("NewScreenIndex4")
        NewScreenIndex5 = remoteConfig.getBoolean("NewScreenIndex5")
        NewScreenIndex6 = remoteConfig.getBoolean("NewScreenIndex6")
        WeeklyScreentrail4 = remoteConfig.getBoolean("WeeklyScreentrail4")
        // The key here has a capital W while the field starts lower-case, so the two must be
        // renamed separately.
        weeklyUpfrontId = remoteConfig.getBoolean("WeeklyUpfrontId")
        collapsible_banner = remoteConfig.getString("Collapsible_banner")

        // Ad unit strings are read after all the switches. None of the switch assignments above
        // reads these fields, so the order between the two groups does not affect the values
        // stored.
        language_native = remoteConfig.getString("language_native")
        onboarding_native = remoteConfig.getString("onboarding_native")
        full_screen_native = remoteConfig.getString("full_screen_native")
        home_scr_native = remoteConfig.getString("home_scr_native")
        onboarding_interstitial = remoteConfig.getString("onboarding_interstitial")
        // After this write, the Interstitial_overall getter returns the new value too, because it
        // reads this field.
        interstitial_overall = remoteConfig.getString("interstitial_overall")
        // This writes the @JvmField directly. getAppopen and Java callers see the new value from
        // here on.
        Appopen = remoteConfig.getString("Appopen")
        appopen_onresume_id = remoteConfig.getString("appopen_onresume_id")
        splash_Banner = remoteConfig.getString("splash_Banner")

        inline_banner01 = remoteConfig.getString("inline_banner01")
        inline_banner02 = remoteConfig.getString("inline_banner02")
        inline_banner03 = remoteConfig.getString("inline_banner03")
        banner = remoteConfig.getString("banner")
        native_exit = remoteConfig.getString("native_exit")
        large_native = remoteConfig.getString("large_native")
        native = remoteConfig.getString("native")
        setting_scr_native = remoteConfig.getString("setting_scr_native")
        smart_native = remoteConfig.getString("smart_native")

        // From here to the end, the method only logs. It reads each key from the active config
        // again and changes no field, including for keys ending in _max or _mid that no field here
        // stores. Deleting these lines changes log output only.
        Log.d("RemoteConfig", "Collasible_banner_max = " + remoteConfig.getString("Collasible_banner_max"))
        Log.d("RemoteConfig", "collapsible_banner_mid = " + remoteConfig.getString("collapsible_banner_mid"))
        Log.d("RemoteConfig", "Collapsible_banner = " + remoteConfig.getString("Collapsible_banner"))

        Log.d("RemoteConfig", "language_native = " + remoteConfig.getString("language_native"))
        Log.d("RemoteConfig", "language_native_max = " + remoteConfig.getString("language_native_max"))
        Log.d("RemoteConfig", "language_native_mid = " + remoteConfig.getString("language_native_mid"))
        Log.d("RemoteConfig", "onboarding_native = " + remoteConfig.getString("onboarding_native"))
        Log.d("RemoteConfig", "onboarding_native_max = " + remoteConfig.getString("onboarding_native_max"))
        Log.d("RemoteConfig", "onboarding_native_mid = " + remoteConfig.getString("onboarding_native_mid"))
        Log.d("RemoteConfig", "full_screen_native = " + remoteConfig.getString("full_screen_native"))
        Log.d("RemoteConfig", "full_scr_native_max = " + remoteConfig.getString("full_scr_native_max"))
        Log.d("RemoteConfig", "full_scr_native_Mid = " + remoteConfig.getString("full_scr_native_Mid"))
        Log.d("RemoteConfig", "home_scr_native = " + remoteConfig.getString("home_scr_native"))
        Log.d("RemoteConfig", "home_scr_native_max = " + remoteConfig.getString("home_scr_native_max"))
        Log.d("RemoteConfig", "home_scr_native_mid = " + remoteConfig.getString("home_scr_native_mid"))
        Log.d("RemoteConfig", "onboarding_interstitial = " + remoteConfig.getString("onboarding_interstitial"))
        Log.d("RemoteConfig", "onboarding_inter_max = " + remoteConfig.getString("onboarding_inter_max"))
        Log.d("RemoteConfig", "onboarding_inter_mid = " + remoteConfig.getString("onboarding_inter_mid"))
        Log.d("RemoteConfig", "interstitial_overall = " + remoteConfig.getString("interstitial_overall"))
        Log.d("RemoteConfig", "interstitial_overall_max = " + remoteConfig.getString("interstitial_overall_max"))
        Log.d("RemoteConfig", "interstitial_overall_mid = " + remoteConfig.getString("interstitial_overall_mid"))
        Log.d("RemoteConfig", "Appopen = " + remoteConfig.getString("Appopen"))
        Log.d("RemoteConfig", "appopen_Max = " + remoteConfig.getString("appopen_Max"))
        Log.d("RemoteConfig", "appopen_mid = " + remoteConfig.getString("appopen_mid"))
        Log.d("RemoteConfig", "appopen_onresume_id = " + remoteConfig.getString("appopen_onresume_id"))
        Log.d("RemoteConfig", "splash_Banner = " + remoteConfig.getString("splash_Banner"))
        Log.d("RemoteConfig", "inline_banner01 = " + remoteConfig.getString("inline_banner01"))
        Log.d("RemoteConfig", "inline_banner02 = " + remoteConfig.getString("inline_banner02"))
        Log.d("RemoteConfig", "inline_banner03 = " + remoteConfig.getString("inline_banner03"))
        Log.d("RemoteConfig", "banner = " + remoteConfig.getString("banner"))
        Log.d("RemoteConfig", "native_exit = " + remoteConfig.getString("native_exit"))
        Log.d("RemoteConfig", "large_native = " + remoteConfig.getString("large_native"))
        Log.d("RemoteConfig", "native = " + remoteConfig.getString("native"))
        Log.d("RemoteConfig", "setting_scr_native = " + remoteConfig.getString("setting_scr_native"))
        Log.d("RemoteConfig", "smart_native = " + remoteConfig.getString("smart_native"))

    }

    /**
     * Order matters here: settings and defaults are handed to Remote Config first, then the fetch
     * starts, then the update listener is attached. Both completion paths run
     * applyRemoteConfigValues only after activation succeeds, so the getters it calls see the new
     * values. The listener's registration handle is not kept, so the listener stays attached for
     * the life of the process.
     */
    fun getRemoteConfigs(app: MainApplication) {
        val remoteConfig = Firebase.remoteConfig

        // Configure Remote Config settings
        val configSettings = remoteConfigSettings {
            // minimumFetchIntervalTime is declared at the bottom of the object but is set during
            // object initialization. It already holds 3600 seconds here, so a fetch within an hour
            // of the last one is served from the cache instead of the backend.
            minimumFetchIntervalInSeconds = minimumFetchIntervalTime
        }
        // The defaults XML is the fallback layer for any key that the backend has not supplied.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Fetch remote config parameters from backend server
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // This runs whenever the task succeeds, even if nothing new was activated, for
                    // example on a cached result within the fetch interval. In that case it simply
                    // re-copies the current values.
                    applyRemoteConfigValues()
                    Log.d(TAG, "Remote config parameters updated on fetch")
                } else {
                    // On failure, no field is touched. They keep their initializers or the values
                    // from the previous apply, and the update listener below can still deliver
                    // values later.
                    Log.w(TAG, "Remote config parameters fetch failed", task.exception)
                }
            }

        // Add update listener to detect real-time updates
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                val updatedKeys = configUpdate.updatedKeys
                // An update with no changed keys is ignored, so nothing is activated and no field
                // is rewritten.
                if (updatedKeys.isNotEmpty()) {
                    Log.d(TAG, "Remote config updated keys: ${configUpdate.updatedKeys}")

                    // Activate the updated config values
                    remoteConfig.activate().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Log.d(TAG, "Remote config values activated from update listener")
                            // The method re-reads every mapped key, not just the keys listed in
                            // updatedKeys. Fields for unchanged keys are simply rewritten with the
                            // same values.
                            applyRemoteConfigValues()
                        } else {
                            Log.w(TAG, "Remote config activation failed", task.exception)
                        }
                    }
                }
            }

            // Only logs the error. All fields keep their current values, and the result of the
            // earlier fetch still stands.
            override fun onError(error: FirebaseRemoteConfigException) {
                Log.e(TAG, "Remote config update listener failed: ${error.message}", error)
            }
        })
    }

    /**
     * This interval is in seconds, as minimumFetchIntervalInSeconds expects, and it only takes
     * effect when getRemoteConfigs builds its settings. Changing it afterwards has no effect on
     * settings that were already applied.
     */
    private var minimumFetchIntervalTime = 3600L
}
