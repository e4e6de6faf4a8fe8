package com.cleversolutions.adapters.mintegral;

/**
 * Style resource IDs, type byte 0x13, entries 0x485 to 0x488 in name order.
 */
public final class R$style {
    public static final int mbridge_common_activity_style = 0x7f130485;
    public static final int mbridge_reward_theme = 0x7f130486;
    public static final int mbridge_transparent_common_activity_style = 0x7f130487;
    public static final int mbridge_transparent_theme = 0x7f130488;
}
