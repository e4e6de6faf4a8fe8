package com.cleversolutions.adapters.mintegral;

/**
 * Resource ids of the Mintegral SDK, one nested class per resource type.
 */
public final class R {
    /**
     * Animation resource IDs; both share type byte 0x01, at consecutive entries 0x1e and 0x1f.
     */
    public static final class anim {
        public static final int mbridge_reward_activity_open = 0x7f01001e;
        public static final int mbridge_reward_activity_stay = 0x7f01001f;
    }

    /**
     * Color resource IDs in the Android 0xPPTTEEEE form: package byte, type byte, entry index. For
     * 0x7f060238 that is package 0x7f, type 0x06, entry 0x0238. Every value in this class shares the
     * 0x7f06 prefix.
     */
    public static final class color {
        /**
         * Entries run one apart in name order, 0x238 through 0x267 for 48 names, so adding or renaming
         * a color shifts every later value. As static final ints they are copied into using classes at
         * compile time, which must be rebuilt when these change.
         */
        public static final int mbridge_black_alpha_50 = 0x7f060238;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060239;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f06023a;
        public static final int mbridge_color_999999 = 0x7f06023b;
        public static final int mbridge_color_cc000000 = 0x7f06023c;
        public static final int mbridge_common_white = 0x7f06023d;
        public static final int mbridge_cpb_blue = 0x7f06023e;
        public static final int mbridge_cpb_blue_dark = 0x7f06023f;
        public static final int mbridge_cpb_green = 0x7f060240;
        public static final int mbridge_cpb_green_dark = 0x7f060241;
        public static final int mbridge_cpb_grey = 0x7f060242;
        public static final int mbridge_cpb_red = 0x7f060243;
        public static final int mbridge_cpb_red_dark = 0x7f060244;
        public static final int mbridge_cpb_white = 0x7f060245;
        public static final int mbridge_interstitial_black = 0x7f060246;
        public static final int mbridge_interstitial_white = 0x7f060247;
        public static final int mbridge_more_offer_list_bg = 0x7f060248;
        public static final int mbridge_nativex_cta_txt_nor = 0x7f060249;
        public static final int mbridge_nativex_cta_txt_pre = 0x7f06024a;
        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f06024b;
        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f06024c;
        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f06024d;
        public static final int mbridge_nativex_sound_bg = 0x7f06024e;
        public static final int mbridge_reward_black = 0x7f06024f;
        public static final int mbridge_reward_cta_bg = 0x7f060250;
        public static final int mbridge_reward_desc_textcolor = 0x7f060251;
        public static final int mbridge_reward_endcard_hor_bg = 0x7f060252;
        public static final int mbridge_reward_endcard_land_bg = 0x7f060253;
        public static final int mbridge_reward_endcard_line_bg = 0x7f060254;
        public static final int mbridge_reward_endcard_vast_bg = 0x7f060255;
        public static final int mbridge_reward_kiloo_background = 0x7f060256;
        public static final int mbridge_reward_layer_text_bg = 0x7f060257;
        public static final int mbridge_reward_minicard_bg = 0x7f060258;
        public static final int mbridge_reward_six_black_transparent = 0x7f060259;
        public static final int mbridge_reward_six_black_transparent1 = 0x7f06025a;
        public static final int mbridge_reward_six_black_transparent2 = 0x7f06025b;
        public static final int mbridge_reward_title_textcolor = 0x7f06025c;
        public static final int mbridge_reward_white = 0x7f06025d;
        public static final int mbridge_video_common_alertview_bg = 0x7f06025e;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f06025f;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060260;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060261;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060262;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060263;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060264;
        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060265;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060266;
        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060267;
    }

    /**
     * Dimension resource IDs, type byte 0x07. The eleven entries run from 0x1db to 0x1e5 in name
     * order, so the values hold only for this build.
     */
    public static final class dimen {
        public static final int mbridge_video_common_alertview_bg_padding = 0x7f0701db;
        public static final int mbridge_video_common_alertview_button_height = 0x7f0701dc;
        public static final int mbridge_video_common_alertview_button_margintop = 0x7f0701dd;
        public static final int mbridge_video_common_alertview_button_radius = 0x7f0701de;
        public static final int mbridge_video_common_alertview_button_textsize = 0x7f0701df;
        public static final int mbridge_video_common_alertview_button_width = 0x7f0701e0;
        public static final int mbridge_video_common_alertview_content_margintop = 0x7f0701e1;
        public static final int mbridge_video_common_alertview_content_size = 0x7f0701e2;
        public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0701e3;
        public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0701e4;
        public static final int mbridge_video_common_alertview_title_size = 0x7f0701e5;
    }

    /**
     * Drawable resource IDs, type byte 0x08. Entries run one apart in name order from 0x16a to 0x1dd:
     * 0x1dd - 0x16a + 1 = 116 names. Inserting or renaming any drawable moves every entry that sorts
     * after it. Using classes hold copies of these constants from compile time, so they must be
     * recompiled together with this class.
     */
    public static final class drawable {
        public static final int mbridge_banner_close = 0x7f08016a;
        public static final int mbridge_bottom_media_control = 0x7f08016b;
        public static final int mbridge_cm_alertview_bg = 0x7f08016c;
        public static final int mbridge_cm_alertview_cancel_bg = 0x7f08016d;
        public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f08016e;
        public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f08016f;
        public static final int mbridge_cm_alertview_confirm_bg = 0x7f080170;
        public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080171;
        public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080172;
        /**
         * Each name here resolves to its own ID even where names share a stem. Choosing between states
         * such as nor, selected or disabled has to name the exact constant, since no value is derived
         * from another.
         */
        public static final int mbridge_cm_backward = 0x7f080173;
        public static final int mbridge_cm_backward_disabled = 0x7f080174;
        public static final int mbridge_cm_backward_nor = 0x7f080175;
        public static final int mbridge_cm_backward_selected = 0x7f080176;
        public static final int mbridge_cm_circle_50black = 0x7f080177;
        public static final int mbridge_cm_end_animation = 0x7f080178;
        public static final int mbridge_cm_exits = 0x7f080179;
        public static final int mbridge_cm_exits_nor = 0x7f08017a;
        public static final int mbridge_cm_exits_selected = 0x7f08017b;
        public static final int mbridge_cm_feedback_btn_bg = 0x7f08017c;
        public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f08017d;
        public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f08017e;
        public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f08017f;
        public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f080180;
        public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f080181;
        public static final int mbridge_cm_forward = 0x7f080182;
        public static final int mbridge_cm_forward_disabled = 0x7f080183;
        public static final int mbridge_cm_forward_nor = 0x7f080184;
        public static final int mbridge_cm_forward_selected = 0x7f080185;
        public static final int mbridge_cm_head = 0x7f080186;
        public static final int mbridge_cm_highlight = 0x7f080187;
        public static final int mbridge_cm_progress = 0x7f080188;
        public static final int mbridge_cm_progress_drawable = 0x7f080189;
        public static final int mbridge_cm_progress_icon = 0x7f08018a;
        public static final int mbridge_cm_refresh = 0x7f08018b;
        public static final int mbridge_cm_refresh_nor = 0x7f08018c;
        public static final int mbridge_cm_refresh_selected = 0x7f08018d;
        public static final int mbridge_cm_tail = 0x7f08018e;
        public static final int mbridge_demo_star_nor = 0x7f08018f;
        public static final int mbridge_demo_star_sel = 0x7f080190;
        /**
         * These two neighbours are distinct keys and resolve only under the names exactly as written.
         * A lookup by name must match each one character for character.
         */
        public static final int mbridge_download_message_dialog_star_sel = 0x7f080191;
        public static final int mbridge_download_message_dilaog_star_nor = 0x7f080192;
        public static final int mbridge_finger_media_control = 0x7f080193;
        public static final int mbridge_icon_play_bg = 0x7f080194;
        public static final int mbridge_interstitial_close = 0x7f080195;
        public static final int mbridge_interstitial_over = 0x7f080196;
        public static final int mbridge_native_bg_loading_camera = 0x7f080197;
        public static final int mbridge_nativex_close = 0x7f080198;
        public static final int mbridge_nativex_cta_land_nor = 0x7f080199;
        public static final int mbridge_nativex_cta_land_pre = 0x7f08019a;
        public static final int mbridge_nativex_cta_por_nor = 0x7f08019b;
        public static final int mbridge_nativex_cta_por_pre = 0x7f08019c;
        public static final int mbridge_nativex_full_land_close = 0x7f08019d;
        public static final int mbridge_nativex_full_protial_close = 0x7f08019e;
        public static final int mbridge_nativex_fullview_background = 0x7f08019f;
        public static final int mbridge_nativex_pause = 0x7f0801a0;
        public static final int mbridge_nativex_play = 0x7f0801a1;
        public static final int mbridge_nativex_play_bg = 0x7f0801a2;
        public static final int mbridge_nativex_play_progress = 0x7f0801a3;
        /**
         * The numbered names are consecutive, 0x1a4 to 0x1ab, only because they sort next to each
         * other. Computing sound N as sound1 plus N - 1 would break once any new name sorts between
         * them.
         */
        public static final int mbridge_nativex_sound1 = 0x7f0801a4;
        public static final int mbridge_nativex_sound2 = 0x7f0801a5;
        public static final int mbridge_nativex_sound3 = 0x7f0801a6;
        public static final int mbridge_nativex_sound4 = 0x7f0801a7;
        public static final int mbridge_nativex_sound5 = 0x7f0801a8;
        public static final int mbridge_nativex_sound6 = 0x7f0801a9;
        public static final int mbridge_nativex_sound7 = 0x7f0801aa;
        public static final int mbridge_nativex_sound8 = 0x7f0801ab;
        public static final int mbridge_nativex_sound_animation = 0x7f0801ac;
        public static final int mbridge_nativex_sound_bg = 0x7f0801ad;
        public static final int mbridge_nativex_sound_close = 0x7f0801ae;
        public static final int mbridge_nativex_sound_open = 0x7f0801af;
        public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0801b0;
        public static final int mbridge_reward_close = 0x7f0801b1;
        public static final int mbridge_reward_close_ec = 0x7f0801b2;
        public static final int mbridge_reward_end_close_shape_oval = 0x7f0801b3;
        public static final int mbridge_reward_end_land_shape = 0x7f0801b4;
        public static final int mbridge_reward_end_pager_logo = 0x7f0801b5;
        public static final int mbridge_reward_end_shape_oval = 0x7f0801b6;
        public static final int mbridge_reward_flag_cn = 0x7f0801b7;
        public static final int mbridge_reward_flag_en = 0x7f0801b8;
        public static final int mbridge_reward_notice = 0x7f0801b9;
        public static final int mbridge_reward_shape_choice = 0x7f0801ba;
        public static final int mbridge_reward_shape_choice_rl = 0x7f0801bb;
        public static final int mbridge_reward_shape_end_pager = 0x7f0801bc;
        public static final int mbridge_reward_shape_mf_selector = 0x7f0801bd;
        public static final int mbridge_reward_shape_mof_like_normal = 0x7f0801be;
        public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0801bf;
        public static final int mbridge_reward_shape_progress = 0x7f0801c0;
        public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0801c1;
        public static final int mbridge_reward_sound_close = 0x7f0801c2;
        public static final int mbridge_reward_sound_open = 0x7f0801c3;
        /**
         * Each title comes as a land and a por entry, and land sorts first, so the pairs alternate.
         * The zh entries further down have no such pair, so code picking by orientation cannot assume
         * both exist for every language.
         */
        public static final int mbridge_reward_two_title_arabia_land = 0x7f0801c4;
        public static final int mbridge_reward_two_title_arabia_por = 0x7f0801c5;
        public static final int mbridge_reward_two_title_en_land = 0x7f0801c6;
        public static final int mbridge_reward_two_title_en_por = 0x7f0801c7;
        public static final int mbridge_reward_two_title_france_land = 0x7f0801c8;
        public static final int mbridge_reward_two_title_france_por = 0x7f0801c9;
        public static final int mbridge_reward_two_title_germany_land = 0x7f0801ca;
        public static final int mbridge_reward_two_title_germany_por = 0x7f0801cb;
        public static final int mbridge_reward_two_title_japan_land = 0x7f0801cc;
        public static final int mbridge_reward_two_title_japan_por = 0x7f0801cd;
        public static final int mbridge_reward_two_title_korea_land = 0x7f0801ce;
        public static final int mbridge_reward_two_title_korea_por = 0x7f0801cf;
        public static final int mbridge_reward_two_title_russian_land = 0x7f0801d0;
        public static final int mbridge_reward_two_title_russian_por = 0x7f0801d1;
        public static final int mbridge_reward_two_title_zh = 0x7f0801d2;
        public static final int mbridge_reward_two_title_zh_trad = 0x7f0801d3;
        public static final int mbridge_reward_user = 0x7f0801d4;
        public static final int mbridge_reward_vast_end_close = 0x7f0801d5;
        public static final int mbridge_reward_vast_end_ok = 0x7f0801d6;
        public static final int mbridge_reward_video_progressbar_bg = 0x7f0801d7;
        public static final int mbridge_reward_video_time_count_num_bg = 0x7f0801d8;
        public static final int mbridge_shape_btn = 0x7f0801d9;
        public static final int mbridge_shape_line = 0x7f0801da;
        public static final int mbridge_video_common_full_star = 0x7f0801db;
        public static final int mbridge_video_common_full_while_star = 0x7f0801dc;
        public static final int mbridge_video_common_half_star = 0x7f0801dd;
    }

    /**
     * View ID resources, type byte 0x0a, running one apart in name order from 0x20e to 0x28f for 130
     * names. An ID names a view only inside the hierarchy it is looked up in. The same value may sit
     * in several layouts, and each search finds that hierarchy's own view or null.
     */
    public static final class id {
        /**
         * Values are fixed only for this build. Any new ID that sorts earlier pushes all of these up
         * by one, so nothing should persist or compare raw numbers across builds.
         */
        public static final int mbridge_bottom_finger_bg = 0x7f0a020e;
        public static final int mbridge_bottom_icon_iv = 0x7f0a020f;
        public static final int mbridge_bottom_item_rl = 0x7f0a0210;
        public static final int mbridge_bottom_iv = 0x7f0a0211;
        public static final int mbridge_bottom_play_bg = 0x7f0a0212;
        public static final int mbridge_bottom_ration = 0x7f0a0213;
        public static final int mbridge_bottom_title_tv = 0x7f0a0214;
        public static final int mbridge_bt_container = 0x7f0a0215;
        public static final int mbridge_bt_container_root = 0x7f0a0216;
        public static final int mbridge_center_view = 0x7f0a0217;
        public static final int mbridge_choice_frl = 0x7f0a0218;
        public static final int mbridge_choice_one_countdown_tv = 0x7f0a0219;
        public static final int mbridge_cloud_view = 0x7f0a021a;
        public static final int mbridge_cta_layout = 0x7f0a021b;
        public static final int mbridge_ec_layout_center = 0x7f0a021c;
        public static final int mbridge_ec_layout_top = 0x7f0a021d;
        public static final int mbridge_full_animation_content = 0x7f0a021e;
        public static final int mbridge_full_animation_player = 0x7f0a021f;
        public static final int mbridge_full_iv_close = 0x7f0a0220;
        public static final int mbridge_full_pb_loading = 0x7f0a0221;
        public static final int mbridge_full_player_parent = 0x7f0a0222;
        public static final int mbridge_full_rl_close = 0x7f0a0223;
        public static final int mbridge_full_rl_playcontainer = 0x7f0a0224;
        public static final int mbridge_full_tv_display_content = 0x7f0a0225;
        public static final int mbridge_full_tv_display_description = 0x7f0a0226;
        public static final int mbridge_full_tv_display_icon = 0x7f0a0227;
        public static final int mbridge_full_tv_display_title = 0x7f0a0228;
        public static final int mbridge_full_tv_feeds_star = 0x7f0a0229;
        public static final int mbridge_full_tv_install = 0x7f0a022a;
        public static final int mbridge_interstitial_iv_close = 0x7f0a022b;
        public static final int mbridge_interstitial_pb = 0x7f0a022c;
        public static final int mbridge_interstitial_wv = 0x7f0a022d;
        public static final int mbridge_iv_adbanner = 0x7f0a022e;
        public static final int mbridge_iv_adbanner_bg = 0x7f0a022f;
        public static final int mbridge_iv_appicon = 0x7f0a0230;
        public static final int mbridge_iv_close = 0x7f0a0231;
        public static final int mbridge_iv_flag = 0x7f0a0232;
        public static final int mbridge_iv_icon = 0x7f0a0233;
        public static final int mbridge_iv_iconbg = 0x7f0a0234;
        public static final int mbridge_iv_link = 0x7f0a0235;
        public static final int mbridge_iv_logo = 0x7f0a0236;
        public static final int mbridge_iv_pause = 0x7f0a0237;
        public static final int mbridge_iv_play = 0x7f0a0238;
        public static final int mbridge_iv_playend_pic = 0x7f0a0239;
        public static final int mbridge_iv_sound = 0x7f0a023a;
        public static final int mbridge_iv_sound_animation = 0x7f0a023b;
        public static final int mbridge_iv_vastclose = 0x7f0a023c;
        public static final int mbridge_iv_vastok = 0x7f0a023d;
        /**
         * Java field names are case-sensitive, so references must keep the uppercase letter in this
         * name as it stands.
         */
        public static final int mbridge_layout_bottomLayout = 0x7f0a023e;
        public static final int mbridge_ll_loading = 0x7f0a023f;
        public static final int mbridge_ll_playerview_container = 0x7f0a0240;
        public static final int mbridge_more_offer_fl = 0x7f0a0241;
        public static final int mbridge_more_offer_ll_item = 0x7f0a0242;
        public static final int mbridge_my_big_img = 0x7f0a0243;
        public static final int mbridge_native_ec_controller = 0x7f0a0244;
        public static final int mbridge_native_ec_layout = 0x7f0a0245;
        public static final int mbridge_native_endcard_feed_btn = 0x7f0a0246;
        public static final int mbridge_native_pb = 0x7f0a0247;
        public static final int mbridge_native_rl_root = 0x7f0a0248;
        public static final int mbridge_nativex_webview_layout = 0x7f0a0249;
        public static final int mbridge_nativex_webview_layout_webview = 0x7f0a024a;
        public static final int mbridge_playercommon_ll_loading = 0x7f0a024b;
        public static final int mbridge_playercommon_ll_sur_container = 0x7f0a024c;
        public static final int mbridge_playercommon_rl_root = 0x7f0a024d;
        public static final int mbridge_progress = 0x7f0a024e;
        public static final int mbridge_reward_choice_one_like_iv = 0x7f0a024f;
        public static final int mbridge_reward_click_tv = 0x7f0a0250;
        public static final int mbridge_reward_desc_tv = 0x7f0a0251;
        public static final int mbridge_reward_end_card_item_iv = 0x7f0a0252;
        public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0253;
        public static final int mbridge_reward_end_card_like_tv = 0x7f0a0254;
        public static final int mbridge_reward_end_card_list_rlv = 0x7f0a0255;
        public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0256;
        public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0257;
        public static final int mbridge_reward_icon_riv = 0x7f0a0258;
        public static final int mbridge_reward_logo_iv = 0x7f0a0259;
        public static final int mbridge_reward_stars_mllv = 0x7f0a025a;
        public static final int mbridge_reward_title_tv = 0x7f0a025b;
        public static final int mbridge_rl_content = 0x7f0a025c;
        public static final int mbridge_rl_mediaview_root = 0x7f0a025d;
        public static final int mbridge_rl_playing_close = 0x7f0a025e;
        public static final int mbridge_sound_switch = 0x7f0a025f;
        public static final int mbridge_sv_starlevel = 0x7f0a0260;
        public static final int mbridge_tag_icon = 0x7f0a0261;
        public static final int mbridge_tag_title = 0x7f0a0262;
        public static final int mbridge_temp_container = 0x7f0a0263;
        public static final int mbridge_textureview = 0x7f0a0264;
        public static final int mbridge_title_layout = 0x7f0a0265;
        public static final int mbridge_top_control = 0x7f0a0266;
        public static final int mbridge_top_finger_bg = 0x7f0a0267;
        public static final int mbridge_top_icon_iv = 0x7f0a0268;
        public static final int mbridge_top_item_rl = 0x7f0a0269;
        public static final int mbridge_top_iv = 0x7f0a026a;
        public static final int mbridge_top_play_bg = 0x7f0a026b;
        public static final int mbridge_top_ration = 0x7f0a026c;
        public static final int mbridge_top_title_tv = 0x7f0a026d;
        public static final int mbridge_tv_appdesc = 0x7f0a026e;
        public static final int mbridge_tv_apptitle = 0x7f0a026f;
        public static final int mbridge_tv_count = 0x7f0a0270;
        public static final int mbridge_tv_cta = 0x7f0a0271;
        public static final int mbridge_tv_desc = 0x7f0a0272;
        public static final int mbridge_tv_install = 0x7f0a0273;
        public static final int mbridge_tv_number = 0x7f0a0274;
        public static final int mbridge_tv_number_layout = 0x7f0a0275;
        public static final int mbridge_tv_title = 0x7f0a0276;
        public static final int mbridge_tv_vasttag = 0x7f0a0277;
        public static final int mbridge_tv_vasttitle = 0x7f0a0278;
        public static final int mbridge_vec_btn = 0x7f0a0279;
        public static final int mbridge_vec_iv_close = 0x7f0a027a;
        public static final int mbridge_vec_iv_icon = 0x7f0a027b;
        public static final int mbridge_vec_tv_desc = 0x7f0a027c;
        public static final int mbridge_vec_tv_title = 0x7f0a027d;
        public static final int mbridge_vfpv = 0x7f0a027e;
        public static final int mbridge_vfpv_fl = 0x7f0a027f;
        /**
         * These alert view IDs sort together and run 0x280 to 0x285. Their adjacency comes only from
         * the names, not from any grouping a lookup could rely on.
         */
        public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a0280;
        public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a0281;
        public static final int mbridge_video_common_alertview_contentview = 0x7f0a0282;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a0283;
        public static final int mbridge_video_common_alertview_line = 0x7f0a0284;
        public static final int mbridge_video_common_alertview_titleview = 0x7f0a0285;
        public static final int mbridge_video_progress_bar = 0x7f0a0286;
        public static final int mbridge_video_templete_container = 0x7f0a0287;
        public static final int mbridge_video_templete_progressbar = 0x7f0a0288;
        public static final int mbridge_video_templete_videoview = 0x7f0a0289;
        public static final int mbridge_video_templete_webview_parent = 0x7f0a028a;
        public static final int mbridge_videoview_bg = 0x7f0a028b;
        public static final int mbridge_view_cover = 0x7f0a028c;
        public static final int mbridge_viewgroup_ctaroot = 0x7f0a028d;
        public static final int mbridge_windwv_close = 0x7f0a028e;
        public static final int mbridge_windwv_content_rl = 0x7f0a028f;
    }

    /**
     * Layout resource IDs, type byte 0x0d, 32 names running from 0x88 to 0xa7 in name order. The
     * landscape and portrait names are separate resources, each with its own ID, so code picks one by
     * constant rather than by offset.
     */
    public static final class layout {
        public static final int mbridge_bt_container = 0x7f0d0088;
        public static final int mbridge_cm_alertview = 0x7f0d0089;
        public static final int mbridge_cm_feedbackview = 0x7f0d008a;
        public static final int mbridge_interstitial_activity = 0x7f0d008b;
        public static final int mbridge_more_offer_activity = 0x7f0d008c;
        public static final int mbridge_nativex_fullbasescreen = 0x7f0d008d;
        public static final int mbridge_nativex_fullscreen_top = 0x7f0d008e;
        public static final int mbridge_nativex_mbmediaview = 0x7f0d008f;
        public static final int mbridge_nativex_playerview = 0x7f0d0090;
        public static final int mbridge_playercommon_player_view = 0x7f0d0091;
        public static final int mbridge_reward_activity_video_templete = 0x7f0d0092;
        public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d0093;
        public static final int mbridge_reward_clickable_cta = 0x7f0d0094;
        public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d0095;
        public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d0096;
        public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d0097;
        public static final int mbridge_reward_endcard_h5 = 0x7f0d0098;
        public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d0099;
        public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d009a;
        public static final int mbridge_reward_endcard_native_hor = 0x7f0d009b;
        public static final int mbridge_reward_endcard_native_land = 0x7f0d009c;
        public static final int mbridge_reward_endcard_vast = 0x7f0d009d;
        public static final int mbridge_reward_layer_floor = 0x7f0d009e;
        public static final int mbridge_reward_layer_floor_302 = 0x7f0d009f;
        public static final int mbridge_reward_layer_floor_802 = 0x7f0d00a0;
        public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00a1;
        public static final int mbridge_reward_more_offer_view = 0x7f0d00a2;
        public static final int mbridge_reward_videoend_cover = 0x7f0d00a3;
        public static final int mbridge_reward_videoview_item = 0x7f0d00a4;
        public static final int mbridge_reward_view_tag_item = 0x7f0d00a5;
        public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00a6;
        public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00a7;
    }

    /**
     * String resource IDs, type byte 0x12, 16 names from 0x106 to 0x115. One ID serves every
     * translation: the text is resolved for the current locale at lookup time, while the number stays
     * the same.
     */
    public static final class string {
        public static final int mbridge_cm_feedback_btn_text = 0x7f120106;
        public static final int mbridge_cm_feedback_dialog_close_close = 0x7f120107;
        public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f120108;
        public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f120109;
        public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f12010a;
        public static final int mbridge_cm_feedback_dialog_content_other = 0x7f12010b;
        public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f12010c;
        public static final int mbridge_cm_feedback_dialog_title = 0x7f12010d;
        public static final int mbridge_reward_appdesc = 0x7f12010e;
        public static final int mbridge_reward_apptitle = 0x7f12010f;
        public static final int mbridge_reward_clickable_cta_btntext = 0x7f120110;
        public static final int mbridge_reward_endcard_ad = 0x7f120111;
        public static final int mbridge_reward_endcard_vast_notice = 0x7f120112;
        public static final int mbridge_reward_install = 0x7f120113;
        public static final int mbridge_reward_video_view_reward_time_complete = 0x7f120114;
        public static final int mbridge_reward_video_view_reward_time_left = 0x7f120115;
    }

    /**
     * Style resource IDs, type byte 0x13, entries 0x485 to 0x488 in name order.
     */
    public static final class style {
        public static final int mbridge_common_activity_style = 0x7f130485;
        public static final int mbridge_reward_theme = 0x7f130486;
        public static final int mbridge_transparent_common_activity_style = 0x7f130487;
        public static final int mbridge_transparent_theme = 0x7f130488;
    }
}
