/*
 * Wraps one Yandex rewarded ad for the mediation base class, with the same lifecycle as the
 * interstitial adapter: each request creates a RewardedAd, sets placementId and this listener,
 * starts the load and stores the ad in rewardedAd. Readiness, caching and showing depend on that
 * field, which load failure and disposal destroy and clear. The reward event becomes the base
 * class's completed notification and dismissal its closed notification.
 */
package com.cleversolutions.adapters.yandex;

import com.adcolony.sdk.AppHelpers;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class YandexRewardedAd extends MediationAdBase
        implements RewardedAdEventListener {

    public YandexRewardedAd(String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        placementId = placement;
    }

    public final String placementId;
    public RewardedAd rewardedAd;

    @Override
    public void disposeAd() {
        super.disposeAd();
        destroyMainThread(rewardedAd);
        rewardedAd = null;
    }

    @Override
    public String getCreativeIdentifier() {
        return placementId;
    }

    @Override
    public String getVersionInfo() {
        String libraryVersion = MobileAds.getLibraryVersion();
        Intrinsics.checkNotNullExpressionValue(libraryVersion, "getLibraryVersion()");
        return libraryVersion;
    }

    @Override
    public boolean isAdReady() {
        // A null ad counts as not ready instead of throwing.
        return super.isAdReady() && rewardedAd != null && rewardedAd.isLoaded();
    }

    @Override
    public boolean isAdCached() {
        // True as soon as an ad object exists, even while it is still loading; readiness
        // additionally requires isLoaded.
        return super.isAdCached() && rewardedAd != null;
    }

    @Override
    public boolean isShowWithoutNetwork() {
        return false;
    }

    @Override
    public void onDestroyMainThread(Object target) {
        Intrinsics.checkNotNullParameter(target, "target");
        super.onDestroyMainThread(target);
        if (target instanceof RewardedAd) {
            ((RewardedAd) target).destroy();
        }
    }

    @Override
    public void onRequestMainThread() {
        RewardedAd ad = new RewardedAd(getContextService().getContext());
        ad.setAdUnitId(placementId);
        ad.setRewardedAdEventListener(this);

        AdRequest adRequest = AppHelpers.yandexAdRequest(this);
        ad.loadAd(adRequest);
        rewardedAd = ad;
    }

    @Override
    public void requestAd() {
        requestMainThread();
    }

    @Override
    public void showAd() {
        RewardedAd rewardedAd = this.rewardedAd;
        Intrinsics.checkNotNull(rewardedAd);
        // Throws if no ad is held, for example after a failed load, which cleared the field.
        rewardedAd.show();
    }

    // Interface

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The ad is dropped before the error is reported so cached and ready checks already fail
        // when the failure handling runs.
        destroyMainThread(rewardedAd);
        rewardedAd = null;
        AppHelpers.reportYandexError(this, error);
    }

    @Override
    public void onReturnedToApplication() {
        // Do nothing
    }

    @Override
    public void onImpression(ImpressionData impressionData) {
        log("Impression data: " + (impressionData == null ? null : impressionData.getRawData()));
    }

    @Override
    public void onLeftApplication() {
        // Do nothing
    }

    @Override
    public void onAdDismissed() {
        onAdClosed();
    }

    @Override
    public void onRewarded(Reward reward) {
        // The reward's contents are ignored; any non-null reward counts as completion, and a null
        // one throws.
        Intrinsics.checkNotNullParameter(reward, "p0");
        onAdCompleted();
    }

}
