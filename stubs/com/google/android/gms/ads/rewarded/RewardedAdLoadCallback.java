// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads 21), not served here: a rewarded load's listener.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
