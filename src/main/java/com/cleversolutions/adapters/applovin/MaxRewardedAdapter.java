/*
 * Shows MAX rewarded ads for a bidding unit. requestAd obtains the SDK's rewarded instance for the
 * unit id, registers this agent as listener, disables unit retries and starts loading. isAdCached
 * also requires the SDK to report the ad as ready. showAd first refreshes the activity the
 * instance uses. Both the video-completed and user-rewarded callbacks report completion to the
 * base class, so one view can produce two completion calls.
 */
package com.cleversolutions.adapters.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import kotlin.jvm.internal.Intrinsics;

public final class MaxRewardedAdapter extends AppLovinMaxFullscreenAgent implements MaxRewardedAdListener {

    public MaxRewardedAdapter(AppLovinBiddingUnit unit) {
        super(unit);
    }

    public MaxRewardedAd maxRewardedAd;

    @Override
    public void requestAd() {
        // getInstance is used instead of a constructor; disposeAd is not overridden here, so the
        // reference survives disposal.
        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(unit.getUnitId(), unit.getSdk(), findActivity());
        rewardedAd.setListener(this);
        this.maxRewardedAd = rewardedAd;
        unit.disableRetries();
        rewardedAd.loadAd();
    }

    @Override
    public boolean isAdCached() {
        return super.isAdCached()
                && maxRewardedAd != null && maxRewardedAd.isReady();
    }

    @Override
    public void showAd() {
        // Points the instance at the current activity, since it may have been obtained while
        // another activity was in front.
        MaxRewardedAd.updateActivity(findActivity());
        Intrinsics.checkNotNull(maxRewardedAd);
        // Throws if no request has been made yet.
        maxRewardedAd.showAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        onAdCompleted();
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // Reports completion again, in addition to onRewardedVideoCompleted.
        onAdCompleted();
    }
}
