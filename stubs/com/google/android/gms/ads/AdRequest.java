// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 21), not served here: an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
