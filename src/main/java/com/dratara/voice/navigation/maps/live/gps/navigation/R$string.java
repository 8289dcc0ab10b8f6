/*
 * Holds named int identifiers in static fields, one per name and read as R$string.name; several
 * names differ only in spelling, case or an underscore and are distinct fields, and names shared
 * with R$id or R$drawable carry different values there.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$string {
    /**
     * Only the class itself could create an instance, and it contains no such call, so every use
     * goes through the static fields.
     */
    private R$string() {}

    /**
     * Fields here are not final, so each read fetches the field's current value rather than a
     * number fixed at compile time, and none can label a switch case; comparisons need equality
     * tests instead.
     */
    public static int _19sdsad = 2131951617;
    public static int _1_select_precise = 2131951618;
    public static int _2_tap_while_using_the_app = 2131951619;
    public static int _50_off = 2131951620;
    /**
     * Today is listed after _50_off yet holds 2131951616, one below _19sdsad's 2131951617, so
     * field order here does not follow value order; lower-case today further down is a separate
     * entry at 2131952274, 658 higher.
     */
    public static int Today = 2131951616;
    public static int access_all_content = 2131951648;
    public static int ad = 2131951649;
    public static int ad_free_experience = 2131951650;
    public static int ad_placement = 2131951651;
    public static int addedtohome = 2131951652;
    /**
     * address_not_found 2131951653 and addressnotfound 2131951655 are separate fields, with
     * addresscopied between them at 2131951654.
     */
    public static int address_not_found = 2131951653;
    public static int addresscopied = 2131951654;
    public static int addressnotfound = 2131951655;
    public static int adjustroute = 2131951656;
    /**
     * ads_free 2131951657, ad_free_experience 2131951650, completely_ads_free 2131951742, no_ads
     * 2131952121 and row_ads_free 2131952198 are five separate entries.
     */
    public static int ads_free = 2131951657;
    public static int allowcamera = 2131951658;
    public static int allowcamerasubtext = 2131951659;
    public static int allowlocation = 2131951660;
    public static int allowlocationsubtext = 2131951661;
    public static int allowpermission = 2131951662;
    public static int allowrequiredpermissions = 2131951663;
    public static int altimeter = 2131951664;
    public static int and = 2131951665;
    public static int app_name = 2131951667;
    public static int appid = 2131951669;
    public static int apply = 2131951670;
    public static int are_you_sure_you_want_to_exit = 2131951671;
    public static int auto_renewable_cancel_anytime = 2131951672;
    public static int auto_subscription = 2131951673;
    public static int average = 2131951675;
    public static int avoid_traffic_james = 2131951676;
    public static int basic = 2131951677;
    /**
     * best_value 2131951678 and best_value1 2131951679 are separate adjacent fields.
     */
    public static int best_value = 2131951678;
    public static int best_value1 = 2131951679;
    public static int bicycle = 2131951680;
    public static int billed_monthly = 2131951681;
    public static int billed_weekly = 2131951682;
    public static int by_continuing_you_agree_to = 2131951689;
    /**
     * cameragps 2131951697, gps_camera 2131951822 and gpscamera 2131951824 are three unrelated
     * values; gps_camera and gpscamera are two apart with gps_map_navigation between them.
     */
    public static int cameragps = 2131951697;
    public static int cameranotinitialized = 2131951698;
    public static int camerapermissionrequired = 2131951699;
    public static int cancel = 2131951700;
    public static int cancel_subscription = 2131951701;
    /**
     * car here is 2131951702; R$drawable.car is 2131230981.
     */
    public static int car = 2131951702;
    public static int celcius = 2131951703;
    public static int charge_auto_renew = 2131951707;
    public static int check_update = 2131951708;
    public static int choose_your_language = 2131951709;
    public static int chooselocationonmap = 2131951710;
    public static int city = 2131951711;
    public static int clear_voice_navigation = 2131951714;
    public static int clearsky = 2131951715;
    public static int close = 2131951716;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951719;
    public static int comingsoon = 2131951720;
    /**
     * compass here is 2131951739, while R$drawable.compass is 2131231015.
     */
    public static int compass = 2131951739;
    public static int compass_not_available = 2131951740;
    public static int compass_not_supported = 2131951741;
    public static int completely_ads_free = 2131951742;
    public static int congested = 2131951743;
    /**
     * continue_ with its trailing underscore, continue_with and continueahead are three
     * consecutive entries, 2131951744 to 2131951746.
     */
    public static int continue_ = 2131951744;
    public static int continue_with = 2131951745;
    public static int continueahead = 2131951746;
    /**
     * current_loc, current_location and currentlocation are three consecutive entries, 2131951748
     * to 2131951750.
     */
    public static int current_loc = 2131951748;
    public static int current_location = 2131951749;
    public static int currentlocation = 2131951750;
    public static int dark_map_style_is_already_selected = 2131951751;
    public static int default_web_client_id = 2131951754;
    public static int degree = 2131951755;
    public static int destination = 2131951756;
    public static int destination_reached = 2131951757;
    public static int details = 2131951758;
    public static int devicenotsupported = 2131951759;
    public static int discoverroute = 2131951760;
    public static int distance = 2131951762;
    public static int distance_calculator = 2131951763;
    public static int distanceunits = 2131951764;
    public static int do_not_disturb = 2131951765;
    /**
     * duration here is 2131951767, and R$id.duration is 2131362168.
     */
    public static int duration = 2131951767;
    public static int early_access = 2131951768;
    public static int elevationaccuracy = 2131951769;
    public static int enablegps = 2131951770;
    public static int endtrip = 2131951771;
    public static int enjoy_ads_free_navigation_experience = 2131951772;
    public static int enjoy_early_access_to_new_features = 2131951773;
    public static int enjoy_full_experience = 2131951774;
    public static int error = 2131951775;
    public static int exit = 2131951778;
    public static int exitnav = 2131951779;
    public static int failedtocreateimagefile = 2131951783;
    /**
     * famous_places 2131951787, famouseplaces 2131951788 and famousplaces 2131951789 are three
     * separate entries one apart, so the spelling chosen decides which is read.
     */
    public static int famous_places = 2131951787;
    public static int famouseplaces = 2131951788;
    public static int famousplaces = 2131951789;
    public static int favourite_places_sync = 2131951790;
    public static int features_label = 2131951792;
    public static int feedback = 2131951793;
    public static int findnumberlocation = 2131951794;
    public static int findroute = 2131951795;
    public static int findyourpath = 2131951796;
    public static int firebase_database_url = 2131951797;
    public static int for_1_week_then_year = 2131951798;
    public static int for_the_then_week = 2131951799;
    public static int for_week = 2131951800;
    public static int forusing = 2131951801;
    public static int free_3_days_trial = 2131951802;
    public static int free_label = 2131951803;
    public static int free_trail_for_1_week_charge_year = 2131951804;
    public static int free_trial = 2131951805;
    public static int free_trial_for_3_days_then_week = 2131951806;
    public static int gcm_defaultSenderId = 2131951807;
    public static int get_full_access = 2131951808;
    public static int get_gps_voice_map = 2131951809;
    public static int get_premium = 2131951810;
    public static int get_started = 2131951811;
    public static int give_access_to_your_precise_location = 2131951812;
    public static int go_with_free_trial = 2131951813;
    public static int go_with_trial = 2131951814;
    public static int google_api_key = 2131951815;
    public static int google_app_id = 2131951816;
    public static int google_crash_reporting_api_key = 2131951817;
    public static int google_privacy_url = 2131951818;
    public static int google_storage_bucket = 2131951819;
    public static int google_terms_of_service = 2131951820;
    public static int google_terms_url = 2131951821;
    public static int gps_camera = 2131951822;
    public static int gps_map_navigation = 2131951823;
    public static int gpscamera = 2131951824;
    public static int heat_value = 2131951825;
    public static int heavy = 2131951826;
    public static int hello_blank_fragment = 2131951827;
    public static int home = 2131951829;
    public static int horizontalaccuracy = 2131951830;
    public static int humidity = 2131951831;
    /**
     * The intro fields follow the text order of their number words and put each sub_text just
     * before its text: intro_five_sub_text 2131951835, intro_five_text 2131951836, on to
     * intro_two_text 2131951844; intro_one_text plus 1 gives intro_three_sub_text, so each page's
     * pair has to be taken by name.
     */
    public static int intro_five_sub_text = 2131951835;
    public static int intro_five_text = 2131951836;
    public static int intro_four_sub_text = 2131951837;
    public static int intro_four_text = 2131951838;
    public static int intro_one_sub_text = 2131951839;
    public static int intro_one_text = 2131951840;
    public static int intro_three_sub_text = 2131951841;
    public static int intro_three_text = 2131951842;
    public static int intro_two_sub_text = 2131951843;
    public static int intro_two_text = 2131951844;
    public static int invalidnumber = 2131951845;
    /**
     * kilometers 2131951847 and miles 2131952028 are not adjacent, unlike R$id's rd_kilomters and
     * rd_miles.
     */
    public static int kilometers = 2131951847;
    public static int lane_guidance = 2131951848;
    public static int languages = 2131951849;
    public static int latitude = 2131951850;
    public static int let_s_start = 2131951851;
    public static int light_map_style_is_already_selected = 2131951852;
    public static int live_earth_map = 2131951853;
    /**
     * live_traffic_updates 2131951854 sits one below livetraffic 2131951855; the two are separate
     * entries.
     */
    public static int live_traffic_updates = 2131951854;
    public static int livetraffic = 2131951855;
    public static int loading = 2131951856;
    public static int loading_advertisment = 2131951857;
    public static int longitude = 2131951858;
    /**
     * Between lostnavigation 2131951859 and mapselection 2131952003 lies a gap of 144 with one
     * field inside it.
     */
    public static int lostnavigation = 2131951859;
    public static int mapbox_access_token = 2131951932;
    public static int mapselection = 2131952003;
    public static int max = 2131952026;
    public static int maximum = 2131952027;
    public static int miles = 2131952028;
    public static int mins = 2131952029;
    public static int month = 2131952030;
    public static int monthly = 2131952031;
    public static int monthly_evolution = 2131952032;
    public static int monthly_plan = 2131952033;
    public static int more_directions = 2131952034;
    public static int more_features = 2131952035;
    public static int more_features_better_experience = 2131952036;
    public static int most_users_choose_pro = 2131952037;
    /**
     * my_location 2131952100 and mylocation 2131952101 are separate entries.
     */
    public static int my_location = 2131952100;
    public static int mylocation = 2131952101;
    public static int native_ad_id = 2131952102;
    public static int navigate_smarter_drive_safer = 2131952108;
    public static int navigate_smarter_drive_safer_save_time = 2131952109;
    public static int navigating = 2131952110;
    public static int navigatiofind = 2131952111;
    public static int navigation = 2131952112;
    public static int navigation_text = 2131952114;
    /**
     * near_by_places 2131952115, near_byplaces 2131952116 and nearbyplaces 2131952117 differ only
     * in underscores and are three fields.
     */
    public static int near_by_places = 2131952115;
    public static int near_byplaces = 2131952116;
    public static int nearbyplaces = 2131952117;
    public static int network_issue = 2131952118;
    /**
     * next here is 2131952119, and R$id.next is 2131362494.
     */
    public static int next = 2131952119;
    public static int no = 2131952120;
    public static int no_ads = 2131952121;
    public static int no_route_try_different = 2131952123;
    public static int no_subscription_found = 2131952124;
    public static int noplacesshow = 2131952125;
    public static int normal = 2131952126;
    public static int noroute = 2131952127;
    public static int notsupported = 2131952132;
    public static int number_locator = 2131952133;
    public static int offline_maps = 2131952136;
    public static int ok = 2131952143;
    public static int open_settings = 2131952144;
    public static int pause = 2131952150;
    public static int per_week = 2131952151;
    public static int percent = 2131952152;
    public static int permission_required = 2131952153;
    public static int permission_text = 2131952154;
    public static int permissionfromsetting = 2131952155;
    public static int photocaptured = 2131952163;
    public static int photocapturedfailed = 2131952164;
    public static int placename = 2131952167;
    public static int play = 2131952168;
    public static int pleaseenternumber = 2131952169;
    public static int pleaseprovidelocation = 2131952170;
    public static int pleasetryagain = 2131952171;
    public static int pleasewait = 2131952172;
    public static int pleasewaitforlocation = 2131952173;
    public static int popular = 2131952174;
    public static int premium = 2131952175;
    public static int pressure = 2131952176;
    public static int price_after_trial = 2131952177;
    public static int priority_customer_support = 2131952178;
    public static int priority_support = 2131952179;
    /**
     * privacy_policy 2131952180 and privacy_policyy 2131952181 are separate fields one apart.
     */
    public static int privacy_policy = 2131952180;
    public static int privacy_policyy = 2131952181;
    public static int pro_label = 2131952182;
    public static int project_id = 2131952183;
    public static int providecamerapermission = 2131952184;
    public static int providelocationpermission = 2131952185;
    public static int purchase_not_available_try_again_later = 2131952186;
    public static int purchase_successful = 2131952187;
    /**
     * rainfall is 2131952188 here and 2131362567 in R$id.
     */
    public static int rainfall = 2131952188;
    public static int rate_us = 2131952191;
    public static int reach_destinations_faster = 2131952192;
    public static int recommended = 2131952193;
    public static int restart = 2131952194;
    /**
     * route_failed_revert, route_fallback_message and route_re_routing are consecutive, 2131952195
     * to 2131952197.
     */
    public static int route_failed_revert = 2131952195;
    public static int route_fallback_message = 2131952196;
    public static int route_re_routing = 2131952197;
    public static int row_ads_free = 2131952198;
    public static int row_gps_camera = 2131952199;
    public static int row_number_locator = 2131952200;
    public static int row_speedometer = 2131952201;
    /**
     * satellite here is 2131952209; R$id.SATELLITE in capitals is 2131361870, a different class
     * and value.
     */
    public static int satellite = 2131952209;
    public static int satellite_map_style_is_already_selected = 2131952210;
    public static int satellitemap = 2131952211;
    public static int save_20 = 2131952212;
    public static int search = 2131952213;
    public static int search_over = 2131952216;
    public static int select_the_language_first = 2131952221;
    public static int selectdestination = 2131952222;
    /**
     * selectonmap here is 2131952224, while R$id.selectonmap is 2131362653.
     */
    public static int selectonmap = 2131952224;
    public static int selectprofile = 2131952225;
    /**
     * settings is 2131952226 here and 2131362654 in R$id.
     */
    public static int settings = 2131952226;
    public static int sevendays = 2131952227;
    public static int share_app = 2131952228;
    public static int sharelocation = 2131952229;
    public static int sharelocationwithbeloved = 2131952230;
    public static int skip = 2131952233;
    public static int slowerText = 2131952234;
    public static int slowernormalText = 2131952235;
    public static int something_went_wrong_try_again = 2131952237;
    /**
     * The eight sotw fields are consecutive in alphabetical order, not compass order: east
     * 2131952238, north 2131952239, northeast 2131952240, northwest 2131952241, south 2131952242,
     * southeast 2131952243, southwest 2131952244, west 2131952245, so a direction index added to
     * sotw_north does not walk the compass; index 1 gives northeast but index 2 gives northwest,
     * not east.
     */
    public static int sotw_east = 2131952238;
    public static int sotw_north = 2131952239;
    public static int sotw_northeast = 2131952240;
    public static int sotw_northwest = 2131952241;
    public static int sotw_south = 2131952242;
    public static int sotw_southeast = 2131952243;
    public static int sotw_southwest = 2131952244;
    public static int sotw_west = 2131952245;
    public static int speed_camera_alerts = 2131952246;
    /**
     * speed_meter through speedotime are five consecutive entries, 2131952247 to 2131952251, each
     * a distinct name.
     */
    public static int speed_meter = 2131952247;
    public static int speedo = 2131952248;
    public static int speedo_meter = 2131952249;
    public static int speedometer = 2131952250;
    public static int speedotime = 2131952251;
    public static int standard = 2131952252;
    public static int start = 2131952253;
    public static int start_free_trial = 2131952254;
    public static int start_navigation = 2131952255;
    public static int start_with_trial = 2131952256;
    public static int stop = 2131952261;
    public static int street_map_style_is_already_selected = 2131952262;
    public static int subs_not_ready = 2131952263;
    public static int subscribe_to_pro_to_unlock_all_new_tools = 2131952264;
    public static int subscribed_with = 2131952265;
    public static int subscription_agreement_text = 2131952266;
    public static int subscriptions_renew_automatically_unless_auto_renew_is_turned_off = 2131952267;
    public static int tap_continue_and_then = 2131952270;
    public static int tap_to_select_the_location = 2131952271;
    public static int time = 2131952273;
    public static int today = 2131952274;
    /**
     * tomorrow, 2131952275, sits one above today.
     */
    public static int tomorrow = 2131952275;
    public static int traffic = 2131952278;
    public static int trafficmap = 2131952279;
    public static int turn_by_turn_voice_navigation = 2131952280;
    public static int turnleft = 2131952281;
    public static int unable_to_get_address = 2131952282;
    public static int unlimited_access = 2131952283;
    public static int unlimited_access_to_all_content = 2131952284;
    public static int unlock_all_features = 2131952285;
    public static int unlock_feature = 2131952286;
    public static int unlock_premium_features = 2131952287;
    public static int unrestricted_route_navigation_search = 2131952288;
    public static int update_failed_try_again_later = 2131952289;
    public static int updatedownloaded = 2131952290;
    public static int upgrade_to_pro_navigation = 2131952291;
    /**
     * uvindex here is 2131952292; R$id.uvIndex, differing in case and class, is 2131362859.
     */
    public static int uvindex = 2131952292;
    public static int view_the_route_map = 2131952293;
    public static int voice_navigation = 2131952294;
    public static int walk = 2131952295;
    public static int weather = 2131952297;
    public static int week = 2131952298;
    /**
     * weekly 2131952299 is followed by weekly_joy, weekly_plan and weeklyforecast at 2131952300 to
     * 2131952302, while monthly 2131952031 and yearly 2131952311 lie 268 below and 12 above, so
     * the three plan names are not evenly spaced.
     */
    public static int weekly = 2131952299;
    public static int weekly_joy = 2131952300;
    public static int weekly_plan = 2131952301;
    public static int weeklyforecast = 2131952302;
    public static int what_s_included = 2131952303;
    /**
     * where_to 2131952304 and whereto 2131952305 are separate fields one apart.
     */
    public static int where_to = 2131952304;
    public static int whereto = 2131952305;
    public static int which_describe_how_the_data_is_handled = 2131952306;
    public static int widget = 2131952307;
    public static int work = 2131952308;
    public static int works_without_internet = 2131952309;
    public static int year = 2131952310;
    public static int yearly = 2131952311;
    public static int yearly_success = 2131952312;
    public static int yes = 2131952313;
    public static int you_already_have_this_plan = 2131952314;
    public static int you_can_change_this_later_in_settings = 2131952315;
    public static int your_offer_is_expired_now_week = 2131952316;
    /**
     * your_route ends the list with the highest value here, 2131952317, below R$style's lowest,
     * 2132017439.
     */
    public static int your_route = 2131952317;
}
