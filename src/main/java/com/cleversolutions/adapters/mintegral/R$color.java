package com.cleversolutions.adapters.mintegral;

/**
 * Color resource IDs in the Android 0xPPTTEEEE form: package byte, type byte, entry index. For
 * 0x7f060238 that is package 0x7f, type 0x06, entry 0x0238. Every value in this class shares the
 * 0x7f06 prefix.
 */
public final class R$color {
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
