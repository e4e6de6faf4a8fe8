// Stand-in for the Vungle SDK (com.vungle:publisher-sdk-android 6.11), not served here: an ad's options.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize { VUNGLE_DEFAULT, VUNGLE_MREC, BANNER, BANNER_SHORT, BANNER_LEADERBOARD }

    private boolean muted;

    /** Mutes the ad. */
    public void c(boolean muted) {
        this.muted = muted;
    }
}
