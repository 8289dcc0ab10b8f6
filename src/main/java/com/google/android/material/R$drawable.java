/*
 * Holds a flat table that maps each name to a fixed int, one public static field per name, with no
 * methods or logic beyond the starting values. Other code reads the numbers directly as
 * R$drawable.name. Nothing here reads or changes them, so each value set when the class
 * initializes stays until outside code assigns a new one. Every value shares the same upper
 * sixteen bits, 0x7f08, and the values rise strictly from the top of the listing to the bottom, so
 * no two names share a number.
 */
package com.google.android.material;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. All use goes through the static fields, and no state lives in
 * instances.
 */
public final class R$drawable {

    /**
     * These fields are static but not final, so they are not compile-time constants. A reader gets
     * whatever the field holds at the moment of the read, and a field like this one cannot serve
     * as a case label in a switch statement. Any code in the program may also assign a new value,
     * which every later reader then sees.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080089;

    public static int abc_action_bar_item_background_material = 0x7f08008a;

    public static int abc_btn_borderless_material = 0x7f08008b;

    public static int abc_btn_check_material = 0x7f08008c;

    public static int abc_btn_check_material_anim = 0x7f08008d;

    /**
     * Names that differ only in a numeric suffix, such as _000 and _015 here, are independent
     * fields, and nothing in this class links them. They happen to sit next to each other,
     * 0x7f08008e and 0x7f08008f, but that adjacency is not a rule the class keeps.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f08008e;

    public static int abc_btn_check_to_on_mtrl_015 = 0x7f08008f;

    public static int abc_btn_colored_material = 0x7f080090;

    public static int abc_btn_default_mtrl_shape = 0x7f080091;

    public static int abc_btn_radio_material = 0x7f080092;

    public static int abc_btn_radio_material_anim = 0x7f080093;

    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080094;

    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080095;

    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080096;

    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080097;

    public static int abc_cab_background_internal_bg = 0x7f080098;

    public static int abc_cab_background_top_material = 0x7f080099;

    public static int abc_cab_background_top_mtrl_alpha = 0x7f08009a;

    public static int abc_control_background_material = 0x7f08009b;

    public static int abc_dialog_material_background = 0x7f08009c;

    public static int abc_edit_text_material = 0x7f08009d;

    public static int abc_ic_ab_back_material = 0x7f08009e;

    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08009f;

    public static int abc_ic_clear_material = 0x7f0800a0;

    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800a1;

    public static int abc_ic_go_search_api_material = 0x7f0800a2;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800a3;

    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800a4;

    public static int abc_ic_menu_overflow_material = 0x7f0800a5;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a6;

    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800a7;

    public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800a8;

    public static int abc_ic_search_api_material = 0x7f0800a9;

    public static int abc_ic_voice_search_api_material = 0x7f0800aa;

    public static int abc_item_background_holo_dark = 0x7f0800ab;

    public static int abc_item_background_holo_light = 0x7f0800ac;

    public static int abc_list_divider_material = 0x7f0800ad;

    public static int abc_list_divider_mtrl_alpha = 0x7f0800ae;

    public static int abc_list_focused_holo = 0x7f0800af;

    public static int abc_list_longpressed_holo = 0x7f0800b0;

    public static int abc_list_pressed_holo_dark = 0x7f0800b1;

    public static int abc_list_pressed_holo_light = 0x7f0800b2;

    public static int abc_list_selector_background_transition_holo_dark = 0x7f0800b3;

    public static int abc_list_selector_background_transition_holo_light = 0x7f0800b4;

    public static int abc_list_selector_disabled_holo_dark = 0x7f0800b5;

    public static int abc_list_selector_disabled_holo_light = 0x7f0800b6;

    public static int abc_list_selector_holo_dark = 0x7f0800b7;

    /**
     * Within a stretch of adjacent values like this one, each field is exactly one above the field
     * before it: abc_list_selector_holo_dark is 0x7f0800b7 and this field is 0x7f0800b8. That step
     * of one holds only inside such a stretch, and the listing breaks it in several places further
     * down.
     */
    public static int abc_list_selector_holo_light = 0x7f0800b8;

    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b9;

    public static int abc_popup_background_mtrl_mult = 0x7f0800ba;

    public static int abc_ratingbar_indicator_material = 0x7f0800bb;

    public static int abc_ratingbar_material = 0x7f0800bc;

    public static int abc_ratingbar_small_material = 0x7f0800bd;

    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800be;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800bf;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800c0;

    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800c1;

    public static int abc_scrubber_track_mtrl_alpha = 0x7f0800c2;

    public static int abc_seekbar_thumb_material = 0x7f0800c3;

    public static int abc_seekbar_tick_mark_material = 0x7f0800c4;

    public static int abc_seekbar_track_material = 0x7f0800c5;

    public static int abc_spinner_mtrl_am_alpha = 0x7f0800c6;

    public static int abc_spinner_textfield_background_material = 0x7f0800c7;

    public static int abc_star_black_48dp = 0x7f0800c8;

    public static int abc_star_half_black_48dp = 0x7f0800c9;

    public static int abc_switch_thumb_material = 0x7f0800ca;

    public static int abc_switch_track_mtrl_alpha = 0x7f0800cb;

    public static int abc_tab_indicator_material = 0x7f0800cc;

    public static int abc_tab_indicator_mtrl_alpha = 0x7f0800cd;

    public static int abc_text_cursor_material = 0x7f0800ce;

    public static int abc_text_select_handle_left_mtrl = 0x7f0800cf;

    public static int abc_text_select_handle_middle_mtrl = 0x7f0800d0;

    public static int abc_text_select_handle_right_mtrl = 0x7f0800d1;

    public static int abc_textfield_activated_mtrl_alpha = 0x7f0800d2;

    public static int abc_textfield_default_mtrl_alpha = 0x7f0800d3;

    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d4;

    public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800d5;

    public static int abc_textfield_search_material = 0x7f0800d6;

    public static int abc_vector_test = 0x7f0800d7;

    /**
     * The values are not contiguous. abc_vector_test holds 0x7f0800d7, while this field holds
     * 0x7f0800e8, a gap of 0x11, or 17. Adding 1 to one field's value therefore does not give the
     * next field, so refer to each number by its name.
     */
    public static int avd_hide_password = 0x7f0800e8;

    public static int avd_show_password = 0x7f0800e9;

    public static int btn_checkbox_checked_mtrl = 0x7f0800f4;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f5;

    public static int btn_checkbox_unchecked_mtrl = 0x7f0800f6;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f7;

    public static int btn_radio_off_mtrl = 0x7f0800f8;

    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800f9;

    public static int btn_radio_on_mtrl = 0x7f0800fa;

    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800fb;

    /**
     * Another jump occurs here, from 0x7f0800fb to 0x7f080135, a step of 0x3a, or 58. Code that
     * needs every value in this class has to list the names, because looping over a numeric range
     * would visit many numbers that no field here holds.
     */
    public static int design_fab_background = 0x7f080135;

    public static int design_ic_visibility = 0x7f080136;

    public static int design_ic_visibility_off = 0x7f080137;

    public static int design_password_eye = 0x7f080138;

    public static int design_snackbar_background = 0x7f080139;

    /**
     * The sequence skips again, from 0x7f080139 on the field above to 0x7f080260. Within the ic_
     * group the steps also vary: the next two fields are 0x7f08026c and 0x7f08026e, so even
     * neighbouring names of the same family are not evenly spaced.
     */
    public static int ic_arrow_back_black_24 = 0x7f080260;

    public static int ic_clear_black_24 = 0x7f08026c;

    public static int ic_clock_black_24dp = 0x7f08026e;

    public static int ic_keyboard_black_24dp = 0x7f08027c;

    public static int ic_m3_chip_check = 0x7f08027f;

    public static int ic_m3_chip_checked_circle = 0x7f080280;

    public static int ic_m3_chip_close = 0x7f080281;

    public static int ic_mtrl_checked_circle = 0x7f080288;

    public static int ic_mtrl_chip_checked_black = 0x7f080289;

    public static int ic_mtrl_chip_checked_circle = 0x7f08028a;

    public static int ic_mtrl_chip_close_circle = 0x7f08028b;

    public static int ic_search_black_24 = 0x7f080299;

    public static int m3_appbar_background = 0x7f0802bf;

    public static int m3_avd_hide_password = 0x7f0802c0;

    public static int m3_avd_show_password = 0x7f0802c1;

    public static int m3_password_eye = 0x7f0802c2;

    public static int m3_popupmenu_background_overlay = 0x7f0802c3;

    public static int m3_radiobutton_ripple = 0x7f0802c4;

    public static int m3_selection_control_ripple = 0x7f0802c5;

    public static int m3_tabs_background = 0x7f0802c6;

    public static int m3_tabs_line_indicator = 0x7f0802c7;

    public static int m3_tabs_rounded_line_indicator = 0x7f0802c8;

    public static int m3_tabs_transparent_background = 0x7f0802c9;

    /**
     * This is the largest jump in the listing, from 0x7f0802c9 to 0x7f0803c2, a difference of
     * 0xf9, or 249. Values in this material_ run then step by one through 0x7f0803cb.
     */
    public static int material_cursor_drawable = 0x7f0803c2;

    public static int material_ic_calendar_black_24dp = 0x7f0803c3;

    public static int material_ic_clear_black_24dp = 0x7f0803c4;

    public static int material_ic_edit_black_24dp = 0x7f0803c5;

    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803c6;

    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803c7;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803c8;

    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803c9;

    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0803ca;

    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0803cb;

    public static int mtrl_bottomsheet_drag_handle = 0x7f0803d2;

    /**
     * The mtrl_checkbox_button fields run contiguously from 0x7f0803d3 to 0x7f0803dc. Names that
     * read as opposite transitions are still unrelated numbers:
     * mtrl_checkbox_button_checked_unchecked is 0x7f0803d4, while
     * mtrl_checkbox_button_unchecked_checked is 0x7f0803dc.
     */
    public static int mtrl_checkbox_button = 0x7f0803d3;

    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0803d4;

    public static int mtrl_checkbox_button_icon = 0x7f0803d5;

    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803d6;

    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803d7;

    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803d8;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803d9;

    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803da;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803db;

    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0803dc;

    public static int mtrl_dialog_background = 0x7f0803dd;

    public static int mtrl_dropdown_arrow = 0x7f0803de;

    public static int mtrl_ic_arrow_drop_down = 0x7f0803df;

    public static int mtrl_ic_arrow_drop_up = 0x7f0803e0;

    public static int mtrl_ic_cancel = 0x7f0803e1;

    public static int mtrl_ic_check_mark = 0x7f0803e2;

    public static int mtrl_ic_checkbox_checked = 0x7f0803e3;

    public static int mtrl_ic_checkbox_unchecked = 0x7f0803e4;

    public static int mtrl_ic_error = 0x7f0803e5;

    public static int mtrl_ic_indeterminate = 0x7f0803e6;

    public static int mtrl_navigation_bar_item_background = 0x7f0803e7;

    public static int mtrl_popupmenu_background = 0x7f0803e8;

    public static int mtrl_popupmenu_background_overlay = 0x7f0803e9;

    public static int mtrl_switch_thumb = 0x7f0803ea;

    public static int mtrl_switch_thumb_checked = 0x7f0803eb;

    public static int mtrl_switch_thumb_checked_pressed = 0x7f0803ec;

    public static int mtrl_switch_thumb_checked_unchecked = 0x7f0803ed;

    public static int mtrl_switch_thumb_pressed = 0x7f0803ee;

    /**
     * Word order in a name picks a distinct field. mtrl_switch_thumb_checked_pressed holds
     * 0x7f0803ec, while this field, with the same words in reverse order, holds 0x7f0803ef.
     * Swapping the words in a reference silently selects a different number rather than failing.
     */
    public static int mtrl_switch_thumb_pressed_checked = 0x7f0803ef;

    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0803f0;

    public static int mtrl_switch_thumb_unchecked = 0x7f0803f1;

    public static int mtrl_switch_thumb_unchecked_checked = 0x7f0803f2;

    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0803f3;

    public static int mtrl_switch_track = 0x7f0803f4;

    public static int mtrl_switch_track_decoration = 0x7f0803f5;

    public static int mtrl_tabs_default_indicator = 0x7f0803f6;

    /**
     * The value here is 0x7f0803f9, three above mtrl_tabs_default_indicator at 0x7f0803f6. No
     * field in this class holds 0x7f0803f7 or 0x7f0803f8, so a reverse lookup from either number
     * would find no name here.
     */
    public static int navigation_empty_icon = 0x7f0803f9;

    public static int notification_action_background = 0x7f080402;

    public static int notification_bg = 0x7f080403;

    public static int notification_bg_low = 0x7f080404;

    public static int notification_bg_low_normal = 0x7f080405;

    public static int notification_bg_low_pressed = 0x7f080406;

    public static int notification_bg_normal = 0x7f080407;

    public static int notification_bg_normal_pressed = 0x7f080408;

    public static int notification_icon_background = 0x7f080409;

    /**
     * The number 0x7f08040a, between notification_icon_background and this field, belongs to no
     * field in this class. It is one more gap that keeps the values from forming a simple index.
     */
    public static int notification_template_icon_bg = 0x7f08040b;

    public static int notification_template_icon_low_bg = 0x7f08040c;

    public static int notification_tile_bg = 0x7f08040d;

    public static int notify_panel_notification_icon_bg = 0x7f08040e;

    /**
     * This field is declared and typed like every other entry, and nothing in this class treats it
     * differently. Its value, 0x7f080458, follows 0x7f08040e with a gap of 0x4a, or 74.
     */
    public static int test_level_drawable = 0x7f080458;

    public static int tooltip_frame_dark = 0x7f08045c;

    /**
     * This last field holds 0x7f08045d, the highest value in the class. Because the values rise
     * through the listing, the first field, 0x7f080089, and this one bound every number the class
     * defines.
     */
    public static int tooltip_frame_light = 0x7f08045d;

    /**
     * The empty private constructor stops any instance from being created outside the class. Since
     * the class has no instance members, an instance would add nothing, and every field stays
     * reachable through the class name alone.
     */
    private R$drawable() {
    }
}
