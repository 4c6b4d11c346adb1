/*
 * Maps drawable resource names to the int IDs that Android resource lookups take; each constant is
 * a static final int, so callers get the number itself rather than a field reference. Every value
 * shares the 0x7f08 prefix, with the low 16 bits as the entry index. Values rise strictly with the
 * alphabetical order of the names, so no two names share an ID. The class holds no state and needs
 * no call order, because nothing is computed at run time and the type cannot be instantiated.
 */
package com.elravo.toolscreen;

/**
 * Final with only a private constructor, so the class is a pure namespace for constants: it cannot
 * be subclassed or instantiated, and its fields are read only through the class name, as in
 * R$drawable.icon_close. Because each field is a compile-time constant, Java inlines the number
 * into every class that uses it. Changing a value here therefore changes nothing in callers until
 * they are recompiled too. Any ID must also agree with the resource table packaged with the app,
 * or a lookup finds the wrong drawable or none at all.
 */
public final class R$drawable {
    /**
     * In 0x7f080009, 0x7f is the application package byte and 0x08 the resource type byte shared
     * by every entry here; 0x0009 is this entry's index, so it is the tenth entry of that type.
     * The first nine indexes, 0 to 8, are not declared in this class, so the list does not start
     * at index zero.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;
    public static final int abc_action_bar_item_background_material = 0x7f08000a;
    public static final int abc_btn_borderless_material = 0x7f08000b;
    public static final int abc_btn_check_material = 0x7f08000c;
    public static final int abc_btn_check_material_anim = 0x7f08000d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;
    public static final int abc_btn_colored_material = 0x7f080010;
    public static final int abc_btn_default_mtrl_shape = 0x7f080011;
    public static final int abc_btn_radio_material = 0x7f080012;
    public static final int abc_btn_radio_material_anim = 0x7f080013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;
    /**
     * These two neighbours differ by exactly one, 0x16 then 0x17. That comes from their places in
     * the sorted list, not from the 00001 and 00012 suffixes, so the suffix digits cannot be used
     * to compute an ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;
    public static final int abc_cab_background_internal_bg = 0x7f080018;
    public static final int abc_cab_background_top_material = 0x7f080019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;
    public static final int abc_control_background_material = 0x7f08001b;
    public static final int abc_dialog_material_background = 0x7f08001c;
    public static final int abc_edit_text_material = 0x7f08001d;
    public static final int abc_ic_ab_back_material = 0x7f08001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;
    public static final int abc_ic_clear_material = 0x7f080020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;
    public static final int abc_ic_go_search_api_material = 0x7f080022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_menu_overflow_material = 0x7f080025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;
    public static final int abc_ic_search_api_material = 0x7f080029;
    public static final int abc_ic_voice_search_api_material = 0x7f08002a;
    public static final int abc_item_background_holo_dark = 0x7f08002b;
    public static final int abc_item_background_holo_light = 0x7f08002c;
    public static final int abc_list_divider_material = 0x7f08002d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
    public static final int abc_list_focused_holo = 0x7f08002f;
    public static final int abc_list_longpressed_holo = 0x7f080030;
    public static final int abc_list_pressed_holo_dark = 0x7f080031;
    public static final int abc_list_pressed_holo_light = 0x7f080032;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
    public static final int abc_list_selector_holo_dark = 0x7f080037;
    public static final int abc_list_selector_holo_light = 0x7f080038;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
    public static final int abc_ratingbar_indicator_material = 0x7f08003b;
    public static final int abc_ratingbar_material = 0x7f08003c;
    public static final int abc_ratingbar_small_material = 0x7f08003d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
    public static final int abc_seekbar_thumb_material = 0x7f080043;
    public static final int abc_seekbar_tick_mark_material = 0x7f080044;
    public static final int abc_seekbar_track_material = 0x7f080045;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
    public static final int abc_spinner_textfield_background_material = 0x7f080047;
    /**
     * The index jumps from 0x47 on the line above to 0x4a here, so 0x48 and 0x49 have no name in
     * this class. IDs are therefore not contiguous, and code must not derive one drawable's ID by
     * adding an offset to another's.
     */
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    /**
     * Another gap: 0x4e above, then 0x52 here, which leaves 0x4f, 0x50 and 0x51 without a field.
     * Iterating over a numeric range of IDs would hit those unnamed entries.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_material = 0x7f080056;
    public static final int abc_vector_test = 0x7f080057;
    /**
     * Jumps from 0x57 to 0x63, skipping eleven indexes. The avd_ pair that starts here is
     * adjacent, 0x63 and 0x64, matching their alphabetical neighbourhood.
     */
    public static final int avd_hide_password = 0x7f080063;
    public static final int avd_show_password = 0x7f080064;
    /**
     * The bg_ entries that begin here are not consecutive either: 0x7b and 0x7c, then 0x7f, 0x80,
     * 0x83, 0x86 and 0x87. The jumps fall between names that sort next to each other in this list.
     */
    public static final int bg_copy_item_button = 0x7f08007b;
    public static final int bg_copy_item_content = 0x7f08007c;
    public static final int bg_dialog_edit_item_content = 0x7f08007f;
    public static final int bg_dialog_item = 0x7f080080;
    public static final int bg_dialog_save_button = 0x7f080083;
    public static final int bg_item_server_select = 0x7f080086;
    public static final int bg_item_server_unselect = 0x7f080087;
    /**
     * The bkg_ group mixes two spellings, bkg_ad_style_NN and bkg_adstyle_NN, and both are kept
     * exactly as declared. Sorting places the underscore form first; the indexes run 0x9b, 0x9c,
     * 0x9d, then 0x9f onward, so 0x9e is unnamed.
     */
    public static final int bkg_ad_style_16 = 0x7f08009b;
    public static final int bkg_ad_style_19 = 0x7f08009c;
    public static final int bkg_ad_style_25 = 0x7f08009d;
    public static final int bkg_adstyle_23 = 0x7f08009f;
    public static final int bkg_adstyle_27 = 0x7f0800a0;
    public static final int bkg_adstyle_28 = 0x7f0800a1;
    public static final int bkg_adstyle_splash = 0x7f0800a2;
    public static final int bkg_btn_ad_style_21 = 0x7f0800a3;
    public static final int bkg_corner_12_green = 0x7f0800a4;
    public static final int bkg_corner_12_white = 0x7f0800a5;
    /**
     * Eight btn_ entries, 0xb0 through 0xb7, form one unbroken run. That is the longest stretch in
     * this part of the list with no missing index.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800b0;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800b1;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800b2;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b3;
    public static final int btn_radio_off_mtrl = 0x7f0800b4;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800b5;
    public static final int btn_radio_on_mtrl = 0x7f0800b6;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800b7;
    public static final int business_common_energy_tip_bg = 0x7f0800bd;
    public static final int business_common_error_btn_refresh = 0x7f0800be;
    /**
     * The hex colour fragments in these two names are part of the identifier only; the ints 0xde
     * and 0xdf carry no colour information. Colours come from the drawable itself when it is
     * loaded, never from this class.
     */
    public static final int common_gradient_left_26ccff_right_0090ff = 0x7f0800de;
    public static final int common_gradient_left_fb6d13_right_ff4219 = 0x7f0800df;
    /**
     * The index jumps from 0xdf to 0x132 on this line and to 0x149 on the next. Large gaps like
     * these are normal in this list and carry no meaning for callers.
     */
    public static final int corners_12_solid_ffffff = 0x7f080132;
    public static final int corners_8_solid_ffffff = 0x7f080149;
    public static final int default_android_icon = 0x7f08014c;
    public static final int design_fab_background = 0x7f08014d;
    public static final int design_ic_visibility = 0x7f08014e;
    public static final int design_ic_visibility_off = 0x7f08014f;
    public static final int design_password_eye = 0x7f080150;
    public static final int design_snackbar_background = 0x7f080151;
    /**
     * The name is used exactly as declared, dubug included. A caller must spell it the same way,
     * and renaming the field breaks every source file that refers to it.
     */
    public static final int dubug_tool_page_title_arrow = 0x7f080157;
    public static final int huyi_bg_video_tip = 0x7f0801d1;
    public static final int huyi_icon_arrow_right = 0x7f0801d4;
    /**
     * Four consecutive entries, 0x22a to 0x22d, between the huyi_ group ending at 0x1d4 and the
     * icon_ group starting at 0x28b.
     */
    public static final int ic_mtrl_checked_circle = 0x7f08022a;
    public static final int ic_mtrl_chip_checked_black = 0x7f08022b;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08022c;
    public static final int ic_mtrl_chip_close_circle = 0x7f08022d;
    public static final int icon_arrow_right = 0x7f08028b;
    public static final int icon_base_title_back = 0x7f08028e;
    public static final int icon_close = 0x7f080297;
    public static final int icon_select = 0x7f0802cb;
    /**
     * icon_switch_close and icon_switch_open are adjacent IDs, 0x2dc and 0x2dd. Code that toggles
     * between them by adding or subtracting one would still depend on that ordering, so choosing
     * each constant by name is the only form that survives a change to the list.
     */
    public static final int icon_switch_close = 0x7f0802dc;
    public static final int icon_switch_open = 0x7f0802dd;
    public static final int ls_sdk_notiy = 0x7f0803ed;
    public static final int material_ic_calendar_black_24dp = 0x7f0803f3;
    public static final int material_ic_clear_black_24dp = 0x7f0803f4;
    public static final int material_ic_edit_black_24dp = 0x7f0803f5;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803f6;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803f9;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803fa;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803fb;
    public static final int mtrl_dialog_background = 0x7f080420;
    public static final int mtrl_dropdown_arrow = 0x7f080421;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080422;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080423;
    public static final int mtrl_ic_cancel = 0x7f080424;
    public static final int mtrl_ic_error = 0x7f080425;
    public static final int mtrl_popupmenu_background = 0x7f080427;
    public static final int mtrl_popupmenu_background_dark = 0x7f080428;
    public static final int mtrl_tabs_default_indicator = 0x7f080429;
    public static final int navigation_empty_icon = 0x7f080432;
    /**
     * The notification_ run, 0x442 through 0x44c, and notify_panel_notification_icon_bg at 0x44d
     * form one gap-free block of twelve entries. Their order follows the alphabetical order of the
     * names.
     */
    public static final int notification_action_background = 0x7f080442;
    public static final int notification_bg = 0x7f080443;
    public static final int notification_bg_low = 0x7f080444;
    public static final int notification_bg_low_normal = 0x7f080445;
    public static final int notification_bg_low_pressed = 0x7f080446;
    public static final int notification_bg_normal = 0x7f080447;
    public static final int notification_bg_normal_pressed = 0x7f080448;
    public static final int notification_icon_background = 0x7f080449;
    public static final int notification_template_icon_bg = 0x7f08044a;
    public static final int notification_template_icon_low_bg = 0x7f08044b;
    public static final int notification_tile_bg = 0x7f08044c;
    public static final int notify_panel_notification_icon_bg = 0x7f08044d;
    /**
     * permissionx_default_dialog_bg sits at 0x44f, leaving 0x44e unnamed just before it, as with
     * the earlier gaps.
     */
    public static final int permissionx_default_dialog_bg = 0x7f08044f;
    public static final int scene_ad_logout_btn = 0x7f0804bb;
    public static final int scene_ad_logout_btn_cancel = 0x7f0804bc;
    public static final int scene_ad_logout_btn_red_stroke = 0x7f0804bd;
    public static final int scene_native_ad_styles_10_btn_bg = 0x7f0804d0;
    public static final int scene_native_ad_styles_11_btn_bg = 0x7f0804d1;
    public static final int scene_native_ad_styles_28_btn_bg = 0x7f0804d2;
    public static final int scene_native_ad_styles_5_btn_bg = 0x7f0804d3;
    public static final int scene_native_ad_styles_7_btn_bg = 0x7f0804d4;
    public static final int scene_native_ad_styles_8_btn_bg = 0x7f0804d5;
    /**
     * The sceneadsdk_ run covers 0x4d7 to 0x4fc with unnamed indexes at 0x4e2, 0x4e7, 0x4ea, 0x4f2
     * and 0x4f5 through 0x4fb. Only the declared fields may be passed to resource lookups.
     */
    public static final int sceneadsdk_bkg_adstyle_14 = 0x7f0804d7;
    public static final int sceneadsdk_bkg_adstyle_28 = 0x7f0804d8;
    public static final int sceneadsdk_bkg_corner_12_white = 0x7f0804d9;
    public static final int sceneadsdk_bkg_suanming_btn = 0x7f0804da;
    public static final int sceneadsdk_bkg_weather_picture_big_ad_btn = 0x7f0804db;
    public static final int sceneadsdk_day_reward_progressbar_bg = 0x7f0804dc;
    public static final int sceneadsdk_default_indicator = 0x7f0804dd;
    public static final int sceneadsdk_default_selected_indicator = 0x7f0804de;
    public static final int sceneadsdk_download_ad_btn_bg = 0x7f0804df;
    public static final int sceneadsdk_download_ad_count_down_close = 0x7f0804e0;
    public static final int sceneadsdk_download_notification_progressbar_bg = 0x7f0804e1;
    public static final int sceneadsdk_interction_countdown_time_bg_2 = 0x7f0804e3;
    public static final int sceneadsdk_interction_style_2_btn_bg = 0x7f0804e4;
    public static final int sceneadsdk_interction_style_3_btn_bg = 0x7f0804e5;
    public static final int sceneadsdk_interction_style_4_btn_bg = 0x7f0804e6;
    public static final int sceneadsdk_loading_anim = 0x7f0804e8;
    public static final int sceneadsdk_mask_adstyle_15 = 0x7f0804e9;
    public static final int sceneadsdk_naive_interction_ad_click_btn_bg = 0x7f0804eb;
    public static final int sceneadsdk_naive_interction_ad_container_bg = 0x7f0804ec;
    public static final int sceneadsdk_naive_interction_ad_countdown_time_bg = 0x7f0804ed;
    public static final int sceneadsdk_native_ad_style_6_btn_bg = 0x7f0804ee;
    public static final int sceneadsdk_native_ad_style_locker2_btn_bg = 0x7f0804ef;
    public static final int sceneadsdk_notification_btn_shape = 0x7f0804f0;
    public static final int sceneadsdk_progress_loading_bg = 0x7f0804f1;
    public static final int sceneadsdk_splash_ad_countdown_time_bg = 0x7f0804f3;
    public static final int sceneadsdk_video_ad_floating_bg = 0x7f0804f4;
    public static final int sceneadsdk_zhike_download_notification_progressbar_bg = 0x7f0804fc;
    /**
     * scenesdk_ starts at 0x4fd, directly after the last sceneadsdk_ value at 0x4fc. That confirms
     * the sorting is by full name rather than by group.
     */
    public static final int scenesdk_ad_text_tag_bg = 0x7f0804fd;
    public static final int scenesdk_common_confirm_dialog_bg = 0x7f0804ff;
    public static final int scenesdk_common_webview_progress_bg = 0x7f080501;
    public static final int scenesdk_day_reward_continue_btn_1_bg = 0x7f080502;
    public static final int scenesdk_day_reward_dialog_contuine_btn_2_bg = 0x7f080503;
    public static final int scenesdk_day_reward_dialog_finish_btn_bg = 0x7f080504;
    public static final int scenesdk_day_reward_dialog_give_up_bg = 0x7f080505;
    public static final int scenesdk_default_native_ad_btn_bg_2 = 0x7f080506;
    public static final int scenesdk_default_native_ad_btn_bg_3 = 0x7f080507;
    public static final int scenesdk_full_reward_download_text_bg = 0x7f080508;
    public static final int scenesdk_full_reward_download_xuanfu_redpoint_bg = 0x7f080509;
    /**
     * Three scenesdk_interaction_style_11 entries, 0x50c to 0x50e, are followed by style_13
     * entries and then the interction spelling at 0x511. The differing spellings are separate
     * fields and must each be used as written.
     */
    public static final int scenesdk_interaction_style_11_bg = 0x7f08050c;
    public static final int scenesdk_interaction_style_11_btn_bg = 0x7f08050d;
    public static final int scenesdk_interaction_style_11_countdown_bg = 0x7f08050e;
    public static final int scenesdk_interaction_style_13_cancel_btn_bg = 0x7f08050f;
    public static final int scenesdk_interaction_style_13_confirm_btn_bg = 0x7f080510;
    public static final int scenesdk_interction_style_5_countdown_bg = 0x7f080511;
    public static final int scenesdk_interction_style_7_ad_info_bg = 0x7f080512;
    public static final int scenesdk_native_style_no_banner_btn_bg = 0x7f080514;
    public static final int scenesdk_native_style_no_banner_container_bg = 0x7f080515;
    public static final int scenesdk_news_fragment_bg = 0x7f080516;
    public static final int scenesdk_reward_download_giveup_container_bg = 0x7f080517;
    public static final int scenesdk_reward_download_giveup_container_cancel_btn = 0x7f080518;
    public static final int scenesdk_reward_download_giveup_container_ok_btn = 0x7f080519;
    public static final int scenesdk_reward_download_task_item_downloading_btn_bg = 0x7f08051a;
    public static final int scenesdk_reward_download_task_item_get_reward_btn_btn_bg = 0x7f08051b;
    public static final int scenesdk_reward_download_task_item_install_btn_bg = 0x7f08051c;
    public static final int scenesdk_reward_download_task_list_bg = 0x7f08051d;
    public static final int scenesdk_web_activity_common_web_task_view_bg = 0x7f08051e;
    public static final int scenesdk_webview_button_more_list_redpoint = 0x7f08051f;
    public static final int scenesdk_white_bg = 0x7f080520;
    /**
     * The scenesdk_zhike_ entries run unbroken from 0x522 to 0x531, sixteen IDs. The entry before
     * this one ends at 0x520, so 0x521 is unnamed.
     */
    public static final int scenesdk_zhike_ad_splash_1_countdown_bg = 0x7f080522;
    public static final int scenesdk_zhike_download_confirm_dialog_bg = 0x7f080523;
    public static final int scenesdk_zhike_download_confirm_dialog_cancal_btn_bg = 0x7f080524;
    public static final int scenesdk_zhike_download_confirm_dialog_ok_btn_bg = 0x7f080525;
    public static final int scenesdk_zhike_download_notication_puse_btn_bg = 0x7f080526;
    public static final int scenesdk_zhike_reward_feed_ad_btn_bg = 0x7f080527;
    public static final int scenesdk_zhike_reward_feed_ad_countdown_bg = 0x7f080528;
    public static final int scenesdk_zhike_reward_feed_ad_top_bg = 0x7f080529;
    public static final int scenesdk_zhike_reward_feed_top_btn_bg = 0x7f08052a;
    public static final int scenesdk_zhike_reward_feed_top_line_bg = 0x7f08052b;
    public static final int scenesdk_zhike_reward_video_btn_bg = 0x7f08052c;
    public static final int scenesdk_zhike_reward_video_countdown_bg = 0x7f08052d;
    public static final int scenesdk_zhike_reward_video_result_bg = 0x7f08052e;
    public static final int scenesdk_zhike_reward_video_skip_bg = 0x7f08052f;
    public static final int scenesdk_zhike_reward_video_tag_bg = 0x7f080530;
    public static final int scenesdk_zhike_reward_video_view_bg = 0x7f080531;
    /**
     * After 0x531 the index jumps to 0x545, then 0x568 for test_custom_background, so the tail of
     * the list is sparse.
     */
    public static final int shape_ffffff_corner_12 = 0x7f080545;
    public static final int test_custom_background = 0x7f080568;
    /**
     * The last two fields, 0x574 and 0x575, are the highest values in the class. Every ID here
     * therefore lies between 0x7f080009 and 0x7f080575 inclusive, but many values in that range
     * have no field.
     */
    public static final int tooltip_frame_dark = 0x7f080574;
    public static final int tooltip_frame_light = 0x7f080575;

    /**
     * Declared private with an empty body, so no instance can be created from outside the class.
     * Nothing inside the class calls it either, which leaves the static fields as its only use.
     */
    private R$drawable() {
    }
}
