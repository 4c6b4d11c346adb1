/*
 * Maps 454 drawable names to fixed int IDs through public static final constants, with no methods
 * and no state beyond those values. The class cannot be instantiated, so callers read each value
 * statically, as R$drawable.name. Read top to bottom, the names run in text sort order and the
 * values rise strictly with them, so no two names share an ID. Every value lies between 0x7F080009
 * and 0x7F080648, so only the low 16 bits differ between entries. The IDs come in runs of
 * consecutive numbers broken by gaps of varying size.
 */
package com.xm.ark.content.csj;

/**
 * Being final, the class cannot be subclassed. All of its members are static constants, so neither
 * an instance nor a subclass could add anything. Together with the private constructor, this keeps
 * the class a holder of names and numbers only.
 */
public final class R$drawable {

	/**
	 * Only code inside this class could call this constructor, and none does, so no instance is
	 * created. Any helper added here has to be static to be reachable at all.
	 */
	private R$drawable() {
	}

	/**
	 * Each field is a compile-time constant, so Java copies its number into every class compiled
	 * against it. Changing a value here leaves those callers holding the old number until they are
	 * recompiled as well. Because the fields are final and distinct, they can also serve as case
	 * labels in one switch statement, where a repeated value would be a compile error. This first
	 * value is 0x7F080009 in hex and opens a run of 79 consecutive IDs, 2131230729 through
	 * 2131230807.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

	public static final int abc_action_bar_item_background_material = 2131230730;

	public static final int abc_btn_borderless_material = 2131230731;

	public static final int abc_btn_check_material = 2131230732;

	public static final int abc_btn_check_material_anim = 2131230733;

	/**
	 * The digits at the end of these names belong to the name and are not an offset. The _000
	 * field is 2131230734 and the _015 field is 2131230735, only one apart, because the values
	 * follow sort order rather than the suffix.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

	public static final int abc_btn_colored_material = 2131230736;

	public static final int abc_btn_default_mtrl_shape = 2131230737;

	public static final int abc_btn_radio_material = 2131230738;

	public static final int abc_btn_radio_material_anim = 2131230739;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

	/**
	 * The same holds here: the _00001 and _00012 fields sit at 2131230742 and 2131230743. A suffix
	 * gap of 11 still gives an ID gap of one.
	 */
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

	/**
	 * As a midway check of the opening run, this is the 49th field, and 2131230729 + 48 =
	 * 2131230777. That matches the value shown, so the IDs here step by exactly one per field.
	 */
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

	public static final int abc_star_black_48dp = 2131230792;

	public static final int abc_star_half_black_48dp = 2131230793;

	public static final int abc_switch_thumb_material = 2131230794;

	public static final int abc_switch_track_mtrl_alpha = 2131230795;

	public static final int abc_tab_indicator_material = 2131230796;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

	public static final int abc_text_cursor_material = 2131230798;

	public static final int abc_text_select_handle_left_mtrl = 2131230799;

	public static final int abc_text_select_handle_middle_mtrl = 2131230800;

	public static final int abc_text_select_handle_right_mtrl = 2131230801;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

	public static final int abc_textfield_default_mtrl_alpha = 2131230803;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

	public static final int abc_textfield_search_material = 2131230806;

	/**
	 * This closes the opening run at 2131230807, which is 0x7F080057. The next field jumps to
	 * 2131230819, a step of 12. No ID here can be computed from another by adding a fixed offset;
	 * each has to be read from its own field.
	 */
	public static final int abc_vector_test = 2131230807;

	public static final int avd_hide_password = 2131230819;

	public static final int avd_show_password = 2131230820;

	/**
	 * Short runs alternate with small gaps from here. 2131230843 and 2131230844 are adjacent;
	 * 2131230847 skips two values, 2131230851 skips two more after 2131230848, and 2131230854
	 * skips two again.
	 */
	public static final int bg_copy_item_button = 2131230843;

	public static final int bg_copy_item_content = 2131230844;

	public static final int bg_dialog_edit_item_content = 2131230847;

	public static final int bg_dialog_item = 2131230848;

	public static final int bg_dialog_save_button = 2131230851;

	public static final int bg_item_server_select = 2131230854;

	public static final int bg_item_server_unselect = 2131230855;

	/**
	 * The suffixes 16, 19 and 25 map to three adjacent IDs, 2131230875 to 2131230877, after a gap
	 * of 20 from 2131230855. The next field skips 2131230878 and then resumes a run up to
	 * 2131230885.
	 */
	public static final int bkg_ad_style_16 = 2131230875;

	public static final int bkg_ad_style_19 = 2131230876;

	public static final int bkg_ad_style_25 = 2131230877;

	/**
	 * "bkg_ad_style" sorts before "bkg_adstyle" because the underscore character, 0x5F, is below
	 * the letter s. That is why these three names follow the three above.
	 */
	public static final int bkg_adstyle_23 = 2131230879;

	public static final int bkg_adstyle_27 = 2131230880;

	public static final int bkg_adstyle_28 = 2131230881;

	public static final int bkg_adstyle_splash = 2131230882;

	public static final int bkg_btn_ad_style_21 = 2131230883;

	public static final int bkg_corner_12_green = 2131230884;

	public static final int bkg_corner_12_white = 2131230885;

	/**
	 * Eight consecutive IDs, 2131230896 through 2131230903, one for each field from here down to
	 * the radio on-to-off field.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230896;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230897;

	public static final int btn_checkbox_unchecked_mtrl = 2131230898;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230899;

	public static final int btn_radio_off_mtrl = 2131230900;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230901;

	public static final int btn_radio_on_mtrl = 2131230902;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230903;

	/**
	 * These two values, 2131230909 and 2131230910, are adjacent. After them the listing jumps by
	 * 32 to 2131230942.
	 */
	public static final int business_common_energy_tip_bg = 2131230909;

	public static final int business_common_error_btn_refresh = 2131230910;

	public static final int common_gradient_left_26ccff_right_0090ff = 2131230942;

	public static final int common_gradient_left_fb6d13_right_ff4219 = 2131230943;

	/**
	 * Names sort as text, so corners_12 comes before corners_8, since the character 1 is below 8.
	 * Their IDs, 2131231026 and 2131231049, are 23 apart even though the two names are neighbours
	 * in the listing.
	 */
	public static final int corners_12_solid_ffffff = 2131231026;

	public static final int corners_8_solid_ffffff = 2131231049;

	/**
	 * Six adjacent IDs follow, from 2131231052 to 2131231057. The names "default" and "design"
	 * sort together because e is their common second letter and f is below s.
	 */
	public static final int default_android_icon = 2131231052;

	public static final int design_fab_background = 2131231053;

	public static final int design_ic_visibility = 2131231054;

	public static final int design_ic_visibility_off = 2131231055;

	public static final int design_password_eye = 2131231056;

	public static final int design_snackbar_background = 2131231057;

	public static final int dubug_tool_page_title_arrow = 2131231063;

	/**
	 * After 2131231063 the values jump by 211 to 2131231274, then run four in a row to 2131231277.
	 * "ic_mtrl" sorts ahead of "icon" because the underscore is below the letter o.
	 */
	public static final int ic_mtrl_checked_circle = 2131231274;

	public static final int ic_mtrl_chip_checked_black = 2131231275;

	public static final int ic_mtrl_chip_checked_circle = 2131231276;

	public static final int ic_mtrl_chip_close_circle = 2131231277;

	/**
	 * These five IDs are spaced irregularly: 2131231371, 2131231383, 2131231435, 2131231452 and
	 * 2131231453. Only the last two are adjacent.
	 */
	public static final int icon_arrow_right = 2131231371;

	public static final int icon_close = 2131231383;

	public static final int icon_select = 2131231435;

	public static final int icon_switch_close = 2131231452;

	public static final int icon_switch_open = 2131231453;

	/**
	 * This is one of the widest steps in the listing: from 2131231453 to 2131231725 is 272.
	 */
	public static final int ls_sdk_notiy = 2131231725;

	/**
	 * Four adjacent IDs, 2131231731 to 2131231734, are followed by 2131231737, which skips two
	 * values. The run then continues to 2131231739.
	 */
	public static final int material_ic_calendar_black_24dp = 2131231731;

	public static final int material_ic_clear_black_24dp = 2131231732;

	public static final int material_ic_edit_black_24dp = 2131231733;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231734;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231737;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131231738;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131231739;

	/**
	 * Six adjacent IDs, 2131231776 to 2131231781, are followed by a skip of 2131231782 and three
	 * more from 2131231783 to 2131231785.
	 */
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
	 * "notification" sorts before "notify" because c is below y, so these twelve fields form one
	 * run. The run covers 2131231810 through 2131231821, ending at the notify field.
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

	/**
	 * "scene_" sorts before "sceneadsdk" because the underscore is below the letter a. That places
	 * these three IDs, 2131231931 to 2131231933, and the six below ahead of that group.
	 */
	public static final int scene_ad_logout_btn = 2131231931;

	public static final int scene_ad_logout_btn_cancel = 2131231932;

	public static final int scene_ad_logout_btn_red_stroke = 2131231933;

	/**
	 * The suffixes here come in text order: 10, 11, 28, 5, 7, 8. Their IDs run 2131231952 to
	 * 2131231957 in that order, so the style 5 field gets 2131231955, a higher ID than the style
	 * 10 field despite its smaller suffix.
	 */
	public static final int scene_native_ad_styles_10_btn_bg = 2131231952;

	public static final int scene_native_ad_styles_11_btn_bg = 2131231953;

	public static final int scene_native_ad_styles_28_btn_bg = 2131231954;

	public static final int scene_native_ad_styles_5_btn_bg = 2131231955;

	public static final int scene_native_ad_styles_7_btn_bg = 2131231956;

	public static final int scene_native_ad_styles_8_btn_bg = 2131231957;

	/**
	 * Eleven adjacent IDs, 2131231959 through 2131231969, start here. "sceneadsdk" precedes
	 * "scenesdk" further down because a is below s.
	 */
	public static final int sceneadsdk_bkg_adstyle_14 = 2131231959;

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

	/**
	 * After a skip of 2131231975, ten adjacent IDs run from 2131231976 to 2131231985.
	 */
	public static final int sceneadsdk_loading_anim = 2131231976;

	public static final int sceneadsdk_mask_adstyle_15 = 2131231977;

	public static final int sceneadsdk_module_csj_ad_tag = 2131231978;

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
	 * There is a gap of eight from 2131231988 to 2131231996. Each of the next values, 2131231997,
	 * 2131231999 and 2131232001, then skips at most one number.
	 */
	public static final int sceneadsdk_zhike_download_notification_progressbar_bg = 2131231996;

	public static final int scenesdk_ad_text_tag_bg = 2131231997;

	public static final int scenesdk_common_confirm_dialog_bg = 2131231999;

	/**
	 * This value starts a nine-field run from 2131232001 to 2131232009. That run ends just before
	 * the skip to 2131232012.
	 */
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

	/**
	 * Thirteen adjacent IDs run from 2131232020 to 2131232032. After one skipped value, sixteen
	 * more run from 2131232034 to 2131232049.
	 */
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
	 * The values jump by 55 to 2131232104. The next two fields sit at 2131232116 and 2131232117,
	 * after a further gap of twelve.
	 */
	public static final int test_custom_background = 2131232104;

	public static final int tooltip_frame_dark = 2131232116;

	public static final int tooltip_frame_light = 2131232117;

	/**
	 * "tt_" sorts before "ttdownloader" because the underscore is below d, and "ttdownloader"
	 * sorts before "ttdp" because o is below p. From 2131232120 the IDs rise by one per field with
	 * no further gaps to the end of the listing.
	 */
	public static final int tt_appdownloader_action_bg = 2131232120;

	public static final int tt_appdownloader_action_new_bg = 2131232121;

	public static final int tt_appdownloader_ad_detail_download_progress = 2131232122;

	public static final int tt_appdownloader_detail_download_success_bg = 2131232123;

	public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232124;

	public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232125;

	public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232126;

	public static final int ttdownloader_bg_appinfo_btn = 2131232127;

	public static final int ttdownloader_bg_appinfo_dialog = 2131232128;

	public static final int ttdownloader_bg_button_blue_corner = 2131232129;

	public static final int ttdownloader_bg_kllk_btn1 = 2131232130;

	public static final int ttdownloader_bg_kllk_btn2 = 2131232131;

	public static final int ttdownloader_bg_transparent = 2131232132;

	public static final int ttdownloader_bg_white_corner = 2131232133;

	public static final int ttdownloader_dash_line = 2131232134;

	public static final int ttdownloader_icon_back_arrow = 2131232135;

	public static final int ttdownloader_icon_download = 2131232136;

	public static final int ttdownloader_icon_yes = 2131232137;

	/**
	 * The longest run starts here: 191 fields from 2131232138 to 2131232328. With the 18 fields
	 * just above, that makes 209 consecutive IDs.
	 */
	public static final int ttdp_ad_close = 2131232138;

	public static final int ttdp_ad_logo = 2131232139;

	public static final int ttdp_ad_play = 2131232140;

	public static final int ttdp_author_draw_mix_enter_icon = 2131232141;

	public static final int ttdp_author_header_bg = 2131232142;

	public static final int ttdp_author_like = 2131232143;

	public static final int ttdp_avatar_live_pendant = 2131232144;

	public static final int ttdp_back = 2131232145;

	/**
	 * back1 falls between back and back_author because the character 1, 0x31, is below the
	 * underscore, 0x5F. Its ID, 2131232146, sits between theirs accordingly.
	 */
	public static final int ttdp_back1 = 2131232146;

	public static final int ttdp_back_author = 2131232147;

	public static final int ttdp_back_author_pack = 2131232148;

	public static final int ttdp_background_author_draw_mix_item = 2131232149;

	public static final int ttdp_background_banner_title = 2131232150;

	public static final int ttdp_background_bubble = 2131232151;

	public static final int ttdp_background_comment_count = 2131232152;

	public static final int ttdp_background_comment_view = 2131232153;

	public static final int ttdp_background_empty_card = 2131232154;

	public static final int ttdp_background_enter_live_btn = 2131232155;

	public static final int ttdp_background_enter_live_btn_inner = 2131232156;

	public static final int ttdp_background_expand_text = 2131232157;

	public static final int ttdp_background_grid_card = 2131232158;

	public static final int ttdp_background_privacy_dialog = 2131232159;

	public static final int ttdp_background_push = 2131232160;

	public static final int ttdp_background_search = 2131232161;

	public static final int ttdp_background_search_word = 2131232162;

	public static final int ttdp_background_tab = 2131232163;

	public static final int ttdp_banner_default_indicator = 2131232164;

	public static final int ttdp_banner_select_indicator = 2131232165;

	public static final int ttdp_block_author = 2131232166;

	public static final int ttdp_block_icon_white = 2131232167;

	public static final int ttdp_browser_progress_style = 2131232168;

	public static final int ttdp_close = 2131232169;

	public static final int ttdp_close1 = 2131232170;

	public static final int ttdp_comment = 2131232171;

	public static final int ttdp_comment_icon = 2131232172;

	public static final int ttdp_comment_input_icon = 2131232173;

	public static final int ttdp_default_follow_item_avatar = 2131232174;

	public static final int ttdp_delete_comment_layout_bg = 2131232175;

	public static final int ttdp_detail_video_ad_text_bg = 2131232176;

	public static final int ttdp_dialog_close = 2131232177;

	public static final int ttdp_dislike_arrow_down_popup = 2131232178;

	public static final int ttdp_dislike_arrow_up_popup = 2131232179;

	public static final int ttdp_dislike_dialog_bg = 2131232180;

	public static final int ttdp_dislike_item_icon = 2131232181;

	public static final int ttdp_dislike_label_bg = 2131232182;

	public static final int ttdp_down = 2131232183;

	public static final int ttdp_draw_ad_coupon_bg = 2131232184;

	public static final int ttdp_draw_ad_coupon_divider = 2131232185;

	public static final int ttdp_draw_ad_coupon_rmb = 2131232186;

	public static final int ttdp_draw_follow_succ = 2131232187;

	public static final int ttdp_draw_follow_succ_arrow = 2131232188;

	public static final int ttdp_draw_item_ringtone_title_bg = 2131232189;

	public static final int ttdp_draw_item_video_ad_big_card_bg = 2131232190;

	public static final int ttdp_draw_item_video_ad_btn_bg = 2131232191;

	public static final int ttdp_draw_item_video_ad_btn_bg_blue = 2131232192;

	public static final int ttdp_draw_item_video_ad_small_card_bg = 2131232193;

	public static final int ttdp_draw_mix_dialog_bg = 2131232194;

	public static final int ttdp_draw_mix_enter_icon = 2131232195;

	public static final int ttdp_draw_mix_expand_icon = 2131232196;

	public static final int ttdp_draw_mix_icon = 2131232197;

	public static final int ttdp_draw_mix_inner_layout_bg = 2131232198;

	public static final int ttdp_draw_progress = 2131232199;

	public static final int ttdp_draw_progress_blue = 2131232200;

	public static final int ttdp_draw_progress_drag = 2131232201;

	public static final int ttdp_draw_progress_drag_blue = 2131232202;

	public static final int ttdp_draw_share_layout_bg = 2131232203;

	public static final int ttdp_draw_thumb_dragged = 2131232204;

	public static final int ttdp_draw_thumb_normal = 2131232205;

	public static final int ttdp_edit_cursor = 2131232206;

	/**
	 * These suffixes, 106, 28, 52, 65 and 96, are in text order rather than numeric order. The 106
	 * field therefore gets the lowest of the five IDs, 2131232207, and the 96 field the highest,
	 * 2131232211.
	 */
	public static final int ttdp_emoji_106 = 2131232207;

	public static final int ttdp_emoji_28 = 2131232208;

	public static final int ttdp_emoji_52 = 2131232209;

	public static final int ttdp_emoji_65 = 2131232210;

	public static final int ttdp_emoji_96 = 2131232211;

	public static final int ttdp_enter_live = 2131232212;

	public static final int ttdp_fav_invalid_layout_bg = 2131232213;

	public static final int ttdp_feed_bg_follow_sky_live_tag = 2131232214;

	public static final int ttdp_follow_no = 2131232215;

	public static final int ttdp_follow_nodata_arrow1 = 2131232216;

	public static final int ttdp_follow_nodata_arrow2 = 2131232217;

	public static final int ttdp_follow_yes = 2131232218;

	public static final int ttdp_gird_divider = 2131232219;

	public static final int ttdp_go_to_watch_video_background = 2131232220;

	public static final int ttdp_goto_watch_arrow_left = 2131232221;

	public static final int ttdp_goto_watch_arrow_right = 2131232222;

	public static final int ttdp_grid_dislike = 2131232223;

	public static final int ttdp_grid_item_bg = 2131232224;

	public static final int ttdp_guide_arrow = 2131232225;

	public static final int ttdp_guide_function_demo = 2131232226;

	public static final int ttdp_guide_hand = 2131232227;

	public static final int ttdp_head = 2131232228;

	public static final int ttdp_icon_empty_favourite_video = 2131232229;

	public static final int ttdp_icon_empty_follow_list = 2131232230;

	public static final int ttdp_icon_enter_live_room_arrow_right = 2131232231;

	public static final int ttdp_icon_enter_live_room_btn = 2131232232;

	public static final int ttdp_icon_like = 2131232233;

	public static final int ttdp_layer_bottom_progress = 2131232234;

	public static final int ttdp_like = 2131232235;

	public static final int ttdp_like_big = 2131232236;

	public static final int ttdp_like_finger = 2131232237;

	public static final int ttdp_like_gesture = 2131232238;

	public static final int ttdp_like_yes = 2131232239;

	public static final int ttdp_link_anchor_1 = 2131232240;

	public static final int ttdp_link_anchor_2 = 2131232241;

	public static final int ttdp_link_anchor_3 = 2131232242;

	public static final int ttdp_live_sale_tag = 2131232243;

	public static final int ttdp_loading_light = 2131232244;

	public static final int ttdp_logo_pangle = 2131232245;

	/**
	 * As a check inside the long run, this field is 108 places after the first field of the run.
	 * 2131232138 + 108 = 2131232246, as shown.
	 */
	public static final int ttdp_menu_author = 2131232246;

	public static final int ttdp_menu_author_pack = 2131232247;

	public static final int ttdp_mix_like = 2131232248;

	public static final int ttdp_more_left = 2131232249;

	public static final int ttdp_music_avatar_default = 2131232250;

	public static final int ttdp_music_bk = 2131232251;

	public static final int ttdp_music_note1 = 2131232252;

	public static final int ttdp_music_note2 = 2131232253;

	public static final int ttdp_music_note3 = 2131232254;

	public static final int ttdp_news_detail_ic_more = 2131232255;

	public static final int ttdp_news_detail_video_ic_more = 2131232256;

	public static final int ttdp_news_dislike = 2131232257;

	public static final int ttdp_news_dislike_close_icon = 2131232258;

	public static final int ttdp_news_error_image = 2131232259;

	public static final int ttdp_news_favor = 2131232260;

	public static final int ttdp_news_item_bg = 2131232261;

	public static final int ttdp_news_like = 2131232262;

	public static final int ttdp_news_list_video_play = 2131232263;

	public static final int ttdp_news_related_video_duration_bg = 2131232264;

	public static final int ttdp_news_share = 2131232265;

	public static final int ttdp_news_toast_bg = 2131232266;

	public static final int ttdp_news_unfavor = 2131232267;

	public static final int ttdp_news_unlike = 2131232268;

	public static final int ttdp_news_video_duration_bg = 2131232269;

	public static final int ttdp_news_video_pause = 2131232270;

	public static final int ttdp_news_video_play = 2131232271;

	public static final int ttdp_note = 2131232272;

	public static final int ttdp_play = 2131232273;

	public static final int ttdp_progress = 2131232274;

	public static final int ttdp_red_back = 2131232275;

	public static final int ttdp_report_btn_background_selector = 2131232276;

	public static final int ttdp_report_item_radio_btn = 2131232277;

	public static final int ttdp_report_link_guide_bg = 2131232278;

	public static final int ttdp_report_link_guide_icons = 2131232279;

	public static final int ttdp_report_radio = 2131232280;

	public static final int ttdp_report_radio_select = 2131232281;

	public static final int ttdp_ringtone = 2131232282;

	public static final int ttdp_ringtone_shop = 2131232283;

	public static final int ttdp_search = 2131232284;

	public static final int ttdp_search2 = 2131232285;

	public static final int ttdp_shape_author2_follow = 2131232286;

	public static final int ttdp_shape_author2_follow_yes = 2131232287;

	public static final int ttdp_shape_author2_item_bottom_bg = 2131232288;

	public static final int ttdp_shape_author2_item_video_bg = 2131232289;

	public static final int ttdp_shape_draw_bottom_bg = 2131232290;

	public static final int ttdp_shape_draw_box_tab_bg = 2131232291;

	public static final int ttdp_shape_draw_comment_bg = 2131232292;

	public static final int ttdp_shape_draw_error_btn = 2131232293;

	public static final int ttdp_shape_draw_error_btn_white_bg = 2131232294;

	public static final int ttdp_shape_enter_live_room_btn = 2131232295;

	public static final int ttdp_shape_follow_nodata_btn1 = 2131232296;

	public static final int ttdp_shape_follow_nodata_btn2 = 2131232297;

	public static final int ttdp_shape_guide_step = 2131232298;

	public static final int ttdp_shape_item_follow_no = 2131232299;

	public static final int ttdp_shape_item_follow_yes = 2131232300;

	public static final int ttdp_shape_layer_bottom_bg = 2131232301;

	public static final int ttdp_shape_layer_error_bg = 2131232302;

	public static final int ttdp_shape_meiyou_bg = 2131232303;

	public static final int ttdp_shape_radius_4_solid_80000000 = 2131232304;

	public static final int ttdp_shape_ringtone_shop = 2131232305;

	public static final int ttdp_shape_toast = 2131232306;

	public static final int ttdp_shape_toast_draw = 2131232307;

	public static final int ttdp_shape_video_card_bottom_bg = 2131232308;

	public static final int ttdp_share = 2131232309;

	public static final int ttdp_share_copylink = 2131232310;

	public static final int ttdp_share_dislike = 2131232311;

	public static final int ttdp_share_mine = 2131232312;

	public static final int ttdp_share_privacy_setting = 2131232313;

	public static final int ttdp_share_report = 2131232314;

	public static final int ttdp_share_to_others = 2131232315;

	public static final int ttdp_swipe_shadow_bottom = 2131232316;

	public static final int ttdp_swipe_shadow_left = 2131232317;

	public static final int ttdp_swipe_shadow_right = 2131232318;

	public static final int ttdp_text_chain_hot = 2131232319;

	public static final int ttdp_user_avatar = 2131232320;

	public static final int ttdp_video_card_empty = 2131232321;

	public static final int ttdp_video_card_item_ad_bg = 2131232322;

	public static final int ttdp_video_fullscreen = 2131232323;

	public static final int ttdp_video_fullscreen_no = 2131232324;

	public static final int ttdp_video_progress = 2131232325;

	public static final int ttdp_video_replay = 2131232326;

	public static final int ttdp_watch_video_icon = 2131232327;

	/**
	 * This last value, 2131232328, is 0x7F080648 and the largest in the listing. It is still
	 * 16251319 below Integer.MAX_VALUE, so every ID here fits in a positive int.
	 */
	public static final int ttdp_write_icon = 2131232328;
}
