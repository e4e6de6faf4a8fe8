// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: a demand-only rewarded video's listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyRewardedVideoListener {
    void onRewardedVideoAdLoadSuccess(String id);

    void onRewardedVideoAdLoadFailed(String id, IronSourceError error);

    void onRewardedVideoAdOpened(String id);

    void onRewardedVideoAdClosed(String id);

    void onRewardedVideoAdShowFailed(String id, IronSourceError error);

    void onRewardedVideoAdClicked(String id);

    void onRewardedVideoAdRewarded(String id);
}
