package com.xm.ark.content.csj;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int default_scene_tag_icon = 2131558402;
        public static final int dialog_privacy_agreement_again_close = 2131558403;
        public static final int dialog_privacy_agreement_again_close2 = 2131558404;
        public static final int energy_bottle = 2131558405;
        public static final int energy_close_hand = 2131558406;
        public static final int energy_close_icon = 2131558407;
        public static final int energy_close_tip = 2131558408;
        public static final int gdt_ic_express_close = 2131558409;
        public static final int hy_ad_close = 2131558410;
        public static final int ic_launcher = 2131558413;
        public static final int icon_close_gray = 2131558422;
        public static final int icon_common_back_black = 2131558424;
        public static final int icon_common_back_white = 2131558425;
        public static final int icon_right_red = 2131558438;
        public static final int noti_icon = 2131558461;
        public static final int scene_ad_sdk__general_winning_close = 2131558468;
        public static final int sceneadsdk_banner_ad_style_1_close = 2131558484;
        public static final int sceneadsdk_bg_button_style28 = 2131558485;
        public static final int sceneadsdk_common_network_error_pic = 2131558487;
        public static final int sceneadsdk_common_network_reload_pic = 2131558488;
        public static final int sceneadsdk_csj_ad_tag = 2131558489;
        public static final int sceneadsdk_csj_ad_tag2 = 2131558490;
        public static final int sceneadsdk_download_ad_close = 2131558492;
        public static final int sceneadsdk_ic_right = 2131558493;
        public static final int sceneadsdk_interction_style_2_img_bg = 2131558494;
        public static final int sceneadsdk_interction_style_3_img_bg = 2131558495;
        public static final int sceneadsdk_loading_1 = 2131558497;
        public static final int sceneadsdk_loading_2 = 2131558498;
        public static final int sceneadsdk_loading_3 = 2131558499;
        public static final int sceneadsdk_loading_4 = 2131558500;
        public static final int sceneadsdk_loading_5 = 2131558501;
        public static final int sceneadsdk_loading_6 = 2131558502;
        public static final int sceneadsdk_native_interction_bg = 2131558504;
        public static final int sceneadsdk_native_interction_close_img = 2131558505;
        public static final int sceneadsdk_native_interction_close_img_2 = 2131558506;
        public static final int sceneadsdk_native_interction_title_img = 2131558507;
        public static final int sceneadsdk_news_coin_icon = 2131558508;
        public static final int sceneadsdk_news_redpack_icon = 2131558509;
        public static final int sceneadsdk_news_redpack_light = 2131558510;
        public static final int sceneadsdk_news_reward_progress_bg = 2131558511;
        public static final int sceneadsdk_set_up_back = 2131558513;
        public static final int sceneadsdk_setting_arow = 2131558514;
        public static final int sceneadsdk_web_task_progress_bg = 2131558525;
        public static final int sceneadsdk_web_task_progress_end = 2131558526;
        public static final int scenesdk_day_rewad_progress_text_bg = 2131558548;
        public static final int scenesdk_day_reward_complete_layout_2_close_btn = 2131558549;
        public static final int scenesdk_day_reward_complete_layout_2_to_bg = 2131558550;
        public static final int scenesdk_day_reward_detail_coin = 2131558551;
        public static final int scenesdk_day_reward_dialog_bg = 2131558552;
        public static final int scenesdk_day_reward_dialog_close_btn = 2131558553;
        public static final int scenesdk_day_reward_dialog_coin = 2131558554;
        public static final int scenesdk_day_reward_dialog_little_icon = 2131558555;
        public static final int scenesdk_day_reward_icon = 2131558556;
        public static final int scenesdk_day_reward_icon_bottom = 2131558557;
        public static final int scenesdk_extra_reward_detail_count_bg = 2131558558;
        public static final int scenesdk_feed_ad_close_btn = 2131558559;
        public static final int scenesdk_full_reward_download_coin1 = 2131558560;
        public static final int scenesdk_full_reward_download_coin2 = 2131558561;
        public static final int scenesdk_full_reward_download_hand = 2131558562;
        public static final int scenesdk_full_reward_download_layout_bg_2 = 2131558563;
        public static final int scenesdk_full_reward_download_redpack = 2131558564;
        public static final int scenesdk_full_reward_download_xuanfu = 2131558565;
        public static final int scenesdk_interaction_style_11_close_btn = 2131558566;
        public static final int scenesdk_interaction_style_12_bg = 2131558567;
        public static final int scenesdk_interaction_style_12_button = 2131558568;
        public static final int scenesdk_interaction_style_12_close = 2131558569;
        public static final int scenesdk_interaction_style_12_title = 2131558570;
        public static final int scenesdk_interction_style_5_bg = 2131558571;
        public static final int scenesdk_interction_style_5_bg_light = 2131558572;
        public static final int scenesdk_interction_style_5_btn = 2131558573;
        public static final int scenesdk_interction_style_5_close_btn = 2131558574;
        public static final int scenesdk_interction_style_7_bg = 2131558575;
        public static final int scenesdk_interction_style_7_btn_bg = 2131558576;
        public static final int scenesdk_interction_style_7_close_btn = 2131558577;
        public static final int scenesdk_interction_style_8_bg = 2131558578;
        public static final int scenesdk_interction_style_8_close_btn = 2131558579;
        public static final int scenesdk_interction_style_9_bg = 2131558580;
        public static final int scenesdk_interction_style_9_btn_bg = 2131558581;
        public static final int scenesdk_interction_style_9_close_btn = 2131558582;
        public static final int scenesdk_interction_style_9_light = 2131558583;
        public static final int scenesdk_little_download_fo_light = 2131558587;
        public static final int scenesdk_reward_download_close_btn = 2131558589;
        public static final int scenesdk_reward_download_progress_img = 2131558590;
        public static final int scenesdk_reward_download_title_tag = 2131558591;
        public static final int scenesdk_setting_pop_window_bg = 2131558596;
        public static final int scenesdk_splash_style_default_icon = 2131558608;
        public static final int scenesdk_video_home_list_item_ad_tag = 2131558609;
        public static final int scenesdk_webview_action_bar_back = 2131558610;
        public static final int scenesdk_webview_action_bar_cancel = 2131558611;
        public static final int scenesdk_webview_action_bar_more = 2131558612;
        public static final int scenesdk_webview_button_more = 2131558613;
        public static final int scenesdk_webview_button_redpoint = 2131558614;
        public static final int scenesdk_webview_task_red_envelope_big = 2131558615;
        public static final int scenesdk_webview_task_red_envelope_small = 2131558616;
        public static final int scenesdk_webview_task_view_star = 2131558617;
        public static final int scenesdk_zhike_reward_ad_tag_1 = 2131558618;
        public static final int scenesdk_zhike_reward_ad_tag_2 = 2131558619;
        public static final int scenesdk_zhike_reward_ad_tag_3 = 2131558620;
        public static final int scenesdk_zhike_reward_ad_top_info_bg = 2131558621;
        public static final int scenesdk_zhike_reward_feed_ad_top_shade = 2131558622;
        public static final int scenesdk_zhike_reward_video_close_icon = 2131558623;
        public static final int scenesdk_zhike_reward_video_open = 2131558624;
        public static final int scenesdk_zhike_reward_video_redpacket = 2131558625;
        public static final int scenesdk_zhike_reward_video_star = 2131558626;
        public static final int obraren_adsdk_icon = 2131558628;

        private mipmap() {
        }
    }
}
