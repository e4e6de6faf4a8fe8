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
    public final com.dorlebex.sdk.api.a.a_2 adType2;
    public DorlebexPlacement interstitial;
    public int loadAttempts;
    public boolean adRequested;

    public DorlebexInterstitialAd(com.dorlebex.sdk.api.a.a_2 type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.adType2 = type;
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
        // The ad counts as cached only if the base state agrees and the placement view reports
        // ready. A missing placement or view counts as not cached.
        if (!super.isAdCached()) return false;
        com.dorlebex.sdk.api.ui_views.interstitial.c ad = this.interstitial;
        Boolean bool = null;
        if (ad != null) {
            com.dorlebex.sdk.api.ui_views.interstitial.b adView = ad.a;
            bool = Boolean.valueOf(adView != null ? adView.i() : false);
        }
        return Intrinsics.areEqual(bool, Boolean.TRUE);
    }

    @Override
    public void requestAd() {
        requestMainThread();
    }

    /**
     * The first request creates the placement. Later requests reuse it and report loaded at once
     * if it is already ready, otherwise they load again.
     */
    @Override
    public void onRequestMainThread() {
        Context context;
        this.adRequested = true;
        if (this.interstitial == null) {
            Activity ctx = findActivity();
            com.dorlebex.sdk.api.a.a_2 type = this.adType2;
            DorlebexPlacement interstitialAd = new DorlebexPlacement(ctx, type);
            com.dorlebex.sdk.api.general.UniquePlacement.b mPlacementBase = interstitialAd.a.q;
            mPlacementBase.c_3 = this;
            // The second listener is only attached for rewarded video.
            if (type == com.dorlebex.sdk.api.a.a_2.REWARDED_VIDEO) {
                mPlacementBase.d = this;
            }
            this.interstitial = interstitialAd;
            interstitialAd.a();
            return;
        }
        DorlebexPlacement ad = this.interstitial;
        com.dorlebex.sdk.api.ui_views.interstitial.b ad2 = ad.a;
        if (ad2 != null ? ad2.i() : false) {
            onAdLoaded();
            return;
        }
        // Before reloading, the view is pointed at the current activity. A context that is not an
        // Activity leaves the previously set one in place.
        context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            com.dorlebex.sdk.api.ui_views.interstitial.b ad3 = ad.a;
            ad3.e_3 = activity;
        }
        ad.a();
    }

    @Override
    public void showAd() {
        try {
            Context context;
            com.dorlebex.sdk.api.ui_views.interstitial.c dorlebexPlacement = interstitial;
            Intrinsics.checkNotNull(dorlebexPlacement);
            context = getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                com.dorlebex.sdk.api.ui_views.interstitial.b ad = dorlebexPlacement.a;
                ad.e_3 = activity;
            }

            com.dorlebex.sdk.api.ui_views.interstitial.b ad2 = dorlebexPlacement.a;
            // A second show is rejected while the view is still marked as presented.
            final boolean presented = ad2 != null && ad2.j_3;
            if (presented) {
                throw new Exception("Already presented");
            }
            synchronized (dorlebexPlacement) {
                com.dorlebex.sdk.api.ui_views.interstitial.b ad3 = dorlebexPlacement.a;

                if (ad3 != null) ad3.l();
            }
        } catch (Throwable thrown) {
            // Rethrown unchanged, including checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPlacementLoaded(com.dorlebex.sdk.api.ui_views.interstitial.c placement) {
        onAdLoaded();
    }

    @Override
    public void onPlacementFailed(com.dorlebex.sdk.api.ui_views.interstitial.c placement, String error) {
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
