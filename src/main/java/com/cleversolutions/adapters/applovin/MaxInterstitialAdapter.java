/*
 * Shows MAX interstitials for a bidding unit. requestAd builds a new MaxInterstitialAd with the
 * unit's id and SDK in the current activity, registers this agent as listener, disables unit
 * retries and starts loading. isAdCached additionally asks the SDK whether the ad is ready.
 * disposeAd destroys the SDK object before dropping the reference.
 */
package com.cleversolutions.adapters.applovin;

import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class MaxInterstitialAdapter extends AppLovinMaxFullscreenAgent {

    public MaxInterstitialAdapter(AppLovinBiddingUnit unit) {
        super(unit);
    }

    public MaxInterstitialAd maxInterstitialAd;

    @Override
    public void requestAd() {
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(unit.getUnitId(), unit.getSdk(), findActivity());
        interstitialAd.setListener(this);
        this.maxInterstitialAd = interstitialAd;
        unit.disableRetries();
        interstitialAd.loadAd();
    }

    @Override
    public void disposeAd() {
        super.disposeAd();
        if (maxInterstitialAd != null) {
            // The null check covers disposeAd being called before any request was made.
            maxInterstitialAd.destroy();
        }
        maxInterstitialAd = null;
    }

    @Override
    public boolean isAdCached() {
        return super.isAdCached()
                && maxInterstitialAd != null && maxInterstitialAd.isReady();
    }

    @Override
    public void showAd() {
        // Throws if showAd runs without a prior requestAd or after disposeAd.
        Intrinsics.checkNotNull(maxInterstitialAd);
        maxInterstitialAd.showAd();
    }
}
