package com.cleversolutions.adapters.mintegral;

/**
 * Layout resource IDs, type byte 0x0d, 32 names running from 0x88 to 0xa7 in name order. The
 * landscape and portrait names are separate resources, each with its own ID, so code picks one by
 * constant rather than by offset.
 */
public final class R$layout {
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
