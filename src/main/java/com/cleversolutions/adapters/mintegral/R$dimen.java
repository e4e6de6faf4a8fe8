package com.cleversolutions.adapters.mintegral;

/**
 * Dimension resource IDs, type byte 0x07. The eleven entries run from 0x1db to 0x1e5 in name
 * order, so the values hold only for this build.
 */
public final class R$dimen {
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
