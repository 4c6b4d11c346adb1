/*
 * Maps drawable names to fixed int resource identifiers, with one public static final int per
 * drawable, so code can name an image or shape by a compile-time constant instead of by a string
 * lookup. Each value follows Android's packed resource id layout: a package byte, a type byte and
 * a 16-bit entry index. Every value here shares the same upper 16 bits, 0x7f08. The class holds no
 * state and no logic. Because each field is a constant variable, javac copies its value into any
 * class that reads it, so an edit here reaches that code only after it is compiled again.
 */
package com.bytedance.sdk.dp.dpsdk_lite;

/**
 * Final and only privately constructible, so the type serves purely as a namespace for the
 * constants below. There is no instance to hold, and no subclass can add or shadow entries. Each
 * id is only useful while it agrees with the resource table packaged alongside it; Android's
 * Resources lookups throw Resources.NotFoundException for an id that table lacks.
 */
public final class R$drawable {
  /**
   * Worked layout for the first entry: 0x7f080009 splits into package 0x7f, type 0x08 and entry
   * index 0x0009. Its neighbour below, 0x7f08000a, differs only in the low 16 bits. Code that
   * compares or switches on these ids relies only on each value being distinct, not on where it
   * falls in the sequence.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;
  public static final int abc_action_bar_item_background_material = 0x7f08000a;
  public static final int abc_btn_borderless_material = 0x7f08000b;
  public static final int abc_btn_check_material = 0x7f08000c;
  /**
   * Two ids in this group carry numeric suffixes in their names; the suffixes are part of the
   * identifier and are used as they stand. Nothing in this class links the two values, so code
   * that shows them in sequence must name each field itself.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;
  public static final int abc_btn_colored_material = 0x7f080010;
  public static final int abc_btn_default_mtrl_shape = 0x7f080011;
  public static final int abc_btn_radio_material = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;
  /**
   * Each of these two ids is independent of the other. Their values are adjacent (0x7f080016 and
   * 0x7f080017), but no arithmetic on one id reliably yields the other, so callers should
   * reference each constant by name.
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
  /**
   * The value jumps from 0x7f08003f to 0x7f080040 between these two names. That is an ordinary
   * carry in the low 16 bits (0x3f + 1 = 0x40), not a change of type or package, which stay 0x08
   * and 0x7f.
   */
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
   * The ids in this list are not consecutive: 0x7f080047 is followed by 0x7f08004a. Loops that
   * step from one constant to the next by adding 1 would therefore land on values not declared
   * here. Always use the named field.
   */
  public static final int abc_switch_thumb_material = 0x7f08004a;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
  public static final int abc_tab_indicator_material = 0x7f08004c;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
  public static final int abc_text_cursor_material = 0x7f08004e;
  /**
   * Another non-contiguous step, from 0x7f08004e to 0x7f080052. The same rule applies: each
   * constant stands alone, and ordering by value is only useful for sorting, never for deriving
   * one drawable's id from another.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;
  public static final int abc_textfield_search_material = 0x7f080056;
  /**
   * Last id in the abc_ prefix group. Its entry index 0x0057 sits well below the next one in this
   * list, 0x0442.
   */
  public static final int abc_vector_test = 0x7f080057;
  /**
   * The entry index rises sharply here, from 0x0057 to 0x0442. The type byte stays 0x08, so these
   * are still drawables of the same package; only the low 16 bits changed.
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
   * Another jump, to 0x0574. The notification_ ids stop at 0x044d, and these two tooltip ids are
   * adjacent to each other (0x0574, 0x0575).
   */
  public static final int tooltip_frame_dark = 0x7f080574;
  public static final int tooltip_frame_light = 0x7f080575;
  /**
   * Start of the ttdp_ prefix group, which runs to the end of the class. Worked split: 0x7f08058a
   * gives entry index 0x058a, which is 5*256 + 8*16 + 10 = 1418 in decimal. Throughout this list
   * the values rise in the same order as the names sort alphabetically, though no code here
   * depends on that.
   */
  public static final int ttdp_ad_close = 0x7f08058a;
  public static final int ttdp_ad_logo = 0x7f08058b;
  public static final int ttdp_ad_play = 0x7f08058c;
  public static final int ttdp_author_draw_mix_enter_icon = 0x7f08058d;
  public static final int ttdp_author_header_bg = 0x7f08058e;
  public static final int ttdp_author_like = 0x7f08058f;
  public static final int ttdp_avatar_live_pendant = 0x7f080590;
  public static final int ttdp_back = 0x7f080591;
  /**
   * Names that differ only by a trailing digit, such as ttdp_back and ttdp_back1, are distinct
   * resources with distinct ids (0x0591 and 0x0592). The digit carries no meaning to this class.
   */
  public static final int ttdp_back1 = 0x7f080592;
  public static final int ttdp_back_author = 0x7f080593;
  public static final int ttdp_back_author_pack = 0x7f080594;
  public static final int ttdp_background_author_draw_mix_item = 0x7f080595;
  public static final int ttdp_background_banner_title = 0x7f080596;
  public static final int ttdp_background_bubble = 0x7f080597;
  public static final int ttdp_background_comment_count = 0x7f080598;
  public static final int ttdp_background_comment_view = 0x7f080599;
  public static final int ttdp_background_empty_card = 0x7f08059a;
  public static final int ttdp_background_enter_live_btn = 0x7f08059b;
  public static final int ttdp_background_enter_live_btn_inner = 0x7f08059c;
  public static final int ttdp_background_expand_text = 0x7f08059d;
  public static final int ttdp_background_grid_card = 0x7f08059e;
  public static final int ttdp_background_privacy_dialog = 0x7f08059f;
  public static final int ttdp_background_push = 0x7f0805a0;
  public static final int ttdp_background_search = 0x7f0805a1;
  public static final int ttdp_background_search_word = 0x7f0805a2;
  public static final int ttdp_background_tab = 0x7f0805a3;
  public static final int ttdp_banner_default_indicator = 0x7f0805a4;
  public static final int ttdp_banner_select_indicator = 0x7f0805a5;
  public static final int ttdp_block_author = 0x7f0805a6;
  public static final int ttdp_block_icon_white = 0x7f0805a7;
  public static final int ttdp_browser_progress_style = 0x7f0805a8;
  public static final int ttdp_close = 0x7f0805a9;
  public static final int ttdp_close1 = 0x7f0805aa;
  public static final int ttdp_comment = 0x7f0805ab;
  public static final int ttdp_comment_icon = 0x7f0805ac;
  public static final int ttdp_comment_input_icon = 0x7f0805ad;
  public static final int ttdp_default_follow_item_avatar = 0x7f0805ae;
  public static final int ttdp_delete_comment_layout_bg = 0x7f0805af;
  public static final int ttdp_detail_video_ad_text_bg = 0x7f0805b0;
  public static final int ttdp_dialog_close = 0x7f0805b1;
  public static final int ttdp_dislike_arrow_down_popup = 0x7f0805b2;
  public static final int ttdp_dislike_arrow_up_popup = 0x7f0805b3;
  public static final int ttdp_dislike_dialog_bg = 0x7f0805b4;
  public static final int ttdp_dislike_item_icon = 0x7f0805b5;
  public static final int ttdp_dislike_label_bg = 0x7f0805b6;
  public static final int ttdp_down = 0x7f0805b7;
  public static final int ttdp_draw_ad_coupon_bg = 0x7f0805b8;
  public static final int ttdp_draw_ad_coupon_divider = 0x7f0805b9;
  public static final int ttdp_draw_ad_coupon_rmb = 0x7f0805ba;
  public static final int ttdp_draw_follow_succ = 0x7f0805bb;
  public static final int ttdp_draw_follow_succ_arrow = 0x7f0805bc;
  public static final int ttdp_draw_item_ringtone_title_bg = 0x7f0805bd;
  public static final int ttdp_draw_item_video_ad_big_card_bg = 0x7f0805be;
  public static final int ttdp_draw_item_video_ad_btn_bg = 0x7f0805bf;
  public static final int ttdp_draw_item_video_ad_btn_bg_blue = 0x7f0805c0;
  public static final int ttdp_draw_item_video_ad_small_card_bg = 0x7f0805c1;
  public static final int ttdp_draw_mix_dialog_bg = 0x7f0805c2;
  public static final int ttdp_draw_mix_enter_icon = 0x7f0805c3;
  public static final int ttdp_draw_mix_expand_icon = 0x7f0805c4;
  public static final int ttdp_draw_mix_icon = 0x7f0805c5;
  public static final int ttdp_draw_mix_inner_layout_bg = 0x7f0805c6;
  public static final int ttdp_draw_progress = 0x7f0805c7;
  public static final int ttdp_draw_progress_blue = 0x7f0805c8;
  public static final int ttdp_draw_progress_drag = 0x7f0805c9;
  public static final int ttdp_draw_progress_drag_blue = 0x7f0805ca;
  public static final int ttdp_draw_share_layout_bg = 0x7f0805cb;
  public static final int ttdp_draw_thumb_dragged = 0x7f0805cc;
  public static final int ttdp_draw_thumb_normal = 0x7f0805cd;
  public static final int ttdp_edit_cursor = 0x7f0805ce;
  /**
   * These five emoji ids have numeric name suffixes that do not sort numerically: 106 comes before
   * 28 because the names are ordered as text. Their values still rise in that textual order,
   * 0x05cf through 0x05d3.
   */
  public static final int ttdp_emoji_106 = 0x7f0805cf;
  public static final int ttdp_emoji_28 = 0x7f0805d0;
  public static final int ttdp_emoji_52 = 0x7f0805d1;
  public static final int ttdp_emoji_65 = 0x7f0805d2;
  public static final int ttdp_emoji_96 = 0x7f0805d3;
  public static final int ttdp_enter_live = 0x7f0805d4;
  public static final int ttdp_fav_invalid_layout_bg = 0x7f0805d5;
  public static final int ttdp_feed_bg_follow_sky_live_tag = 0x7f0805d6;
  public static final int ttdp_follow_no = 0x7f0805d7;
  public static final int ttdp_follow_nodata_arrow1 = 0x7f0805d8;
  public static final int ttdp_follow_nodata_arrow2 = 0x7f0805d9;
  public static final int ttdp_follow_yes = 0x7f0805da;
  /**
   * The field is named ttdp_gird_divider, not grid. Renaming it would break every reference to it,
   * and the id must also keep matching the drawable's entry in the packaged resource table.
   */
  public static final int ttdp_gird_divider = 0x7f0805db;
  public static final int ttdp_go_to_watch_video_background = 0x7f0805dc;
  public static final int ttdp_goto_watch_arrow_left = 0x7f0805dd;
  public static final int ttdp_goto_watch_arrow_right = 0x7f0805de;
  public static final int ttdp_grid_dislike = 0x7f0805df;
  public static final int ttdp_grid_item_bg = 0x7f0805e0;
  public static final int ttdp_guide_arrow = 0x7f0805e1;
  public static final int ttdp_guide_function_demo = 0x7f0805e2;
  public static final int ttdp_guide_hand = 0x7f0805e3;
  public static final int ttdp_head = 0x7f0805e4;
  public static final int ttdp_icon_empty_favourite_video = 0x7f0805e5;
  public static final int ttdp_icon_empty_follow_list = 0x7f0805e6;
  public static final int ttdp_icon_enter_live_room_arrow_right = 0x7f0805e7;
  public static final int ttdp_icon_enter_live_room_btn = 0x7f0805e8;
  public static final int ttdp_icon_like = 0x7f0805e9;
  public static final int ttdp_layer_bottom_progress = 0x7f0805ea;
  public static final int ttdp_like = 0x7f0805eb;
  public static final int ttdp_like_big = 0x7f0805ec;
  public static final int ttdp_like_finger = 0x7f0805ed;
  public static final int ttdp_like_gesture = 0x7f0805ee;
  public static final int ttdp_like_yes = 0x7f0805ef;
  public static final int ttdp_link_anchor_1 = 0x7f0805f0;
  public static final int ttdp_link_anchor_2 = 0x7f0805f1;
  public static final int ttdp_link_anchor_3 = 0x7f0805f2;
  public static final int ttdp_live_sale_tag = 0x7f0805f3;
  public static final int ttdp_loading_light = 0x7f0805f4;
  public static final int ttdp_logo_pangle = 0x7f0805f5;
  public static final int ttdp_menu_author = 0x7f0805f6;
  public static final int ttdp_menu_author_pack = 0x7f0805f7;
  public static final int ttdp_mix_like = 0x7f0805f8;
  public static final int ttdp_more_left = 0x7f0805f9;
  public static final int ttdp_music_avatar_default = 0x7f0805fa;
  public static final int ttdp_music_bk = 0x7f0805fb;
  public static final int ttdp_music_note1 = 0x7f0805fc;
  public static final int ttdp_music_note2 = 0x7f0805fd;
  public static final int ttdp_music_note3 = 0x7f0805fe;
  public static final int ttdp_news_detail_ic_more = 0x7f0805ff;
  public static final int ttdp_news_detail_video_ic_more = 0x7f080600;
  public static final int ttdp_news_dislike = 0x7f080601;
  public static final int ttdp_news_dislike_close_icon = 0x7f080602;
  public static final int ttdp_news_error_image = 0x7f080603;
  public static final int ttdp_news_favor = 0x7f080604;
  public static final int ttdp_news_item_bg = 0x7f080605;
  public static final int ttdp_news_like = 0x7f080606;
  public static final int ttdp_news_list_video_play = 0x7f080607;
  public static final int ttdp_news_related_video_duration_bg = 0x7f080608;
  public static final int ttdp_news_share = 0x7f080609;
  public static final int ttdp_news_toast_bg = 0x7f08060a;
  public static final int ttdp_news_unfavor = 0x7f08060b;
  public static final int ttdp_news_unlike = 0x7f08060c;
  public static final int ttdp_news_video_duration_bg = 0x7f08060d;
  public static final int ttdp_news_video_pause = 0x7f08060e;
  public static final int ttdp_news_video_play = 0x7f08060f;
  public static final int ttdp_note = 0x7f080610;
  public static final int ttdp_play = 0x7f080611;
  /**
   * From ttdp_progress at 0x0612 the next value is 0x0614. Code should not assume that adding 1 to
   * this id reaches another valid drawable.
   */
  public static final int ttdp_progress = 0x7f080612;
  public static final int ttdp_report_btn_background_selector = 0x7f080614;
  public static final int ttdp_report_item_radio_btn = 0x7f080615;
  public static final int ttdp_report_link_guide_bg = 0x7f080616;
  public static final int ttdp_report_link_guide_icons = 0x7f080617;
  public static final int ttdp_report_radio = 0x7f080618;
  public static final int ttdp_report_radio_select = 0x7f080619;
  public static final int ttdp_ringtone = 0x7f08061a;
  public static final int ttdp_ringtone_shop = 0x7f08061b;
  public static final int ttdp_search = 0x7f08061c;
  public static final int ttdp_search2 = 0x7f08061d;
  public static final int ttdp_shape_author2_follow = 0x7f08061e;
  public static final int ttdp_shape_author2_follow_yes = 0x7f08061f;
  public static final int ttdp_shape_author2_item_bottom_bg = 0x7f080620;
  public static final int ttdp_shape_author2_item_video_bg = 0x7f080621;
  public static final int ttdp_shape_draw_bottom_bg = 0x7f080622;
  public static final int ttdp_shape_draw_box_tab_bg = 0x7f080623;
  public static final int ttdp_shape_draw_comment_bg = 0x7f080624;
  public static final int ttdp_shape_draw_error_btn = 0x7f080625;
  public static final int ttdp_shape_draw_error_btn_white_bg = 0x7f080626;
  public static final int ttdp_shape_enter_live_room_btn = 0x7f080627;
  public static final int ttdp_shape_follow_nodata_btn1 = 0x7f080628;
  public static final int ttdp_shape_follow_nodata_btn2 = 0x7f080629;
  public static final int ttdp_shape_guide_step = 0x7f08062a;
  public static final int ttdp_shape_item_follow_no = 0x7f08062b;
  public static final int ttdp_shape_item_follow_yes = 0x7f08062c;
  public static final int ttdp_shape_layer_bottom_bg = 0x7f08062d;
  public static final int ttdp_shape_layer_error_bg = 0x7f08062e;
  public static final int ttdp_shape_meiyou_bg = 0x7f08062f;
  /**
   * This name embeds digits and a hex-like token as part of the identifier. The field's value
   * comes only from its own initializer, 0x7f080630; nothing in the name is parsed or used at run
   * time.
   */
  public static final int ttdp_shape_radius_4_solid_80000000 = 0x7f080630;
  public static final int ttdp_shape_ringtone_shop = 0x7f080631;
  public static final int ttdp_shape_toast = 0x7f080632;
  public static final int ttdp_shape_toast_draw = 0x7f080633;
  public static final int ttdp_shape_video_card_bottom_bg = 0x7f080634;
  public static final int ttdp_share = 0x7f080635;
  public static final int ttdp_share_copylink = 0x7f080636;
  public static final int ttdp_share_dislike = 0x7f080637;
  public static final int ttdp_share_mine = 0x7f080638;
  public static final int ttdp_share_privacy_setting = 0x7f080639;
  public static final int ttdp_share_report = 0x7f08063a;
  public static final int ttdp_share_to_others = 0x7f08063b;
  /**
   * These three shadow ids are consecutive (0x063c, 0x063d, 0x063e), but callers choosing one by
   * side should still select the named constant rather than offset from one of them.
   */
  public static final int ttdp_swipe_shadow_bottom = 0x7f08063c;
  public static final int ttdp_swipe_shadow_left = 0x7f08063d;
  public static final int ttdp_swipe_shadow_right = 0x7f08063e;
  public static final int ttdp_text_chain_hot = 0x7f08063f;
  public static final int ttdp_user_avatar = 0x7f080640;
  public static final int ttdp_video_card_empty = 0x7f080641;
  public static final int ttdp_video_card_item_ad_bg = 0x7f080642;
  public static final int ttdp_video_fullscreen = 0x7f080643;
  public static final int ttdp_video_fullscreen_no = 0x7f080644;
  public static final int ttdp_video_progress = 0x7f080645;
  public static final int ttdp_video_replay = 0x7f080646;
  public static final int ttdp_watch_video_icon = 0x7f080647;
  /**
   * Highest id in the class, 0x7f080648. Any value a caller receives outside the range 0x7f080009
   * to 0x7f080648 cannot be one of these constants. A value inside that range is still not
   * guaranteed to be one, because the sequence has gaps.
   */
  public static final int ttdp_write_icon = 0x7f080648;

  /**
   * The private constructor blocks instantiation from outside the class; every member is static,
   * so an instance would carry nothing.
   */
  private R$drawable() {}
}
