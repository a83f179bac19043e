/*
 * Holds integer constants grouped by resource kind into three nested classes (arrays, drawables,
 * strings), each a plain namespace whose fields are read by name. Every field is static final with
 * a literal value, so Java inlines it into each class that reads it. A changed value therefore
 * reaches callers only after they are recompiled. There is no logic and no shared state beyond
 * these values.
 */
package unnamed;

public final class AppResources {

  /**
   * Nothing prevents instantiation, but an instance carries no state; every member is reached
   * statically through the nested classes.
   */
  public AppResources() {
  }

  /**
   * Array constants; its two entries take consecutive values, 2130903042 and 2130903043.
   */
  public static final class ArrayRes {

    public static final int month = 2130903042;
    public static final int month_from = 2130903043;

    public ArrayRes() {
    }
  }

  /**
   * Drawable constants, declared in ascending value order. The values are not contiguous: the run
   * starting at 2131230726 ends at 2131230808 and the next entry is 2131230822, so the numbers
   * cannot be used to count or index entries.
   */
  public static final class DrawableRes {

    /**
     * The abc_ prefixed entries form one unbroken block, each value one greater than the previous.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_mtrl_alpha = 2131230766;
    public static final int abc_list_focused_holo = 2131230767;
    public static final int abc_list_longpressed_holo = 2131230768;
    public static final int abc_list_pressed_holo_dark = 2131230769;
    public static final int abc_list_pressed_holo_light = 2131230770;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
    public static final int abc_list_selector_disabled_holo_dark = 2131230773;
    public static final int abc_list_selector_disabled_holo_light = 2131230774;
    public static final int abc_list_selector_holo_dark = 2131230775;
    public static final int abc_list_selector_holo_light = 2131230776;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static final int abc_popup_background_mtrl_mult = 2131230778;
    public static final int abc_ratingbar_indicator_material = 2131230779;
    public static final int abc_ratingbar_material = 2131230780;
    public static final int abc_ratingbar_small_material = 2131230781;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static final int abc_seekbar_thumb_material = 2131230787;
    public static final int abc_seekbar_tick_mark_material = 2131230788;
    public static final int abc_seekbar_track_material = 2131230789;
    public static final int abc_spinner_mtrl_am_alpha = 2131230790;
    public static final int abc_spinner_textfield_background_material = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_material = 2131230807;
    public static final int abc_vector_test = 2131230808;
    /**
     * card_unknown is also declared in StringRes with a different value. Only the enclosing class
     * tells the two apart, so DrawableRes.card_unknown and StringRes.card_unknown are not
     * interchangeable, even though either compiles wherever an int is expected.
     */
    public static final int card_unknown = 2131230822;
    public static final int common_full_open_on_phone = 2131230825;
    /**
     * The sign-in button drawables come in dark and light sets, each with a base, focused and
     * normal entry. The value gaps between sets, for example 2131230828 to 2131230831, mean the
     * values in between are not declared here.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230826;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230827;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230828;
    public static final int common_google_signin_btn_icon_light = 2131230831;
    public static final int common_google_signin_btn_icon_light_focused = 2131230832;
    public static final int common_google_signin_btn_icon_light_normal = 2131230833;
    public static final int common_google_signin_btn_text_dark = 2131230835;
    public static final int common_google_signin_btn_text_dark_focused = 2131230836;
    public static final int common_google_signin_btn_text_dark_normal = 2131230837;
    public static final int common_google_signin_btn_text_light = 2131230840;
    public static final int common_google_signin_btn_text_light_focused = 2131230841;
    public static final int common_google_signin_btn_text_light_normal = 2131230842;
    public static final int mc_icon = 2131230933;
    public static final int mir_icon = 2131230948;
    /**
     * The notification entries run contiguously from 2131230950 to 2131230961.
     */
    public static final int notification_action_background = 2131230950;
    public static final int notification_bg = 2131230951;
    public static final int notification_bg_low = 2131230952;
    public static final int notification_bg_low_normal = 2131230953;
    public static final int notification_bg_low_pressed = 2131230954;
    public static final int notification_bg_normal = 2131230955;
    public static final int notification_bg_normal_pressed = 2131230956;
    public static final int notification_icon_background = 2131230957;
    public static final int notification_template_icon_bg = 2131230958;
    public static final int notification_template_icon_low_bg = 2131230959;
    public static final int notification_tile_bg = 2131230960;
    public static final int notify_panel_notification_icon_bg = 2131230961;
    public static final int tooltip_frame_dark = 2131230984;
    public static final int tooltip_frame_light = 2131230985;
    public static final int visa_icon = 2131230986;

    public DrawableRes() {
    }
  }

  /**
   * String constants, again ascending in declaration order, with gaps between groups such as
   * 2131689500 followed by 2131689510.
   */
  public static final class StringRes {

    /**
     * The abc_ strings run contiguously from 2131689472 to 2131689500, twenty-nine entries.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    public static final int activated = 2131689510;
    public static final int alert_no_inet_message = 2131689513;
    public static final int app_name = 2131689514;
    /**
     * The four card_name_ values are consecutive, 2131689536 to 2131689539; card_unknown follows
     * at 2131689541, skipping one value.
     */
    public static final int card_name_mc = 2131689536;
    public static final int card_name_me = 2131689537;
    public static final int card_name_mir = 2131689538;
    public static final int card_name_visa = 2131689539;
    public static final int card_unknown = 2131689541;
    /**
     * The common_ entries span 2131689548 to 2131689565 with two skipped values, 2131689552 and
     * 2131689554, so adjacent names do not always differ by one.
     */
    public static final int common_google_play_services_enable_button = 2131689548;
    public static final int common_google_play_services_enable_text = 2131689549;
    public static final int common_google_play_services_enable_title = 2131689550;
    public static final int common_google_play_services_install_button = 2131689551;
    public static final int common_google_play_services_install_title = 2131689553;
    public static final int common_google_play_services_notification_ticker = 2131689555;
    public static final int common_google_play_services_unknown_issue = 2131689556;
    public static final int common_google_play_services_unsupported_text = 2131689557;
    public static final int common_google_play_services_update_button = 2131689558;
    public static final int common_google_play_services_update_text = 2131689559;
    public static final int common_google_play_services_update_title = 2131689560;
    public static final int common_google_play_services_updating_text = 2131689561;
    public static final int common_google_play_services_wear_update_text = 2131689562;
    public static final int common_open_on_phone = 2131689563;
    public static final int common_signin_button_text = 2131689564;
    public static final int common_signin_button_text_long = 2131689565;
    /**
     * The error_ constants are contiguous except for a skip between 2131689597 and 2131689599.
     */
    public static final int error_need_restart_app = 2131689594;
    public static final int error_network = 2131689595;
    public static final int error_request_timeout = 2131689596;
    public static final int error_server_broken = 2131689597;
    public static final int error_upgrade_required = 2131689599;
    public static final int expire_mask = 2131689605;
    public static final int key_part_two = 2131689674;
    /**
     * The option_ entries run contiguously from 2131689718 to 2131689725, then resume at
     * 2131689727.
     */
    public static final int option_details_daily_wo_period = 2131689718;
    public static final int option_details_monthly_wo_period = 2131689719;
    public static final int option_details_rub_sign_daily = 2131689720;
    public static final int option_details_rub_sign_daily_wo_period = 2131689721;
    public static final int option_details_rub_sign_monthly = 2131689722;
    public static final int option_details_rub_sign_monthly_period = 2131689723;
    public static final int option_details_rub_sign_monthly_wo_period = 2131689724;
    public static final int option_free = 2131689725;
    public static final int option_option_disabled = 2131689727;
    public static final int option_option_enabled = 2131689728;
    public static final int option_service_disabled = 2131689729;
    public static final int option_service_enabled = 2131689730;
    public static final int robotools_applicationnotfound = 2131689806;
    public static final int search_menu_title = 2131689813;
    public static final int status_bar_notification_info_overflow = 2131689844;

    public StringRes() {
    }
  }
}
