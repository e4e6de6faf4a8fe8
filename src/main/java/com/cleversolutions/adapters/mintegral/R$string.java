package com.cleversolutions.adapters.mintegral;

/**
 * String resource IDs, type byte 0x12, 16 names from 0x106 to 0x115. One ID serves every
 * translation: the text is resolved for the current locale at lookup time, while the number stays
 * the same.
 */
public final class R$string {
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
