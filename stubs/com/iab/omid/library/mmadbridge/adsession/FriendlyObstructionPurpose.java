// Stand-in for the IAB Open Measurement SDK bundled in the Mintegral SDK, not served here: why a view covers an ad.
package com.iab.omid.library.mmadbridge.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
