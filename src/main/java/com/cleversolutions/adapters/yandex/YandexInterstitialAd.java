/*
 * Wraps one Yandex interstitial for the mediation base class. A request builds a new
 * InterstitialAd, points it at placementId, attaches this object as listener and starts the load,
 * keeping the ad in interstitialAd. The ready and cached checks depend on that field and showAd
 * requires it, while a load failure or disposal destroys and clears it. Dismissal becomes the base
 * class's closed notification.
 */
package com.cleversolutions.adapters.yandex;

import com.adcolony.sdk.AppHelpers;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class YandexInterstitialAd extends MediationAdBase
    implements InterstitialAdEventListener {

    public YandexInterstitialAd(String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        placementId = placement;
    }

    public final String placementId;
    public com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd;

    @Override
    public void disposeAd() {
        super.disposeAd();
        destroyMainThread(interstitialAd);
        interstitialAd = null;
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
        return super.isAdReady() && interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public boolean isAdCached() {
        // Cached means the base class agrees and an ad object exists, whether or not its load has
        // finished; isAdReady also asks the SDK.
        return super.isAdCached() && interstitialAd != null;
    }

    @Override
    public boolean isShowWithoutNetwork() {
        // This format reports that it cannot be shown without a network connection.
        return false;
    }

    @Override
    public void onDestroyMainThread(Object target) {
        Intrinsics.checkNotNullParameter(target, "target");
        super.onDestroyMainThread(target);
        if (target instanceof com.yandex.mobile.ads.interstitial.InterstitialAd) {
            ((com.yandex.mobile.ads.interstitial.InterstitialAd) target).destroy();
        }
    }

    @Override
    public void onRequestMainThread() {
        com.yandex.mobile.ads.interstitial.InterstitialAd ad =
                new com.yandex.mobile.ads.interstitial.InterstitialAd(getContextService().getContext());
        ad.setAdUnitId(placementId);
        // The listener is set before loadAd, so load results and later show events reach this
        // object.
        ad.setInterstitialAdEventListener(this);
        AdRequest adRequest = AppHelpers.yandexAdRequest(this);
        ad.loadAd(adRequest);
        interstitialAd = ad;
    }

    @Override
    public void requestAd() {
        requestMainThread();
    }

    @Override
    public void showAd() {
        com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd = this.interstitialAd;
        // Throws if no ad has been requested or the last one failed or was disposed, since each of
        // those leaves the field null.
        Intrinsics.checkNotNull(interstitialAd);
        interstitialAd.show();
    }

    // Interface

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Destroying and clearing the ad first makes isAdCached and isAdReady return false before
        // the error is reported.
        destroyMainThread(interstitialAd);
        interstitialAd = null;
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

}
