/*
 * Holds named int identifiers in static fields, one per name, read through the class name; several
 * of these names also appear in other classes of this package with different values, so each
 * lookup must name the class it means.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$drawable {
    /**
     * The private constructor means no instance exists; every member is static and is read as
     * R$drawable.name.
     */
    private R$drawable() {}

    /**
     * No field here is final, so none is a compile-time constant: each read fetches the field's
     * current value, the class is initialised on the first such read, and these names cannot serve
     * as case labels in a switch, which needs constant expressions, so comparisons must use if and
     * else.
     */
    public static int ad_badge_background = 2131230936;
    public static int ad_button_background = 2131230937;
    public static int ad_free_exp = 2131230938;
    public static int ad_round_corner = 2131230939;
    /**
     * ad_round_corner and ad_round_corner_new hold adjacent values, 2131230939 and 2131230940, and
     * name two separate entries.
     */
    public static int ad_round_corner_new = 2131230940;
    public static int adlablebg = 2131230941;
    public static int airportsicon = 2131230945;
    public static int altimeternewicon = 2131230946;
    public static int angkor = 2131230947;
    public static int app_icon = 2131230948;
    public static int arabic = 2131230949;
    public static int arrow_fwd = 2131230950;
    public static int atmicon = 2131230951;
    public static int banffnationalpark = 2131230954;
    public static int baseline_search_24 = 2131230955;
    public static int baseline_u_turn_right_24 = 2131230956;
    public static int bg_circle = 2131230957;
    public static int bg_custom_layout = 2131230958;
    public static int bg_rounded_primary = 2131230959;
    public static int bike = 2131230960;
    public static int bikenavicon = 2131230961;
    public static int blue_button_background = 2131230962;
    public static int blue_round_corner = 2131230963;
    public static int burjkhalifa = 2131230972;
    public static int bustatoionicon = 2131230973;
    public static int button_bg = 2131230974;
    public static int cafe = 2131230975;
    public static int camera_text_bg = 2131230976;
    public static int camerabg = 2131230977;
    /**
     * R$id.cameraicon is 2131362052 while this one is 2131230978, so the two are not
     * interchangeable even though they are spelled alike.
     */
    public static int cameraicon = 2131230978;
    public static int camerapermissionicon = 2131230979;
    public static int capturebutton = 2131230980;
    /**
     * R$string also has a field named car, holding 2131951702; this one holds 2131230981.
     */
    public static int car = 2131230981;
    public static int carnavicon = 2131230982;
    public static int carwash = 2131230983;
    public static int centorini = 2131230985;
    public static int checkbox_color = 2131230986;
    public static int chichen = 2131230987;
    public static int chinawall = 2131230988;
    public static int chinese = 2131230989;
    /**
     * circle, circle_blue and circlesp are three separate consecutive entries, 2131230990 to
     * 2131230992.
     */
    public static int circle = 2131230990;
    public static int circle_blue = 2131230991;
    public static int circlesp = 2131230992;
    public static int close_icon = 2131230993;
    public static int clothingstoreicon = 2131230994;
    public static int colosseum = 2131230995;
    /**
     * compass sits 20 above colosseum, 2131231015 against 2131230995, so neighbouring fields need
     * not hold neighbouring values.
     */
    public static int compass = 2131231015;
    public static int compassnewicon = 2131231016;
    public static int congestedtraffic = 2131231017;
    public static int copyicon = 2131231018;
    public static int crossdialog = 2131231019;
    /**
     * R$id.crown holds 2131362109; this field holds 2131231020.
     */
    public static int crown = 2131231020;
    /**
     * Five current-location names with different spellings hold five distinct consecutive values,
     * 2131231021 through 2131231025, so each spelling picks its own entry.
     */
    public static int current_location = 2131231021;
    public static int currentlcoationicon = 2131231022;
    public static int currentlocation = 2131231023;
    public static int currentlocationicon = 2131231024;
    public static int currlocationicon = 2131231025;
    public static int dailog_top = 2131231026;
    public static int dark_blue_round_corner = 2131231027;
    public static int dentist = 2131231028;
    /**
     * desticon and destinationicon hold 2131231034 and 2131231035, separate entries despite the
     * shared stem.
     */
    public static int desticon = 2131231034;
    public static int destinationicon = 2131231035;
    public static int dialog_bg_white = 2131231036;
    public static int doctoicon = 2131231037;
    public static int dotted = 2131231038;
    public static int dotted_h = 2131231039;
    public static int edit_text_back = 2131231040;
    public static int eiffeltower = 2131231041;
    public static int electricianlicon = 2131231042;
    /**
     * elevationicon and elevationimage, 2131231043 and 2131231044, share their names with R$id
     * fields that hold 2131362180 and 2131362181.
     */
    public static int elevationicon = 2131231043;
    public static int elevationimage = 2131231044;
    public static int end_trip_background = 2131231045;
    public static int endtrip = 2131231046;
    public static int english = 2131231047;
    public static int exit_button = 2131231048;
    public static int exit_shape = 2131231049;
    public static int exiticon = 2131231050;
    public static int famousplace = 2131231051;
    public static int fav_places = 2131231054;
    public static int features = 2131231055;
    public static int features_new = 2131231056;
    public static int filled_slider = 2131231057;
    /**
     * A gap of 248 lies between filled_slider, 2131231057, and forward, 2131231305, so stepping
     * from one field to the next by a fixed offset does not hold across the list.
     */
    public static int forward = 2131231305;
    public static int french = 2131231306;
    public static int fwdarrow = 2131231307;
    public static int gasstationicon = 2131231308;
    public static int german = 2131231309;
    public static int gps = 2131231312;
    public static int gps_camera = 2131231313;
    public static int gpscamerabg = 2131231314;
    public static int gray_circle = 2131231315;
    public static int gym = 2131231316;
    public static int heavytraffic = 2131231317;
    public static int hindi = 2131231318;
    public static int homeicon = 2131231319;
    public static int hospital = 2131231320;
    public static int hotel = 2131231321;
    /**
     * humidityicon here is 2131231322, while R$id.humidityicon is 2131362282.
     */
    public static int humidityicon = 2131231322;
    /**
     * The ic_ block begins here at 2131231324 and ends with ic_yearly_icon at 2131231400, in
     * alphabetical order, with no field outside that prefix between.
     */
    public static int ic_access_content = 2131231324;
    public static int ic_ad_free = 2131231325;
    public static int ic_annotation_marker = 2131231326;
    public static int ic_annotation_profile = 2131231327;
    /**
     * ic_back_arrow is two above ic_annotation_profile, 2131231329 against 2131231327, another
     * place where the run of values skips.
     */
    public static int ic_back_arrow = 2131231329;
    public static int ic_bank = 2131231331;
    public static int ic_bike_blue = 2131231332;
    public static int ic_car = 2131231339;
    public static int ic_close = 2131231343;
    public static int ic_cloud_colorfull = 2131231344;
    public static int ic_cloud_nd_lighting_colorfull = 2131231345;
    public static int ic_cloud_nd_rain_colorfull = 2131231346;
    public static int ic_cloud_nd_snow_colorful = 2131231347;
    public static int ic_cloud_sun_nd_rain_colorfull = 2131231348;
    public static int ic_cross = 2131231349;
    public static int ic_diamond = 2131231350;
    public static int ic_direction_2 = 2131231351;
    public static int ic_early_access = 2131231352;
    public static int ic_early_access_2 = 2131231353;
    public static int ic_exit_box = 2131231354;
    public static int ic_feedback = 2131231355;
    /**
     * ic_launcher_background and ic_launcher_foreground are one apart, 2131231357 and 2131231358.
     */
    public static int ic_launcher_background = 2131231357;
    public static int ic_launcher_foreground = 2131231358;
    public static int ic_marker = 2131231362;
    public static int ic_medal = 2131231363;
    public static int ic_mist_colorfull = 2131231364;
    public static int ic_monthly_icon = 2131231365;
    public static int ic_moon_colorfull = 2131231366;
    public static int ic_more_direction = 2131231367;
    public static int ic_navigation = 2131231372;
    public static int ic_new_marker = 2131231373;
    public static int ic_no_ads = 2131231374;
    public static int ic_no_ads_2 = 2131231375;
    public static int ic_pharmacy = 2131231376;
    public static int ic_policy = 2131231377;
    /**
     * The three ic_prem_no fields run in step with their digits: 2131231378, 2131231379 and
     * 2131231380.
     */
    public static int ic_prem_no_1 = 2131231378;
    public static int ic_prem_no_2 = 2131231379;
    public static int ic_prem_no_3 = 2131231380;
    public static int ic_priority_support = 2131231381;
    public static int ic_pro_text = 2131231382;
    public static int ic_rate_us = 2131231383;
    public static int ic_search = 2131231384;
    public static int ic_settings = 2131231386;
    public static int ic_share = 2131231387;
    public static int ic_sun_and_cloud_colorfull = 2131231388;
    public static int ic_sun_colorful = 2131231389;
    public static int ic_tick = 2131231390;
    public static int ic_trophy = 2131231391;
    public static int ic_update = 2131231392;
    public static int ic_volume = 2131231393;
    public static int ic_volume_off = 2131231394;
    public static int ic_walk = 2131231395;
    public static int ic_walk_blue = 2131231396;
    public static int ic_weather_sunny = 2131231397;
    public static int ic_weekly_icon = 2131231398;
    public static int ic_wind_colorful = 2131231399;
    public static int ic_yearly_icon = 2131231400;
    /**
     * img_back is 2131231401 here and 2131362310 in R$id.
     */
    public static int img_back = 2131231401;
    public static int inapp_bg = 2131231402;
    /**
     * The intro_image fields follow the alphabetical order of their number words, not counting
     * order: five 2131231403, four 2131231404, one 2131231405, three 2131231406, two 2131231407,
     * so intro_image_one plus 1 gives intro_image_three's value, and code that steps through the
     * images has to name each field rather than add an offset.
     */
    public static int intro_image_five = 2131231403;
    public static int intro_image_four = 2131231404;
    public static int intro_image_one = 2131231405;
    public static int intro_image_three = 2131231406;
    public static int intro_image_two = 2131231407;
    public static int italian = 2131231408;
    public static int japanese = 2131231409;
    public static int lane_guidence = 2131231410;
    public static int language_icon = 2131231411;
    public static int layers_minimalistic = 2131231412;
    public static int layersbtn = 2131231413;
    public static int left_black = 2131231414;
    public static int live_traffic_update = 2131231415;
    public static int loc_icon = 2131231416;
    public static int location_nav = 2131231417;
    public static int locationdialogicon = 2131231418;
    /**
     * The puck icons follow the same text order: one 2131231419, three 2131231420, two 2131231421.
     */
    public static int locationpuckone = 2131231419;
    public static int locationpuckthree = 2131231420;
    public static int locationpucktwo = 2131231421;
    public static int locationshar = 2131231422;
    /**
     * Another gap follows machupichu: mapselectionicon is 246 higher, at 2131231680.
     */
    public static int machupichu = 2131231434;
    public static int mapselectionicon = 2131231680;
    public static int masjidicon = 2131231681;
    public static int metersp = 2131231692;
    public static int minilocationicon = 2131231693;
    /**
     * minusicon and plusicon here, 2131231694 and 2131231779, differ from R$id's minusicon and
     * plusicon, 2131362438 and 2131362544.
     */
    public static int minusicon = 2131231694;
    public static int monthly_bg = 2131231695;
    public static int monthly_card = 2131231696;
    public static int mounteverst = 2131231697;
    public static int mylocationicon = 2131231735;
    public static int native_ad_button_background = 2131231736;
    /**
     * navigationbtn and navigationicon, 2131231738 and 2131231739, are entries apart from
     * ic_navigation at 2131231372.
     */
    public static int navigationbtn = 2131231738;
    public static int navigationicon = 2131231739;
    public static int nearbyplacesnewicon = 2131231740;
    public static int niagrafall = 2131231741;
    public static int night_mood = 2131231742;
    public static int no_bg = 2131231743;
    public static int no_connection = 2131231744;
    public static int normaltraffic = 2131231745;
    public static int number_locator = 2131231759;
    public static int numberlocatoricon = 2131231760;
    public static int offline_map = 2131231763;
    public static int parkicon = 2131231764;
    public static int parking = 2131231765;
    public static int pause = 2131231766;
    public static int permissionbg = 2131231767;
    public static int permisssion_icon = 2131231773;
    public static int petra = 2131231774;
    public static int playicon = 2131231777;
    public static int plumbericon = 2131231778;
    public static int plusicon = 2131231779;
    /**
     * The eight premium_ fields run from 2131231782 to 2131231789 without a gap.
     */
    public static int premium_ads_free = 2131231782;
    public static int premium_badge = 2131231783;
    public static int premium_bg = 2131231784;
    public static int premium_camera_gps = 2131231785;
    public static int premium_new_bg = 2131231786;
    public static int premium_number_loc = 2131231787;
    public static int premium_speedometer = 2131231788;
    public static int premium_weekly1 = 2131231789;
    public static int price_bg = 2131231790;
    /**
     * pro_selected 2131231791 and pro_unselected 2131231793 are two apart, with pro_star between
     * them.
     */
    public static int pro_selected = 2131231791;
    public static int pro_star = 2131231792;
    public static int pro_unselected = 2131231793;
    public static int purple_gradient_button = 2131231794;
    public static int pyramids = 2131231795;
    public static int rainfallicon = 2131231796;
    public static int receive_orange = 2131231797;
    public static int remove_ads = 2131231798;
    public static int restaurant = 2131231799;
    public static int right_black = 2131231800;
    public static int round_image_background = 2131231801;
    public static int round_minus_plus_bg = 2131231802;
    public static int route_and_reroute = 2131231803;
    public static int satellitemapicon = 2131231804;
    public static int sattellite = 2131231805;
    public static int searchlocationicon = 2131231806;
    /**
     * selected_plan 2131231807 and unselected_plan 2131231844 are not adjacent despite their
     * paired names.
     */
    public static int selected_plan = 2131231807;
    public static int send_blue = 2131231808;
    public static int seven_days_btn_bg = 2131231809;
    public static int shareicon = 2131231810;
    public static int sharp_left_black = 2131231811;
    public static int sharp_right_black = 2131231812;
    public static int shoppingmallicon = 2131231813;
    public static int slider = 2131231814;
    public static int slight_left_black = 2131231815;
    public static int slight_right = 2131231816;
    public static int slowertraffic = 2131231817;
    public static int spanish = 2131231818;
    public static int speed_camer_alert = 2131231819;
    /**
     * speedmeter, speedometer and speedometernewicon are three separate consecutive values,
     * 2131231820 to 2131231822.
     */
    public static int speedmeter = 2131231820;
    public static int speedometer = 2131231821;
    public static int speedometernewicon = 2131231822;
    public static int splashimage_bg = 2131231823;
    public static int splashimage_one = 2131231824;
    public static int start_trip_background = 2131231825;
    public static int statueoflib = 2131231826;
    public static int stonehenge = 2131231827;
    public static int straight_black = 2131231828;
    public static int street = 2131231829;
    public static int tajmahal = 2131231830;
    public static int terry_test_icon = 2131231831;
    public static int thankyou = 2131231833;
    public static int thelouvre = 2131231834;
    public static int tilted_crown = 2131231835;
    public static int top_round = 2131231838;
    public static int trafficmapicon = 2131231839;
    /**
     * R$color also has transparent, holding 2131100451; this one holds 2131231840, so each class's
     * field must go where that class's kind of identifier is expected.
     */
    public static int transparent = 2131231840;
    public static int trial_premium_bg = 2131231841;
    public static int turn_by_turn_map = 2131231842;
    public static int uluru = 2131231843;
    public static int unselected_plan = 2131231844;
    public static int voiceicon = 2131231845;
    public static int walknavicon = 2131231846;
    public static int weather_hail = 2131231847;
    /**
     * weather_sunny, 2131231848, is an entry apart from ic_weather_sunny at 2131231397.
     */
    public static int weather_sunny = 2131231848;
    public static int weather_windy = 2131231849;
    public static int weatherbg = 2131231850;
    public static int weatherlocicon = 2131231851;
    public static int weathernewicon = 2131231852;
    public static int weekly_card = 2131231853;
    /**
     * weekly_premium2 and weekly_premium3 are consecutive, 2131231854 and 2131231855; the similar
     * premium_weekly1 above is a separate field at 2131231789.
     */
    public static int weekly_premium2 = 2131231854;
    public static int weekly_premium3 = 2131231855;
    public static int wheretoicon = 2131231856;
    public static int white_round_corners = 2131231857;
    public static int whiteroundbg = 2131231858;
    public static int widget_location_icon = 2131231859;
    public static int widget_preview_image = 2131231860;
    public static int widgeticon = 2131231861;
    public static int widgetnewicon = 2131231862;
    /**
     * windicon here is 2131231863, while R$id.windicon is 2131362899.
     */
    public static int windicon = 2131231863;
    public static int workicon = 2131231864;
    public static int yearly_card = 2131231865;
    /**
     * zooicon holds the last and highest value in this list, 2131231866, which stays below the
     * lowest value in R$id, 2131361811, so the two classes' values do not overlap.
     */
    public static int zooicon = 2131231866;
}
