package com.cleversolutions.adapters.mintegral;

/**
 * Animation resource IDs; both share type byte 0x01, at consecutive entries 0x1e and 0x1f.
 */
public final class R$anim {
    public static final int mbridge_reward_activity_open = 0x7f01001e;
    public static final int mbridge_reward_activity_stay = 0x7f01001f;
}
