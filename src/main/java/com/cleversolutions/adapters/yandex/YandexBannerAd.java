/*
 * Wraps a Yandex banner view for the mediation banner base class. Each request destroys any
 * previous view, builds a new BannerAdView, sets its unit id and size and starts a load with this
 * object as the event listener. The current view lives in bannerView, which getView exposes and
 * which disposal and load failure clear. Leaving the app pauses the refresh timer and returning
 * resumes it.
 */
package com.cleversolutions.adapters.yandex;

import android.view.View;

import com.adcolony.sdk.AppHelpers;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

import kotlin.jvm.internal.Intrinsics;

public final class YandexBannerAd extends BannerMediationAd implements BannerAdEventListener {

    @Override
    public String getCreativeIdentifier() {
        return placementId;
    }

    public YandexBannerAd(String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        placementId = placement;
    }

    public final String placementId;

    public BannerAdView bannerView;

    @Override
    public String getVersionInfo() {
        String libraryVersion = MobileAds.getLibraryVersion();
        Intrinsics.checkNotNullExpressionValue(libraryVersion, "getLibraryVersion()");
        return libraryVersion;
    }

    @Override
    public void disposeAd() {
        super.disposeAd();
        destroyMainThread(bannerView);
        bannerView = null;
    }

    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    public void onDestroyMainThread(Object target) {
        Intrinsics.checkNotNullParameter(target, "target");
        super.onDestroyMainThread(target);
        if (target instanceof BannerAdView) {
            BannerAdView banner = (BannerAdView) target;
            // The listener is detached first so the destroyed view sends no more events to this
            // object.
            banner.setBannerAdEventListener(null);
            banner.destroy();
        }
    }

    @Override
    public void onReturnedToApplication() {
        setRefreshTimerPause(false);
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The failed view is dropped before the error is reported, so getView no longer returns
        // it.
        destroyMainThread(bannerView);
        bannerView = null;
        AppHelpers.reportYandexError(this, error);
    }

    @Override
    public void onImpression(ImpressionData impressionData) {
        log("Impression data: " + (impressionData == null ? null : impressionData.getRawData()));
    }

    @Override
    public void onLeftApplication() {
        setRefreshTimerPause(true);
    }

    @Override
    public void onRequestMainThread() {
        BannerAdView view = bannerView;
        if (view != null) {
            // A failure while destroying the old view is only logged as a warning, so it cannot
            // stop the new request.
            try {
                view.setBannerAdEventListener(null);
                view.destroy();
            } catch (Throwable e) {
                warning("Destroy view: " + e);
            }
        }
        bannerView = null;
        view = new BannerAdView(getContext());
        view.setVisibility(View.VISIBLE);
        // If the view cannot be made visible, the request fails with an Error instead of loading
        // an ad that cannot be seen.
        if (view.getVisibility() != View.VISIBLE) {
            throw new Error("Ad blocked by OS");
        }
        bannerView = view;
        String adUnitId;
        if (isDemo()) {
            // Demo mode maps the loaded size index to a test unit: 1 gives the 728x90 unit, 2 the
            // 300x250 unit, and any other value, such as 0, the 320x50 unit.
            int loadedSizeIndex = getLoadedSizeIndex();
            adUnitId = loadedSizeIndex == 1 ? "R-M-DEMO-728x90" :
                    (loadedSizeIndex == 2 ? "R-M-DEMO-300x250" : "R-M-DEMO-320x50");
        } else {
            adUnitId = placementId;
        }
        view.setAdUnitId(adUnitId);
        // Both branches take width and height from getSize; only the isFlexible flag chooses
        // between a flexible and a fixed Yandex size.
        AdSize size = getSize().isFlexible ? AdSize.flexibleSize(getSize().width, getSize().height) :
                new AdSize(getSize().width, getSize().height);
        view.setAdSize(size);
        // The listener is attached before loadAd so the load result reaches this object.
        view.setBannerAdEventListener(this);
        view.setLayoutParams(createLayoutParams());
        AdRequest adRequest = AppHelpers.yandexAdRequest(this);
        view.loadAd(adRequest);
    }

    @Override
    public void requestAd() {
        requestMainThread();
    }
}
