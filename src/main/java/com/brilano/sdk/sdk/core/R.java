package com.brilano.sdk.sdk.core;

public final class R {
    public static final class color {
        public static int brilano_color_40000000 = 2131101210;
        public static int brilano_color_73000000 = 2131101211;
        public static int brilano_color_99000000 = 2131101212;
        public static int brilano_color_999999 = 2131101213;
        public static int brilano_color__confirm_dialog_continue = 2131101214;
        public static int brilano_color_cccccc = 2131101215;
        public static int brilano_color_confirm_dialog_line = 2131101216;
        public static int brilano_color_cta_text = 2131101217;
        public static int brilano_color_d9ffffff = 2131101218;
        public static int brilano_color_ff000000 = 2131101219;
        public static int brilano_color_red_packet_glod = 2131101220;
        public static int brilano_color_red_packet_glod2 = 2131101221;
        public static int brilano_color_reload_button = 2131101222;
        public static int brilano_color_spread = 2131101223;
        public static int brilano_dailog_background_color = 2131101224;
        public static int brilano_splash_background_color = 2131101225;
        public static int brilano_splash_cta_color_single = 2131101226;

        private color() {
        }
    }

    public static final class dimen {
        public static int brilano_myoffer_ad_choice_margin_bottom = 2131166383;
        public static int brilano_myoffer_ad_choice_margin_right = 2131166384;
        public static int brilano_myoffer_ad_choice_margin_right_media_view = 2131166385;
        public static int brilano_myoffer_banner_ad_logo_height = 2131166386;
        public static int brilano_myoffer_banner_ad_logo_height_l = 2131166387;
        public static int brilano_myoffer_banner_ad_logo_height_s = 2131166388;
        public static int brilano_myoffer_banner_ad_logo_height_xs = 2131166389;
        public static int brilano_myoffer_banner_ad_logo_width = 2131166390;
        public static int brilano_myoffer_banner_ad_logo_width_l = 2131166391;
        public static int brilano_myoffer_banner_ad_logo_width_s = 2131166392;
        public static int brilano_myoffer_banner_ad_logo_width_xs = 2131166393;
        public static int brilano_myoffer_half_screen_button_size = 2131166394;
        public static int brilano_myoffer_half_screen_desc_size_landscape = 2131166395;
        public static int brilano_myoffer_half_screen_desc_size_portrait = 2131166396;
        public static int brilano_myoffer_half_screen_feedback_button_padding_left_right = 2131166397;
        public static int brilano_myoffer_half_screen_feedback_button_padding_top_bottom = 2131166398;
        public static int brilano_myoffer_half_screen_icon_size = 2131166399;
        public static int brilano_myoffer_half_screen_title_size_landscape = 2131166400;
        public static int brilano_myoffer_half_screen_title_size_portrait = 2131166401;
        public static int brilano_myoffer_landscape_banner_cta_max_width = 2131166402;
        public static int brilano_myoffer_landscape_banner_cta_padding_horizontal = 2131166403;
        public static int brilano_myoffer_normal_ad_logo_height = 2131166404;
        public static int brilano_myoffer_normal_ad_logo_width = 2131166405;
        public static int brilano_myoffer_panel_text_size_large = 2131166406;
        public static int brilano_myoffer_panel_text_size_middle = 2131166407;
        public static int brilano_myoffer_panel_text_size_small = 2131166408;
        public static int brilano_myoffer_splash_cta_height = 2131166409;
        public static int brilano_myoffer_splash_cta_padding_horizontal = 2131166410;
        public static int brilano_myoffer_splash_cta_padding_horizontal_v2 = 2131166411;
        public static int brilano_myoffer_splash_cta_text_size = 2131166412;
        public static int brilano_myoffer_spread_max_distance_large = 2131166413;
        public static int brilano_myoffer_spread_max_distance_normal = 2131166414;
        public static int brilano_myoffer_template_margin_bottom = 2131166415;
        public static int brilano_myoffer_template_margin_white = 2131166416;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int brilano_browser_close_icon = 2131232923;
        public static int brilano_browser_left_icon = 2131232924;
        public static int brilano_core_blue_corner_button_bg = 2131232925;
        public static int brilano_core_icon_close = 2131232926;
        public static int brilano_core_loading = 2131232927;
        public static int brilano_core_warn_icon = 2131232928;
        public static int brilano_interstitial_loading_default = 2131232929;
        public static int brilano_myoffer_ad_logo_default = 2131232930;
        public static int brilano_myoffer_arrow_down_v2 = 2131232931;
        public static int brilano_myoffer_base_close_icon = 2131232932;
        public static int brilano_myoffer_bg_banner = 2131232933;
        public static int brilano_myoffer_bg_banner_native = 2131232934;
        public static int brilano_myoffer_bg_btn_cta_banner_radius_24 = 2131232935;
        public static int brilano_myoffer_bg_circle_white = 2131232936;
        public static int brilano_myoffer_bg_feedback_button = 2131232937;
        public static int brilano_myoffer_bg_shake_thumb_hint = 2131232938;
        public static int brilano_myoffer_close_icon = 2131232939;
        public static int brilano_myoffer_feedback_icon = 2131232940;
        public static int brilano_myoffer_finger_white_v1 = 2131232941;
        public static int brilano_myoffer_half_screen_bg_feedback_normal = 2131232942;
        public static int brilano_myoffer_half_screen_bg_feedback_pressed = 2131232943;
        public static int brilano_myoffer_invalid_button_shape = 2131232944;
        public static int brilano_myoffer_left_white_arrow = 2131232945;
        public static int brilano_myoffer_native_bg_desc = 2131232946;
        public static int brilano_myoffer_panel_textview_banner = 2131232947;
        public static int brilano_myoffer_shake_icon = 2131232948;
        public static int brilano_myoffer_splash_ad_label_bg = 2131232949;
        public static int brilano_myoffer_splash_bg_info = 2131232950;
        public static int brilano_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131232951;
        public static int brilano_myoffer_splash_bg_skip = 2131232952;
        public static int brilano_myoffer_video_mute_icon = 2131232953;
        public static int brilano_myoffer_video_mute_v2 = 2131232954;
        public static int brilano_myoffer_video_no_mute_v2 = 2131232955;
        public static int brilano_player_view_placeholder_icon = 2131232956;

        private drawable() {
        }
    }

    public static final class id {
        public static int brilano_base_media_ad_close = 2131364563;
        public static int brilano_base_media_view_content = 2131364564;
        public static int brilano_gdpr_btn_area = 2131364565;
        public static int brilano_interstitial_iv_loading = 2131364566;
        public static int brilano_interstitial_tv_loading = 2131364567;
        public static int brilano_ll_title_desc = 2131364568;
        public static int brilano_myoffer_ad_lable = 2131364569;
        public static int brilano_myoffer_ad_local_logo = 2131364570;
        public static int brilano_myoffer_ad_logo = 2131364571;
        public static int brilano_myoffer_ad_logo_container = 2131364572;
        public static int brilano_myoffer_banner_ad_desc = 2131364573;
        public static int brilano_myoffer_banner_ad_from = 2131364574;
        public static int brilano_myoffer_banner_ad_install_btn = 2131364575;
        public static int brilano_myoffer_banner_ad_logo_container = 2131364576;
        public static int brilano_myoffer_banner_ad_title = 2131364577;
        public static int brilano_myoffer_banner_center_line = 2131364578;
        public static int brilano_myoffer_banner_center_line2 = 2131364579;
        public static int brilano_myoffer_banner_close = 2131364580;
        public static int brilano_myoffer_banner_desc = 2131364581;
        public static int brilano_myoffer_banner_icon = 2131364582;
        public static int brilano_myoffer_banner_icon_container = 2131364583;
        public static int brilano_myoffer_banner_root = 2131364584;
        public static int brilano_myoffer_banner_self_ad_logo = 2131364585;
        public static int brilano_myoffer_banner_self_ad_logo_label = 2131364586;
        public static int brilano_myoffer_banner_template_view = 2131364587;
        public static int brilano_myoffer_banner_view_id = 2131364588;
        public static int brilano_myoffer_btn_close_id = 2131364589;
        public static int brilano_myoffer_btn_close_shade_id = 2131364590;
        public static int brilano_myoffer_btn_mute_id = 2131364591;
        public static int brilano_myoffer_button_group = 2131364592;
        public static int brilano_myoffer_center_line1 = 2131364593;
        public static int brilano_myoffer_center_line2 = 2131364594;
        public static int brilano_myoffer_count_down_view_id = 2131364595;
        public static int brilano_myoffer_feedback_ll_id = 2131364596;
        public static int brilano_myoffer_fl_invalid_btn = 2131364597;
        public static int brilano_myoffer_four_element_container = 2131364598;
        public static int brilano_myoffer_four_element_container_subinfo = 2131364599;
        public static int brilano_myoffer_function_manage = 2131364600;
        public static int brilano_myoffer_guide2click_container = 2131364601;
        public static int brilano_myoffer_guide2click_mask = 2131364602;
        public static int brilano_myoffer_guide_to_click_finger = 2131364603;
        public static int brilano_myoffer_include_4_element = 2131364604;
        public static int brilano_myoffer_invalid_btn = 2131364605;
        public static int brilano_myoffer_iv_banner_icon = 2131364606;
        public static int brilano_myoffer_ll_ad_mute = 2131364607;
        public static int brilano_myoffer_ll_title_desc_container = 2131364608;
        public static int brilano_myoffer_ll_top_content = 2131364609;
        public static int brilano_myoffer_main_resouce_container = 2131364610;
        public static int brilano_myoffer_media_ad_bg_blur = 2131364611;
        public static int brilano_myoffer_media_ad_container = 2131364612;
        public static int brilano_myoffer_media_ad_cta = 2131364613;
        public static int brilano_myoffer_media_ad_cta_container = 2131364614;
        public static int brilano_myoffer_media_ad_icon = 2131364615;
        public static int brilano_myoffer_media_ad_main_image = 2131364616;
        public static int brilano_myoffer_media_ad_main_image_container = 2131364617;
        public static int brilano_myoffer_panel_cta_layout = 2131364618;
        public static int brilano_myoffer_panel_view_blank = 2131364619;
        public static int brilano_myoffer_permission_manage = 2131364620;
        public static int brilano_myoffer_player_view_cover_icon_id = 2131364621;
        public static int brilano_myoffer_player_view_cover_img_id = 2131364622;
        public static int brilano_myoffer_player_view_id = 2131364623;
        public static int brilano_myoffer_player_view_progress_bar_id = 2131364624;
        public static int brilano_myoffer_privacy_agreement = 2131364625;
        public static int brilano_myoffer_publisher_name = 2131364626;
        public static int brilano_myoffer_rl = 2131364627;
        public static int brilano_myoffer_rl_root = 2131364628;
        public static int brilano_myoffer_rl_title = 2131364629;
        public static int brilano_myoffer_splash_ad_bottom_container = 2131364630;
        public static int brilano_myoffer_splash_ad_content_image_area = 2131364631;
        public static int brilano_myoffer_splash_ad_cta_layout = 2131364632;
        public static int brilano_myoffer_splash_ad_lable = 2131364633;
        public static int brilano_myoffer_splash_ad_lable_area = 2131364634;
        public static int brilano_myoffer_splash_ad_title = 2131364635;
        public static int brilano_myoffer_splash_bg = 2131364636;
        public static int brilano_myoffer_splash_desc = 2131364637;
        public static int brilano_myoffer_splash_icon = 2131364638;
        public static int brilano_myoffer_splash_skip = 2131364639;
        public static int brilano_myoffer_splash_skip_area = 2131364640;
        public static int brilano_myoffer_splash_skip_shade_area = 2131364641;
        public static int brilano_myoffer_template_bg_desc = 2131364642;
        public static int brilano_myoffer_title_desc = 2131364643;
        public static int brilano_myoffer_tv_banner_desc = 2131364644;
        public static int brilano_myoffer_tv_banner_title = 2131364645;
        public static int brilano_myoffer_tv_reward_tip = 2131364646;
        public static int brilano_myoffer_version_name = 2131364647;
        public static int brilano_myoffer_wave_anim_image = 2131364648;
        public static int brilano_myoffer_wave_anim_image2 = 2131364649;
        public static int brilano_policy_agree_view = 2131364650;
        public static int brilano_policy_content_view = 2131364651;
        public static int brilano_policy_loading_view = 2131364652;
        public static int brilano_policy_reject_view = 2131364653;
        public static int brilano_policy_webview_area = 2131364654;
        public static int brilano_tips = 2131364655;
        public static int brilano_tips_area = 2131364656;
        public static int brilano_web_load_fail_refresh = 2131364657;

        private id() {
        }
    }

    public static final class layout {
        public static int brilano_base_myoffer_media_ad_view = 2131559474;
        public static int brilano_interstitial_loading_layout = 2131559475;
        public static int brilano_myoffer_banner_ad_layout_template = 2131559476;
        public static int brilano_myoffer_banner_native_ad_layout_300x250 = 2131559477;
        public static int brilano_myoffer_banner_native_ad_layout_320x50 = 2131559478;
        public static int brilano_myoffer_banner_native_ad_layout_320x90 = 2131559479;
        public static int brilano_myoffer_banner_native_ad_layout_728x90 = 2131559480;
        public static int brilano_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131559481;
        public static int brilano_myoffer_feedback_button = 2131559482;
        public static int brilano_myoffer_half_screen_empty_info = 2131559483;
        public static int brilano_myoffer_half_screen_horizontal = 2131559484;
        public static int brilano_myoffer_half_screen_vertical = 2131559485;
        public static int brilano_myoffer_include_4_element = 2131559486;
        public static int brilano_myoffer_include_4_element_banner = 2131559487;
        public static int brilano_myoffer_include_4_element_with_feedback = 2131559488;
        public static int brilano_myoffer_include_guide2click_container = 2131559489;
        public static int brilano_myoffer_include_guide2click_mask = 2131559490;
        public static int brilano_myoffer_include_invalid_button = 2131559491;
        public static int brilano_myoffer_include_splash_ad_layout_ad_label = 2131559492;
        public static int brilano_myoffer_include_splash_ad_layout_skip_area = 2131559493;
        public static int brilano_myoffer_media_ad_view = 2131559494;
        public static int brilano_myoffer_panel_view_bottom_banner = 2131559495;
        public static int brilano_myoffer_panel_view_bottom_banner_without_icon = 2131559496;
        public static int brilano_myoffer_panel_view_empty_info = 2131559497;
        public static int brilano_myoffer_panel_view_endcard_horizontal_portrait = 2131559498;
        public static int brilano_myoffer_panel_view_endcard_landscape = 2131559499;
        public static int brilano_myoffer_panel_view_endcard_landscape_without_icon = 2131559500;
        public static int brilano_myoffer_panel_view_endcard_portrait_without_icon = 2131559501;
        public static int brilano_myoffer_panel_view_endcard_vertical_portrait = 2131559502;
        public static int brilano_myoffer_panel_view_full_screen_empty_info = 2131559503;
        public static int brilano_myoffer_panel_view_horizontal = 2131559504;
        public static int brilano_myoffer_panel_view_horizontal_without_icon = 2131559505;
        public static int brilano_myoffer_panel_view_letter = 2131559506;
        public static int brilano_myoffer_panel_view_vertical = 2131559507;
        public static int brilano_myoffer_panel_view_vertical_without_icon = 2131559508;
        public static int brilano_myoffer_simple_guide_to_click_cta = 2131559509;
        public static int brilano_myoffer_splash_ad_layout_asseblem_vertical_land = 2131559510;
        public static int brilano_myoffer_splash_ad_layout_asseblem_vertical_port = 2131559511;
        public static int brilano_myoffer_template_left_image = 2131559512;
        public static int brilano_myoffer_template_left_text = 2131559513;
        public static int brilano_myoffer_template_text_float = 2131559514;
        public static int brilano_myoffer_template_top_image = 2131559515;
        public static int brilano_myoffer_template_top_text = 2131559516;
        public static int brilano_myoffer_thirdparty_full_screen = 2131559517;
        public static int brilano_privace_policy_layout = 2131559518;
        public static int brilano_web_load_fail_refresh = 2131559519;

        private layout() {
        }
    }

    public static final class string {
        public static int brilano_adx_sdk_check_tips_confirm = 2131953454;
        public static int brilano_adx_sdk_check_tips_miss_adapter = 2131953455;
        public static int brilano_adx_sdk_check_tips_miss_sdk = 2131953456;
        public static int brilano_adx_sdk_check_tips_title = 2131953457;
        public static int brilano_basead_ad_text = 2131953458;
        public static int brilano_basead_click_empty = 2131953459;
        public static int brilano_click_to_get_reward = 2131953460;
        public static int brilano_interstitial_text_loading_default = 2131953461;
        public static int brilano_interstitial_text_next_play = 2131953462;
        public static int brilano_location_allow = 2131953463;
        public static int brilano_location_ask_title = 2131953464;
        public static int brilano_location_deny = 2131953465;
        public static int brilano_myoffer_cta_install_now = 2131953466;
        public static int brilano_myoffer_cta_learn_more = 2131953467;
        public static int brilano_myoffer_intercept_web_file_download = 2131953468;
        public static int brilano_myoffer_panel_funtion = 2131953469;
        public static int brilano_myoffer_panel_permission = 2131953470;
        public static int brilano_myoffer_panel_privacy = 2131953471;
        public static int brilano_myoffer_panel_version = 2131953472;
        public static int brilano_myoffer_shake_full_title = 2131953473;
        public static int brilano_myoffer_shake_full_title_download_type = 2131953474;
        public static int brilano_myoffer_splash_skip_text = 2131953475;
        public static int brilano_reward_in_close = 2131953476;
        public static int brilano_reward_none_for_click = 2131953477;
        public static int brilano_splash_ad_container_error = 2131953478;
        public static int brilano_splash_mix_inter_will_close = 2131953479;
        public static int brilano_web_download_file_cancel = 2131953480;
        public static int brilano_web_download_file_confirm = 2131953481;
        public static int brilano_web_download_file_confirm_title = 2131953482;
        public static int brilano_web_land_page_dialog_stay = 2131953483;
        public static int brilano_web_land_page_dialog_title = 2131953484;
        public static int brilano_web_land_page_dialog_yes = 2131953485;
        public static int brilano_web_load_fail_hint = 2131953486;
        public static int brilano_web_load_fail_refresh = 2131953487;

        private string() {
        }
    }

    public static final class style {
        public static int brilano_myoffer_banner_privacy_text_style = 2132018479;
        public static int brilano_myoffer_half_screen = 2132018480;
        public static int brilano_myoffer_half_screen_fit_by_o = 2132018481;
        public static int brilano_myoffer_single_line = 2132018482;
        public static int brilano_myoffer_single_line_nofontpadding = 2132018483;
        public static int brilano_style_full_screen_translucent_dialog = 2132018484;
        public static int brilano_system_dialog = 2132018485;

        private style() {
        }
    }

    private R() {
    }
}
