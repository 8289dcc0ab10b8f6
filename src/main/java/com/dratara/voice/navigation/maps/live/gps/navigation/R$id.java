/*
 * Holds named int identifiers in static fields, one per name and read as R$id.name; many names
 * here differ only in case, spelling or an underscore and each such name is a field of its own,
 * while names shared with R$drawable, R$string or R$raw carry different values there.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$id {
    /**
     * No instance can be made; fields are read as R$id.name.
     */
    private R$id() {}

    /**
     * These fields are not final, so they are not constant variables: the first read of any one of
     * them initialises the class and runs every initialiser here, and later reads fetch whatever
     * value the field then holds.
     */
    public static int DARK = 2131361811;
    public static int FamousPlacesList = 2131361820;
    /**
     * Humidity with a capital H holds 2131361830; cvHumidity, tvHumid and tvHumidity hold
     * 2131362117, 2131362809 and 2131362810.
     */
    public static int Humidity = 2131361830;
    /**
     * DARK, LIGHT, SATELLITE, SATELLITE_STREETS and TRAFFIC_NIGHT are distinct from the lower-case
     * map_style_ fields further down at 2131362393 to 2131362396; the two sets hold different
     * values and are not interchangeable.
     */
    public static int LIGHT = 2131361839;
    /**
     * SATELLITE and SATELLITE_STREETS are consecutive, 2131361870 and 2131361871.
     */
    public static int SATELLITE = 2131361870;
    public static int SATELLITE_STREETS = 2131361871;
    public static int TRAFFIC_NIGHT = 2131361899;
    public static int actionBar = 2131361945;
    public static int activity_main_toolbar_title = 2131361968;
    /**
     * adContainerView, adLayoutDashboard and adLayoutOnBoarding hold 2131361969 to 2131361971,
     * while adlayoutHome, differing in case, sits at 2131361985.
     */
    public static int adContainerView = 2131361969;
    public static int adLayoutDashboard = 2131361970;
    public static int adLayoutOnBoarding = 2131361971;
    /**
     * The ten ad_ fields from ad_advertiser to ad_view are consecutive, 2131361972 to 2131361981.
     */
    public static int ad_advertiser = 2131361972;
    /**
     * R$raw also has an ad_animation, at 2131886081; this one holds 2131361973.
     */
    public static int ad_animation = 2131361973;
    public static int ad_app_icon = 2131361974;
    public static int ad_attribute = 2131361975;
    public static int ad_body = 2131361976;
    public static int ad_call_to_action = 2131361977;
    public static int ad_headline = 2131361978;
    public static int ad_media = 2131361979;
    public static int ad_stars = 2131361980;
    public static int ad_view = 2131361981;
    public static int adlayoutHome = 2131361985;
    public static int altimeterlayout = 2131361991;
    public static int altitudeText = 2131361992;
    public static int altitudelayout = 2131361993;
    public static int annotationCountry = 2131361998;
    public static int appCompatTextView = 2131362001;
    public static int appCompatTextView2 = 2131362002;
    public static int applyButton = 2131362003;
    public static int averageSpeed = 2131362012;
    public static int averagetext = 2131362013;
    public static int back_icon = 2131362014;
    /**
     * bannerAdView, bannerLayout, bannerNative and bannerNavigationLayout are four consecutive
     * values, 2131362015 to 2131362018.
     */
    public static int bannerAdView = 2131362015;
    public static int bannerLayout = 2131362016;
    public static int bannerNative = 2131362017;
    public static int bannerNavigationLayout = 2131362018;
    public static int barrierAtBottom = 2131362020;
    public static int bike_layout = 2131362025;
    /**
     * bottomNative and bottomNativeAd are adjacent, 2131362028 and 2131362029, but separate
     * fields.
     */
    public static int bottomNative = 2131362028;
    public static int bottomNativeAd = 2131362029;
    public static int bottom_section = 2131362030;
    public static int bottom_sheet_exit_linear = 2131362031;
    public static int btnApply = 2131362042;
    public static int btnSubscribe = 2131362043;
    /**
     * btn_no_exit and btn_yes_exit are two apart, 2131362044 and 2131362046, with btn_no_unfav
     * between them; adding 1 to btn_no_exit gives btn_no_unfav's value, not btn_yes_exit's.
     */
    public static int btn_no_exit = 2131362044;
    public static int btn_no_unfav = 2131362045;
    public static int btn_yes_exit = 2131362046;
    public static int btn_yes_unfav = 2131362047;
    public static int cameragpsenable = 2131362051;
    /**
     * cameraicon here is 2131362052; R$drawable.cameraicon is 2131230978.
     */
    public static int cameraicon = 2131362052;
    public static int captureButton = 2131362054;
    public static int car_icon = 2131362055;
    public static int car_layout = 2131362056;
    public static int car_text = 2131362057;
    public static int cardOne = 2131362058;
    public static int cardView3 = 2131362059;
    public static int carrierNumber = 2131362062;
    public static int changeLanguage = 2131362072;
    public static int codePicker = 2131362082;
    public static int collapsible = 2131362085;
    public static int compasslayout = 2131362086;
    public static int con_lat = 2131362090;
    public static int congestedindicator = 2131362092;
    public static int constraintLayout2 = 2131362094;
    public static int container = 2131362096;
    public static int copy = 2131362102;
    public static int cppBackground = 2131362107;
    /**
     * crown is 2131362109 here and 2131231020 in R$drawable.
     */
    public static int crown = 2131362109;
    public static int currentAddress = 2131362110;
    public static int currentLocation = 2131362111;
    public static int current_ = 2131362113;
    public static int cvHumidity = 2131362117;
    public static int cvNavigation = 2131362118;
    public static int cvUvindex = 2131362119;
    public static int cvcontact = 2131362120;
    public static int cvpressure = 2131362121;
    public static int cycle_icon = 2131362122;
    public static int cycle_text = 2131362123;
    public static int details_section = 2131362138;
    public static int dialogcriss = 2131362140;
    public static int discoverroute = 2131362148;
    public static int distanceCardView = 2131362150;
    /**
     * distanceTextView 2131362151, distancetext 2131362154 and tv_distance 2131362827 are three
     * unrelated entries.
     */
    public static int distanceTextView = 2131362151;
    public static int distance_units = 2131362152;
    public static int distancelayouts = 2131362153;
    public static int distancetext = 2131362154;
    public static int dotImageView = 2131362155;
    /**
     * dotsLayout and dotslayouts are two fields, 2131362156 and 2131362157, differing in case and
     * a trailing s.
     */
    public static int dotsLayout = 2131362156;
    public static int dotslayouts = 2131362157;
    /**
     * duration here is 2131362168; R$string.duration is 2131951767.
     */
    public static int duration = 2131362168;
    public static int elevationaccuracy = 2131362178;
    public static int elevationaccuracyvalue = 2131362179;
    /**
     * elevationicon and elevationimage, 2131362180 and 2131362181, have namesakes in R$drawable at
     * 2131231043 and 2131231044.
     */
    public static int elevationicon = 2131362180;
    public static int elevationimage = 2131362181;
    public static int endTrip = 2131362186;
    public static int endTripLayout = 2131362187;
    public static int endtripimage = 2131362188;
    public static int exitButton = 2131362193;
    public static int exitNativeAd = 2131362194;
    public static int exitText = 2131362195;
    public static int exitTextsubText = 2131362196;
    public static int famousplacesLayout = 2131362201;
    public static int featurelayouts = 2131362205;
    public static int featureslayout = 2131362206;
    /**
     * For feedback, privacy, shareApp and update the ConstLayout value is one below its NextArrow,
     * but rateNextArrow 2131362569 sits one below rateUsConstLayout 2131362570, so pairing these
     * rows by a fixed offset does not hold for the rate row.
     */
    public static int feedbackConstLayout = 2131362207;
    public static int feedbackNextArrow = 2131362208;
    public static int findNow = 2131362218;
    public static int findnumbertext = 2131362219;
    public static int findnumbertextsubtext = 2131362220;
    public static int findroutetext = 2131362221;
    public static int findyourwaytext = 2131362222;
    public static int forecast_date = 2131362232;
    public static int forecast_temp = 2131362233;
    public static int forecast_time = 2131362234;
    public static int forecast_week = 2131362235;
    public static int full_screen_ad = 2131362239;
    public static int functionname = 2131362241;
    public static int guideline6 = 2131362255;
    public static int guideline_vertical = 2131362256;
    public static int hand = 2131362257;
    public static int handMain = 2131362258;
    public static int heavyText = 2131362262;
    public static int heavyindicator = 2131362263;
    public static int homeRecyclerView = 2131362275;
    public static int horizonatalaccuracy = 2131362277;
    public static int horizonatalaccuracyvalue = 2131362278;
    public static int humidityicon = 2131362282;
    public static int icBack = 2131362284;
    public static int imageFilterView = 2131362293;
    /**
     * The imageView fields sort as text, not as numbers: imageView 2131362294, imageView1
     * 2131362295, imageView13 2131362296, imageView14 2131362297, imageView2 2131362298, so
     * imageView1 plus 1 gives imageView13, not imageView2.
     */
    public static int imageView = 2131362294;
    public static int imageView1 = 2131362295;
    public static int imageView13 = 2131362296;
    public static int imageView14 = 2131362297;
    public static int imageView2 = 2131362298;
    public static int imageView33 = 2131362299;
    public static int imageView4 = 2131362300;
    public static int imageView8 = 2131362301;
    public static int imageView9 = 2131362302;
    public static int imageView_f = 2131362304;
    public static int imageView_p = 2131362305;
    public static int imageView_u = 2131362306;
    public static int image_ = 2131362307;
    public static int imgDirection = 2131362309;
    /**
     * img_back is 2131362310 here and 2131231401 in R$drawable.
     */
    public static int img_back = 2131362310;
    public static int img_cloud = 2131362312;
    public static int img_txt = 2131362314;
    public static int includedWidgetLayout = 2131362317;
    public static int indicatorImage = 2131362319;
    public static int intoNativead = 2131362322;
    public static int intro_sub_text = 2131362323;
    public static int intro_text = 2131362324;
    public static int isLanguageSelected = 2131362327;
    public static int iv = 2131362331;
    public static int ivAnim = 2131362332;
    /**
     * ivLanguage 2131362333 and iv_language 2131362339 are different fields, as are tvLanguage
     * 2131362812 and tv_language 2131362829.
     */
    public static int ivLanguage = 2131362333;
    public static int ivLanguageArrow = 2131362334;
    public static int ivNavMenu = 2131362335;
    public static int ivPremium = 2131362336;
    public static int iv_finish = 2131362337;
    public static int iv_icon = 2131362338;
    public static int iv_language = 2131362339;
    public static int iv_layers_exp = 2131362340;
    public static int iv_recenter_nav = 2131362341;
    public static int iv_spped_meter = 2131362342;
    public static int iv_type = 2131362343;
    public static int iv_volume = 2131362344;
    public static int label = 2131362347;
    public static int languageLayout = 2131362349;
    public static int language_recyclerView = 2131362350;
    /**
     * Java names are case-sensitive, so latitudeValue 2131362352 and latitudevalue 2131362353 are
     * two fields, as are longitudeValue 2131362380 and longitudevalue 2131362381, and picking the
     * wrong case refers to another entry.
     */
    public static int latitude = 2131362351;
    public static int latitudeValue = 2131362352;
    public static int latitudevalue = 2131362353;
    public static int latlngdivider = 2131362354;
    public static int latlngdividerdivider = 2131362355;
    public static int lineDivider = 2131362365;
    public static int linearLayout = 2131362367;
    public static int loadingLayout = 2131362372;
    public static int locationicon = 2131362375;
    public static int locationlayout = 2131362376;
    public static int locationshare = 2131362377;
    public static int locationtext = 2131362378;
    public static int longitude = 2131362379;
    public static int longitudeValue = 2131362380;
    public static int longitudevalue = 2131362381;
    public static int lottie_view = 2131362383;
    public static int main = 2131362385;
    public static int mainicon = 2131362387;
    public static int mainspeedometerdial = 2131362388;
    public static int maintext = 2131362389;
    /**
     * map, mapContainer and mapView are three consecutive values, 2131362390 to 2131362392.
     */
    public static int map = 2131362390;
    public static int mapContainer = 2131362391;
    public static int mapView = 2131362392;
    /**
     * The four map_style_ fields run from 2131362393 to 2131362396 in alphabetical order of their
     * suffixes, and the next field follows at 2131362398, two higher.
     */
    public static int map_style_dark = 2131362393;
    public static int map_style_light = 2131362394;
    public static int map_style_sattlite = 2131362395;
    public static int map_style_street = 2131362396;
    public static int mapbox_street = 2131362398;
    public static int mapfunctionalitylayout = 2131362399;
    public static int marker = 2131362400;
    /**
     * The six materialCardView fields, from the unnumbered one through materialCardView6, are
     * consecutive, 2131362405 to 2131362410.
     */
    public static int materialCardView = 2131362405;
    public static int materialCardView2 = 2131362406;
    public static int materialCardView3 = 2131362407;
    public static int materialCardView4 = 2131362408;
    public static int materialCardView5 = 2131362409;
    public static int materialCardView6 = 2131362410;
    /**
     * maxSpeed jumps 22 above materialCardView6, to 2131362432.
     */
    public static int maxSpeed = 2131362432;
    public static int maxtext = 2131362433;
    /**
     * minusicon and plusicon here are 2131362438 and 2131362544; R$drawable holds 2131231694 and
     * 2131231779 under the same names.
     */
    public static int minusicon = 2131362438;
    public static int more_features_text = 2131362445;
    public static int mylocationlayout = 2131362471;
    public static int myview = 2131362472;
    public static int name = 2131362473;
    public static int nativeAdLayout = 2131362474;
    public static int nativeAdView = 2131362475;
    public static int navg = 2131362478;
    public static int navigationLayout = 2131362479;
    public static int nearByPlacesList = 2131362487;
    public static int nearbyplacesLayout = 2131362488;
    /**
     * next here is 2131362494; R$string.next is 2131952119.
     */
    public static int next = 2131362494;
    public static int normalText = 2131362500;
    public static int numberlocatorlayout = 2131362505;
    public static int parent = 2131362517;
    public static int permissionbtn = 2131362529;
    public static int place = 2131362532;
    public static int place_image = 2131362541;
    public static int placesList = 2131362542;
    public static int playLayout = 2131362543;
    public static int plusicon = 2131362544;
    /**
     * pointerSpeedometer and pointerSpeedometer2 are adjacent, 2131362545 and 2131362546.
     */
    public static int pointerSpeedometer = 2131362545;
    public static int pointerSpeedometer2 = 2131362546;
    public static int premiumLayout = 2131362553;
    public static int pressure = 2131362555;
    public static int previewView = 2131362556;
    public static int price_layout = 2131362557;
    public static int privacyConstLayout = 2131362558;
    public static int privacyNextArrow = 2131362559;
    public static int progressBar = 2131362560;
    public static int query_edit_text = 2131362563;
    public static int radioGroup = 2131362566;
    /**
     * rainfall is 2131362567 here and 2131952188 in R$string.
     */
    public static int rainfall = 2131362567;
    public static int rainicon = 2131362568;
    public static int rateNextArrow = 2131362569;
    public static int rateUsConstLayout = 2131362570;
    public static int rcv_today_weather_list = 2131362572;
    /**
     * rd_kilomters and rd_miles are adjacent, 2131362573 and 2131362574, while R$string.kilometers
     * and R$string.miles hold unrelated values, 2131951847 and 2131952028.
     */
    public static int rd_kilomters = 2131362573;
    public static int rd_miles = 2131362574;
    public static int recy_temp_day = 2131362576;
    public static int recyclerViewSteps = 2131362577;
    public static int rela_tool = 2131362579;
    public static int satelliteMapLayout = 2131362600;
    public static int scrollView = 2131362609;
    public static int search_results = 2131362631;
    public static int selectonMapText = 2131362652;
    public static int selectonmap = 2131362653;
    /**
     * settings here is 2131362654, and in R$string it is 2131952226.
     */
    public static int settings = 2131362654;
    public static int sevendaysarrow = 2131362655;
    public static int share = 2131362656;
    public static int shareAppConstLayout = 2131362657;
    public static int shareAppNextArrow = 2131362658;
    public static int skipText = 2131362670;
    public static int slowerText = 2131362673;
    public static int slowerindicator = 2131362674;
    public static int slowerthenNormal = 2131362675;
    public static int speedometerlayout = 2131362687;
    public static int splashimage = 2131362688;
    public static int startNavigation = 2131362701;
    public static int startStopImage = 2131362702;
    public static int startStopText = 2131362703;
    public static int startbutton = 2131362706;
    public static int tabLayout = 2131362716;
    public static int tempC = 2131362731;
    public static int textDisconnect1 = 2131362735;
    public static int textExit = 2131362737;
    public static int textNo = 2131362738;
    public static int textNo1 = 2131362739;
    /**
     * The textView fields also sort as text: textView 2131362744, textView11 to textView20 at
     * 2131362745 to 2131362750, then textView3 2131362751 and textView8 2131362752, so textView3
     * lies above textView20.
     */
    public static int textView = 2131362744;
    public static int textView11 = 2131362745;
    public static int textView16 = 2131362746;
    public static int textView17 = 2131362747;
    public static int textView18 = 2131362748;
    public static int textView19 = 2131362749;
    public static int textView20 = 2131362750;
    public static int textView3 = 2131362751;
    public static int textView8 = 2131362752;
    public static int textVisib = 2131362758;
    public static int textYes = 2131362759;
    public static int text_next = 2131362763;
    public static int texticon = 2131362764;
    public static int thankyouimage = 2131362772;
    public static int thankyoutext = 2131362773;
    public static int timeduration = 2131362775;
    public static int title = 2131362776;
    public static int title_mobileToPc = 2131362778;
    public static int todaytext = 2131362780;
    public static int toolbar = 2131362782;
    /**
     * topLayout 2131362784 and toplayout 2131362788 are separate fields differing only in case,
     * with topimage between them at 2131362787.
     */
    public static int topLayout = 2131362784;
    public static int topimage = 2131362787;
    public static int toplayout = 2131362788;
    public static int totalContact = 2131362789;
    public static int trafficIndicators = 2131362791;
    public static int trafficMapLayout = 2131362792;
    public static int traffic_day = 2131362793;
    public static int tripProgressCard = 2131362802;
    /**
     * The camel-case tv fields run without a gap from tvAltimeter 2131362803 to tvWidget
     * 2131362825, and the underscore forms continue from tv_banner 2131362826 to tv_time
     * 2131362835, so tvDistance 2131362807 and tv_distance 2131362827 are 20 apart.
     */
    public static int tvAltimeter = 2131362803;
    public static int tvCompass = 2131362804;
    public static int tvDescription = 2131362805;
    public static int tvDestination = 2131362806;
    public static int tvDistance = 2131362807;
    public static int tvFamous = 2131362808;
    public static int tvHumid = 2131362809;
    public static int tvHumidity = 2131362810;
    public static int tvInstruction = 2131362811;
    public static int tvLanguage = 2131362812;
    public static int tvMyLoc = 2131362813;
    public static int tvNavigation = 2131362814;
    public static int tvNearby = 2131362815;
    public static int tvNumberLoc = 2131362816;
    public static int tvRain = 2131362817;
    public static int tvSatellite = 2131362818;
    public static int tvSpeedMeter = 2131362819;
    public static int tvText = 2131362820;
    public static int tvTraffic = 2131362821;
    public static int tvUvIndex = 2131362822;
    public static int tvWea = 2131362823;
    public static int tvWeather = 2131362824;
    public static int tvWidget = 2131362825;
    public static int tv_banner = 2131362826;
    public static int tv_distance = 2131362827;
    public static int tv_kilometers = 2131362828;
    public static int tv_language = 2131362829;
    public static int tv_miles = 2131362830;
    public static int tv_name = 2131362831;
    public static int tv_place_name = 2131362832;
    public static int tv_price = 2131362833;
    public static int tv_r = 2131362834;
    public static int tv_time = 2131362835;
    public static int txtAdExit = 2131362836;
    public static int txtShareApp = 2131362837;
    public static int txt_coudy = 2131362838;
    public static int txt_curretnt_date = 2131362839;
    public static int txt_curretnt_week = 2131362840;
    public static int txt_location = 2131362841;
    public static int txt_tem_ = 2131362842;
    public static int txt_temp = 2131362843;
    public static int txt_tempe = 2131362844;
    public static int txtfeeedApp = 2131362845;
    public static int txtpolicyApp = 2131362846;
    public static int txtrateApp = 2131362847;
    public static int txtupdateApp = 2131362848;
    public static int unlock = 2131362853;
    public static int updateConstLayout = 2131362855;
    public static int updateNextArrow = 2131362856;
    public static int uvIndex = 2131362859;
    /**
     * view and view1 to view4 are five consecutive values, 2131362862 to 2131362866.
     */
    public static int view = 2131362862;
    public static int view1 = 2131362863;
    public static int view2 = 2131362864;
    public static int view3 = 2131362865;
    public static int view4 = 2131362866;
    public static int viewLanguage = 2131362867;
    /**
     * viewPager 2131362868 and view_pager 2131362870 are two fields; an underscore is enough to
     * name another entry.
     */
    public static int viewPager = 2131362868;
    public static int view_pager = 2131362870;
    public static int viewaverage = 2131362877;
    public static int viewdistance = 2131362878;
    /**
     * viewone, 2131362879, is unrelated to view1 at 2131362863.
     */
    public static int viewone = 2131362879;
    public static int voicesearch = 2131362882;
    public static int walk_icon = 2131362883;
    public static int walk_layout = 2131362884;
    public static int walk_text = 2131362885;
    /**
     * weatherLayout 2131362886 and wetherlayout 2131362889 are separate entries.
     */
    public static int weatherLayout = 2131362886;
    public static int weatherbgtop = 2131362887;
    public static int wetherlayout = 2131362889;
    public static int widget_current_location = 2131362891;
    /**
     * widget_layout 2131362892 and widgetlayout 2131362893 are separate entries differing only by
     * the underscore.
     */
    public static int widget_layout = 2131362892;
    public static int widgetlayout = 2131362893;
    /**
     * widgetlocationicon here is 2131362894, while R$drawable.widget_location_icon is 2131231859.
     */
    public static int widgetlocationicon = 2131362894;
    public static int widgetmapicon = 2131362895;
    public static int widgetsearch = 2131362896;
    public static int windSp = 2131362898;
    /**
     * windicon is the last field, 2131362899, and R$drawable.windicon holds 2131231863.
     */
    public static int windicon = 2131362899;
}
