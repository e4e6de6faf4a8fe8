// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 21), not served here: an interstitial load's listener.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
