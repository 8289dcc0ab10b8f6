/*
 * Holds named int identifiers in static fields, read as R$layout.name because the private
 * constructor blocks instances.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

public final class R$layout {
    private R$layout() {}

    /**
     * Values here skip numbers: activity_compass is 2131558429 and activity_famous_places, the
     * next field, is 2131558431.
     */
    public static int activity_altimeter = 2131558428;
    public static int activity_compass = 2131558429;
    public static int activity_famous_places = 2131558431;
    public static int activity_gpscamera = 2131558432;
    public static int activity_introduction = 2131558433;
    public static int activity_languages = 2131558434;
    public static int activity_main = 2131558435;
    public static int activity_my_location = 2131558436;
    public static int activity_near_by_places = 2131558437;
    public static int activity_near_by_places_response = 2131558438;
    public static int activity_number_locator = 2131558439;
    public static int activity_places_details = 2131558440;
    public static int activity_route_draw = 2131558441;
    public static int activity_route_navigation = 2131558442;
    public static int activity_satellite_map = 2131558443;
    public static int activity_search = 2131558444;
    public static int activity_settings = 2131558445;
    public static int activity_seven_days_weather = 2131558446;
    public static int activity_speedo_meter_screen = 2131558447;
    public static int activity_splash = 2131558448;
    public static int activity_thank_you_screen = 2131558449;
    public static int activity_traffic_map = 2131558450;
    public static int activity_turn_by_turn_navigation = 2131558451;
    public static int activity_weather = 2131558452;
    public static int activity_widget = 2131558453;
    /**
     * adapter_native_ad_item 2131558454 and annotation_layout 2131558456 are two apart, while
     * native_ad_design_1 to native_ad_design_3 further down are consecutive at 2131558569 to
     * 2131558571, with native_ad_item following at 2131558572.
     */
    public static int adapter_native_ad_item = 2131558454;
    public static int annotation_layout = 2131558456;
    public static int custom_dialog_layout = 2131558460;
    public static int day_weather_list = 2131558461;
    public static int dialog_welcome_back = 2131558477;
    public static int exit_navigation_dialog = 2131558479;
    public static int famous_places_row_layout = 2131558480;
    public static int fragment_exit_dialog = 2131558482;
    public static int full_screen_native_ad = 2131558483;
    public static int full_screen_native_ad_container = 2131558484;
    public static int hourly_weather_list = 2131558485;
    /**
     * internet_dialouge 2131558488 and no_internet_dialog 2131558574 are separate entries.
     */
    public static int internet_dialouge = 2131558488;
    /**
     * The intro_layout fields follow the text order of their number words: five 2131558489, four
     * 2131558490, one 2131558491, three 2131558492, two 2131558493, so intro_layout_one plus 1 is
     * intro_layout_three's value and each page's layout has to be picked by name.
     */
    public static int intro_layout_five = 2131558489;
    public static int intro_layout_four = 2131558490;
    public static int intro_layout_one = 2131558491;
    public static int intro_layout_three = 2131558492;
    public static int intro_layout_two = 2131558493;
    public static int item_inline_banner = 2131558494;
    public static int item_step_instruction = 2131558495;
    public static int item_view_languages = 2131558496;
    public static int itemview_custom_dot_layout = 2131558497;
    public static int itemview_viewpager = 2131558498;
    public static int loading_ad_dialog = 2131558503;
    public static int main_screen_icons_layout = 2131558509;
    public static int medium_native_layout = 2131558535;
    public static int more_features_item = 2131558536;
    public static int native_ad_design_1 = 2131558569;
    public static int native_ad_design_2 = 2131558570;
    public static int native_ad_design_3 = 2131558571;
    public static int native_ad_item = 2131558572;
    public static int native_banner = 2131558573;
    public static int no_internet_dialog = 2131558574;
    public static int permission_dialog = 2131558582;
    public static int progress_dialog = 2131558589;
    public static int row_near_by_places = 2131558590;
    public static int row_near_by_response = 2131558591;
    public static int setting_dialouge = 2131558596;
    public static int shimmer_placeholder_layout = 2131558597;
    /**
     * widget_design_layout is the last and highest value here, 2131558601, still below R$menu's
     * single value 2131689472.
     */
    public static int widget_design_layout = 2131558601;
}
