/*
 * Adapts a Dorlebex placement to the mediation base class. The first load request creates a
 * DorlebexPlacement, registers this object on it and starts loading, and later requests reuse that
 * same placement. showAd passes the current activity to the placement and presents it. Placement
 * callbacks are forwarded to the base class's onAdLoaded, onAdFailedToLoad, onAdShown, onAdClosed
 * and onAdCompleted. The interstitial field is the only state the methods share: it stays null
 * until the first request.
 */
package com.cleversolutions.adapters.dorlebex;

import android.app.Activity;
import android.content.Context;

import com.cleversolutions.ads.mediation.MediationAdBase;
import com.dorlebex.sdk.api.DorlebexSDK;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dorlebex interstitial or rewarded ad. It registers itself as the listener of the placement it
 * creates.
 */
public final class DorlebexInterstitialAd extends MediationAdBase
        implements com.dorlebex.sdk.api.ui_views.interstitial.c.a, com.dorlebex.sdk.api.ui_views.interstitial.c.b {
    /**
     * Fixed at construction and sent to the placement; only REWARDED_VIDEO also registers this
     * object in the d field.
     */
    public final com.dorlebex.sdk.api.a.a_2 placementType;
    /**
     * Null until the first onRequestMainThread call, then kept and reused for every later load and
     * show.
     */
    public DorlebexPlacement interstitial;
    public int loadAttempts;
    public boolean adRequested;

    public DorlebexInterstitialAd(com.dorlebex.sdk.api.a.a_2 type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.placementType = type;
    }

    @Override
    public String getVersionInfo() {
        String sdkVersion = DorlebexSDK.getSDKVersion();
        Intrinsics.checkNotNullExpressionValue(sdkVersion, "getSDKVersion()");
        return sdkVersion;
    }

    @Override
    public boolean isShowWithoutNetwork() {
        return false;
    }

    @Override
    public boolean isAdCached() {
        // Cached only when the base class agrees and the placement's view exists and its i()
        // returns true.
        if (!super.isAdCached()) return false;
        com.dorlebex.sdk.api.ui_views.interstitial.b adView = interstitial != null ? interstitial.a : null;
        return adView != null && adView.i();
    }

    @Override
    public void requestAd() {
        requestMainThread();
    }

    @Override
    public void onRequestMainThread() {
        this.adRequested = true;
        // The first request builds and wires the placement; later requests skip to the reuse path
        // below.
        if (this.interstitial == null) {
            DorlebexPlacement interstitialAd = new DorlebexPlacement(findActivity(), placementType);
            com.dorlebex.sdk.api.general.UniquePlacement.b listeners = interstitialAd.a.q;
            listeners.c_3 = this;
            if (placementType == com.dorlebex.sdk.api.a.a_2.REWARDED_VIDEO) {
                listeners.d = this;
            }
            this.interstitial = interstitialAd;
            interstitialAd.a();
            return;
        }
        DorlebexPlacement ad = this.interstitial;
        // If the view's i() already returns true, onAdLoaded is reported at once and no new load
        // starts.
        if (ad.a != null && ad.a.i()) {
            onAdLoaded();
            return;
        }
        // Before reloading, the placement gets the current context, but only when that context is
        // an Activity.
        Context context = getContext();
        if (context instanceof Activity) {
            ad.a.e_3 = (Activity) context;
        }
        ad.a();
    }

    @Override
    public void showAd() {
        try {
            com.dorlebex.sdk.api.ui_views.interstitial.c placement = interstitial;
            // Calling showAd before any load request throws here, because interstitial is still
            // null.
            Intrinsics.checkNotNull(placement);
            Context context = getContext();
            if (context instanceof Activity) {
                placement.a.e_3 = (Activity) context;
            }

            // A second show while j_3 is set fails with "Already presented" and l() is not called.
            if (placement.a != null && placement.a.j_3) {
                throw new Exception("Already presented");
            }
            synchronized (placement) {
                if (placement.a != null) placement.a.l();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPlacementLoaded(com.dorlebex.sdk.api.ui_views.interstitial.c placement) {
        onAdLoaded();
    }

    @Override
    public void onPlacementFailed(com.dorlebex.sdk.api.ui_views.interstitial.c placement, String error) {
        // The placement's error text becomes the failure message, with -1f as the second argument.
        onAdFailedToLoad(error, -1f);
    }

    @Override
    public void onPlacementShown(com.dorlebex.sdk.api.ui_views.interstitial.c placement) {
        onAdShown();
    }

    @Override
    public void onPlacementClosed(com.dorlebex.sdk.api.ui_views.interstitial.c placement) {
        onAdClosed();
    }

    @Override
    public void onPlacementRewarded(com.dorlebex.sdk.api.ui_views.interstitial.c placement) {
        onAdCompleted();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
