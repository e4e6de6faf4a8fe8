// Stand-in for the ironSource SDK (com.ironsource.sdk:mediationsdk 7.x), not served here: a demand-only interstitial's listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ISDemandOnlyInterstitialListener {
    void onInterstitialAdReady(String id);

    void onInterstitialAdLoadFailed(String id, IronSourceError error);

    void onInterstitialAdOpened(String id);

    void onInterstitialAdClosed(String id);

    void onInterstitialAdShowFailed(String id, IronSourceError error);

    void onInterstitialAdClicked(String id);
}
