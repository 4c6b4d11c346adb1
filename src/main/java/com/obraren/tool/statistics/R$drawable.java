/*
 * Holds a flat table of 241 named int constants, one per drawable-style name, and nothing else: no
 * methods, no mutable state and no setup. Every field is public static final and set from a
 * literal, so each is a compile-time constant that other code reads directly, with no call order
 * to respect. The names run in alphabetical order and the values rise strictly with them, from
 * 2131230729 for the first field to 2131232117 for the last, but many numbers in between are
 * skipped. The private constructor and the final class leave it usable only as a namespace for
 * these constants.
 */
package com.obraren.tool.statistics;

/**
 * The string "all" is not one of the warning names javac defines, so javac ignores it, while
 * compilers and IDEs that accept it suppress every warning on the class and its members. The
 * annotation has source retention, so removing it changes diagnostics only, never the values or
 * the compiled class.
 */
@SuppressWarnings("all")
public final class R$drawable {
  /**
   * Because each field is a constant variable set from a literal, javac copies its value into
   * every class that reads it, and reading it does not initialize R$drawable. Editing a number
   * here has no effect on callers already compiled against the old value until they are compiled
   * again; the same inlining is what lets these fields serve as switch case labels.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

  public static final int abc_action_bar_item_background_material = 2131230730;

  public static final int abc_btn_borderless_material = 2131230731;

  public static final int abc_btn_check_material = 2131230732;

  /**
   * Names that differ only by a suffix are separate constants with nothing linking them:
   * abc_btn_check_material is 2131230732 and this _anim field is 2131230733. Code that needs one
   * from the other must name both fields instead of computing an offset, since other pairs are not
   * always 1 apart.
   */
  public static final int abc_btn_check_material_anim = 2131230733;

  /**
   * The _000 and _015 endings are part of the identifiers as they stand; the two fields are
   * 2131230734 and 2131230735 and are not indexes into any sequence this class defines.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

  public static final int abc_btn_colored_material = 2131230736;

  public static final int abc_btn_default_mtrl_shape = 2131230737;

  public static final int abc_btn_radio_material = 2131230738;

  public static final int abc_btn_radio_material_anim = 2131230739;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

  public static final int abc_cab_background_internal_bg = 2131230744;

  public static final int abc_cab_background_top_material = 2131230745;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

  public static final int abc_control_background_material = 2131230747;

  public static final int abc_dialog_material_background = 2131230748;

  public static final int abc_edit_text_material = 2131230749;

  public static final int abc_ic_ab_back_material = 2131230750;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

  public static final int abc_ic_clear_material = 2131230752;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

  public static final int abc_ic_go_search_api_material = 2131230754;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

  public static final int abc_ic_menu_overflow_material = 2131230757;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

  public static final int abc_ic_search_api_material = 2131230761;

  public static final int abc_ic_voice_search_api_material = 2131230762;

  public static final int abc_item_background_holo_dark = 2131230763;

  public static final int abc_item_background_holo_light = 2131230764;

  public static final int abc_list_divider_material = 2131230765;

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

  /**
   * abc_spinner_textfield_background_material is 2131230791 and this field is 2131230794, so
   * 2131230792 and 2131230793 match no field here. Code that steps from one constant to the next
   * by adding 1 would reach values with no name in this class, so look fields up by name.
   */
  public static final int abc_switch_thumb_material = 2131230794;

  public static final int abc_switch_track_mtrl_alpha = 2131230795;

  public static final int abc_tab_indicator_material = 2131230796;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

  public static final int abc_text_cursor_material = 2131230798;

  /**
   * Another skip: abc_text_cursor_material is 2131230798 and this field is 2131230802, leaving
   * three values between them unnamed in this class.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_material = 2131230806;

  public static final int abc_vector_test = 2131230807;

  /**
   * The values jump from 2131230807 to 2131230819 here, so ordering by value still matches
   * ordering by name, but the difference between neighbors says nothing about how many fields lie
   * between.
   */
  public static final int avd_hide_password = 2131230819;

  public static final int avd_show_password = 2131230820;

  public static final int bg_copy_item_button = 2131230843;

  public static final int bg_copy_item_content = 2131230844;

  public static final int bg_dialog_edit_item_content = 2131230847;

  public static final int bg_dialog_item = 2131230848;

  public static final int bg_dialog_save_button = 2131230851;

  public static final int bg_item_server_select = 2131230854;

  public static final int bg_item_server_unselect = 2131230855;

  /**
   * The number in names like bkg_ad_style_16 is only text in the identifier; values do not follow
   * it, since style_16 is 2131230875 and style_19 is 2131230876.
   */
  public static final int bkg_ad_style_16 = 2131230875;

  public static final int bkg_ad_style_19 = 2131230876;

  public static final int bkg_ad_style_25 = 2131230877;

  /**
   * bkg_adstyle_23 and bkg_ad_style_25 are spelled differently and are distinct identifiers, so
   * anything that builds a field name from a number must match each field's exact spelling.
   */
  public static final int bkg_adstyle_23 = 2131230879;

  public static final int bkg_adstyle_27 = 2131230880;

  public static final int bkg_adstyle_28 = 2131230881;

  public static final int bkg_adstyle_splash = 2131230882;

  public static final int bkg_btn_ad_style_21 = 2131230883;

  public static final int bkg_corner_12_green = 2131230884;

  public static final int bkg_corner_12_white = 2131230885;

  public static final int btn_checkbox_checked_mtrl = 2131230896;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230897;

  public static final int btn_checkbox_unchecked_mtrl = 2131230898;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230899;

  public static final int btn_radio_off_mtrl = 2131230900;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230901;

  public static final int btn_radio_on_mtrl = 2131230902;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230903;

  public static final int business_common_energy_tip_bg = 2131230909;

  public static final int business_common_error_btn_refresh = 2131230910;

  /**
   * The text after common_gradient_ is part of the name only; no code here reads a color or any
   * other value out of it.
   */
  public static final int common_gradient_left_26ccff_right_0090ff = 2131230942;

  public static final int common_gradient_left_fb6d13_right_ff4219 = 2131230943;

  /**
   * Names that read alike still hold different values: corners_12_solid_ffffff is 2131231026,
   * shape_ffffff_corner_12 is 2131232069 and bkg_corner_12_white is 2131230885, and the class
   * never treats any two of them as the same.
   */
  public static final int corners_12_solid_ffffff = 2131231026;

  public static final int corners_8_solid_ffffff = 2131231049;

  public static final int default_android_icon = 2131231052;

  public static final int design_fab_background = 2131231053;

  public static final int design_ic_visibility = 2131231054;

  public static final int design_ic_visibility_off = 2131231055;

  public static final int design_password_eye = 2131231056;

  public static final int design_snackbar_background = 2131231057;

  /**
   * Callers name this field by its exact spelling; renaming it breaks every source that names it,
   * while classes already compiled keep the inlined 2131231063.
   */
  public static final int dubug_tool_page_title_arrow = 2131231063;

  /**
   * The gap from 2131231063 to 2131231274 is the widest step between two neighboring fields in the
   * first half of the class.
   */
  public static final int ic_mtrl_checked_circle = 2131231274;

  public static final int ic_mtrl_chip_checked_black = 2131231275;

  public static final int ic_mtrl_chip_checked_circle = 2131231276;

  public static final int ic_mtrl_chip_close_circle = 2131231277;

  public static final int icon_arrow_right = 2131231371;

  public static final int icon_close = 2131231383;

  public static final int icon_select = 2131231435;

  public static final int icon_switch_close = 2131231452;

  public static final int icon_switch_open = 2131231453;

  public static final int ls_sdk_notiy = 2131231725;

  public static final int material_ic_calendar_black_24dp = 2131231731;

  public static final int material_ic_clear_black_24dp = 2131231732;

  public static final int material_ic_edit_black_24dp = 2131231733;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231734;

  /**
   * material_ic_keyboard_arrow_left_black_24dp is 2131231734 and this field is 2131231737, so even
   * fields that read as a left and right pair are not 1 apart.
   */
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231737;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231738;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231739;

  public static final int mtrl_dialog_background = 2131231776;

  public static final int mtrl_dropdown_arrow = 2131231777;

  public static final int mtrl_ic_arrow_drop_down = 2131231778;

  public static final int mtrl_ic_arrow_drop_up = 2131231779;

  public static final int mtrl_ic_cancel = 2131231780;

  public static final int mtrl_ic_error = 2131231781;

  public static final int mtrl_popupmenu_background = 2131231783;

  public static final int mtrl_popupmenu_background_dark = 2131231784;

  public static final int mtrl_tabs_default_indicator = 2131231785;

  public static final int navigation_empty_icon = 2131231794;

  /**
   * From notification_action_background (2131231810) through notify_panel_notification_icon_bg
   * (2131231821) the twelve values are consecutive, one per field, so within this run a field's
   * value minus 2131231810 equals its position; this holds only inside the run, not across the
   * class.
   */
  public static final int notification_action_background = 2131231810;

  public static final int notification_bg = 2131231811;

  public static final int notification_bg_low = 2131231812;

  public static final int notification_bg_low_normal = 2131231813;

  public static final int notification_bg_low_pressed = 2131231814;

  public static final int notification_bg_normal = 2131231815;

  public static final int notification_bg_normal_pressed = 2131231816;

  public static final int notification_icon_background = 2131231817;

  public static final int notification_template_icon_bg = 2131231818;

  public static final int notification_template_icon_low_bg = 2131231819;

  public static final int notification_tile_bg = 2131231820;

  public static final int notify_panel_notification_icon_bg = 2131231821;

  public static final int permissionx_default_dialog_bg = 2131231823;

  public static final int scene_ad_logout_btn = 2131231931;

  public static final int scene_ad_logout_btn_cancel = 2131231932;

  public static final int scene_ad_logout_btn_red_stroke = 2131231933;

  /**
   * Order follows character-by-character sorting of the names, so scene_native_ad_styles_10
   * (2131231952) comes before scene_native_ad_styles_5 (2131231955) and scene_native_ad_styles_8
   * (2131231957); values track that string order, not the numeric suffix.
   */
  public static final int scene_native_ad_styles_10_btn_bg = 2131231952;

  public static final int scene_native_ad_styles_11_btn_bg = 2131231953;

  public static final int scene_native_ad_styles_28_btn_bg = 2131231954;

  public static final int scene_native_ad_styles_5_btn_bg = 2131231955;

  public static final int scene_native_ad_styles_7_btn_bg = 2131231956;

  public static final int scene_native_ad_styles_8_btn_bg = 2131231957;

  public static final int sceneadsdk_bkg_adstyle_14 = 2131231959;

  /**
   * sceneadsdk_bkg_adstyle_28 is 2131231960 while bkg_adstyle_28 is 2131230881; the shared ending
   * does not make them interchangeable.
   */
  public static final int sceneadsdk_bkg_adstyle_28 = 2131231960;

  public static final int sceneadsdk_bkg_corner_12_white = 2131231961;

  public static final int sceneadsdk_bkg_suanming_btn = 2131231962;

  public static final int sceneadsdk_bkg_weather_picture_big_ad_btn = 2131231963;

  public static final int sceneadsdk_day_reward_progressbar_bg = 2131231964;

  public static final int sceneadsdk_default_indicator = 2131231965;

  public static final int sceneadsdk_default_selected_indicator = 2131231966;

  public static final int sceneadsdk_download_ad_btn_bg = 2131231967;

  public static final int sceneadsdk_download_ad_count_down_close = 2131231968;

  public static final int sceneadsdk_download_notification_progressbar_bg = 2131231969;

  public static final int sceneadsdk_interction_countdown_time_bg_2 = 2131231971;

  public static final int sceneadsdk_interction_style_2_btn_bg = 2131231972;

  public static final int sceneadsdk_interction_style_3_btn_bg = 2131231973;

  public static final int sceneadsdk_interction_style_4_btn_bg = 2131231974;

  public static final int sceneadsdk_loading_anim = 2131231976;

  public static final int sceneadsdk_mask_adstyle_15 = 2131231977;

  public static final int sceneadsdk_naive_interction_ad_click_btn_bg = 2131231979;

  public static final int sceneadsdk_naive_interction_ad_container_bg = 2131231980;

  public static final int sceneadsdk_naive_interction_ad_countdown_time_bg = 2131231981;

  public static final int sceneadsdk_native_ad_style_6_btn_bg = 2131231982;

  public static final int sceneadsdk_native_ad_style_locker2_btn_bg = 2131231983;

  public static final int sceneadsdk_notification_btn_shape = 2131231984;

  public static final int sceneadsdk_progress_loading_bg = 2131231985;

  public static final int sceneadsdk_splash_ad_countdown_time_bg = 2131231987;

  public static final int sceneadsdk_video_ad_floating_bg = 2131231988;

  /**
   * sceneadsdk_ and scenesdk_ are different prefixes, so a search by one finds none of the other's
   * fields: this field sorts before every scenesdk_ field, even though both groups contain names
   * with the same following words.
   */
  public static final int sceneadsdk_zhike_download_notification_progressbar_bg = 2131231996;

  public static final int scenesdk_ad_text_tag_bg = 2131231997;

  public static final int scenesdk_common_confirm_dialog_bg = 2131231999;

  public static final int scenesdk_common_webview_progress_bg = 2131232001;

  public static final int scenesdk_day_reward_continue_btn_1_bg = 2131232002;

  public static final int scenesdk_day_reward_dialog_contuine_btn_2_bg = 2131232003;

  public static final int scenesdk_day_reward_dialog_finish_btn_bg = 2131232004;

  public static final int scenesdk_day_reward_dialog_give_up_bg = 2131232005;

  public static final int scenesdk_default_native_ad_btn_bg_2 = 2131232006;

  public static final int scenesdk_default_native_ad_btn_bg_3 = 2131232007;

  public static final int scenesdk_full_reward_download_text_bg = 2131232008;

  public static final int scenesdk_full_reward_download_xuanfu_redpoint_bg = 2131232009;

  public static final int scenesdk_interaction_style_11_bg = 2131232012;

  public static final int scenesdk_interaction_style_11_btn_bg = 2131232013;

  public static final int scenesdk_interaction_style_11_countdown_bg = 2131232014;

  public static final int scenesdk_interaction_style_13_cancel_btn_bg = 2131232015;

  public static final int scenesdk_interaction_style_13_confirm_btn_bg = 2131232016;

  public static final int scenesdk_interction_style_5_countdown_bg = 2131232017;

  public static final int scenesdk_interction_style_7_ad_info_bg = 2131232018;

  public static final int scenesdk_native_style_no_banner_btn_bg = 2131232020;

  public static final int scenesdk_native_style_no_banner_container_bg = 2131232021;

  public static final int scenesdk_news_fragment_bg = 2131232022;

  public static final int scenesdk_reward_download_giveup_container_bg = 2131232023;

  public static final int scenesdk_reward_download_giveup_container_cancel_btn = 2131232024;

  public static final int scenesdk_reward_download_giveup_container_ok_btn = 2131232025;

  public static final int scenesdk_reward_download_task_item_downloading_btn_bg = 2131232026;

  public static final int scenesdk_reward_download_task_item_get_reward_btn_btn_bg = 2131232027;

  public static final int scenesdk_reward_download_task_item_install_btn_bg = 2131232028;

  public static final int scenesdk_reward_download_task_list_bg = 2131232029;

  public static final int scenesdk_web_activity_common_web_task_view_bg = 2131232030;

  public static final int scenesdk_webview_button_more_list_redpoint = 2131232031;

  public static final int scenesdk_white_bg = 2131232032;

  /**
   * The scenesdk_zhike_ group runs from 2131232034 to 2131232049 with every value used, except
   * that scenesdk_white_bg (2131232032) and this field are two apart.
   */
  public static final int scenesdk_zhike_ad_splash_1_countdown_bg = 2131232034;

  public static final int scenesdk_zhike_download_confirm_dialog_bg = 2131232035;

  public static final int scenesdk_zhike_download_confirm_dialog_cancal_btn_bg = 2131232036;

  public static final int scenesdk_zhike_download_confirm_dialog_ok_btn_bg = 2131232037;

  public static final int scenesdk_zhike_download_notication_puse_btn_bg = 2131232038;

  public static final int scenesdk_zhike_reward_feed_ad_btn_bg = 2131232039;

  public static final int scenesdk_zhike_reward_feed_ad_countdown_bg = 2131232040;

  public static final int scenesdk_zhike_reward_feed_ad_top_bg = 2131232041;

  public static final int scenesdk_zhike_reward_feed_top_btn_bg = 2131232042;

  public static final int scenesdk_zhike_reward_feed_top_line_bg = 2131232043;

  public static final int scenesdk_zhike_reward_video_btn_bg = 2131232044;

  public static final int scenesdk_zhike_reward_video_countdown_bg = 2131232045;

  public static final int scenesdk_zhike_reward_video_result_bg = 2131232046;

  public static final int scenesdk_zhike_reward_video_skip_bg = 2131232047;

  public static final int scenesdk_zhike_reward_video_tag_bg = 2131232048;

  public static final int scenesdk_zhike_reward_video_view_bg = 2131232049;

  /**
   * shape_ffffff_corner_12 sorts after every scene prefix because "sh" follows "sc", which is why
   * its value, 2131232069, is among the highest despite the name resembling
   * corners_12_solid_ffffff.
   */
  public static final int shape_ffffff_corner_12 = 2131232069;

  public static final int test_custom_background = 2131232104;

  public static final int tooltip_frame_dark = 2131232116;

  /**
   * tooltip_frame_light holds the largest value, 2131232117; with the first field at 2131230729
   * the class spans 1388 numbers but declares only 241 fields, which is why neighboring fields so
   * often differ by more than 1. All values stay well under Integer.MAX_VALUE, so int storage and
   * comparison with < are exact.
   */
  public static final int tooltip_frame_light = 2131232117;

  /**
   * With final on the class, this private constructor means no instance or subclass can be made
   * outside the class; every member is static, so none is needed, and the class never creates one.
   */
  private R$drawable() {
  }
}
