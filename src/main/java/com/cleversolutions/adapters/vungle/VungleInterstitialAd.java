/*
 * Adapts one Vungle placement to the mediation base class: requestAd either reports an already
 * playable ad at once or starts a Vungle load with this object as the callback. Vungle's events
 * come back through the listener methods, each of which acts only when the reported placement
 * equals placementId. showAd plays the ad through the same callback, so start, click, reward and
 * end events become the base class's shown, clicked, completed and closed notifications.
 */
package com.cleversolutions.adapters.vungle;

import com.adcolony.sdk.AppHelpers;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import unnamed.VungleCallback;
import unnamed.VungleAdEventListener;

public final class VungleInterstitialAd extends MediationAdBase implements VungleCallback, VungleAdEventListener {

    public final String placementId;

    // The second argument is ignored; ads are always requested without markup.
    public VungleInterstitialAd(String placement, String adMarkup) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        placementId = placement;
    }
    public final String adMarkup = null;

    @Override
    public void creativeId(String s) {

    }

    @Override
    public String getCreativeIdentifier() {
        return placementId;
    }

    @Override
    public String getVersionInfo() {
        return "6.11.0";
    }

    @Override
    public boolean isAdReady() {
        // Ready only when the base class state allows it and Vungle reports the placement as
        // playable with no markup.
        return super.isAdReady() && Vungle.canPlayAd(placementId, adMarkup);
    }

    @Override
    public void onAdClick(String s) {
        // Events for other placements are ignored; the same check guards every non-empty callback
        // here.
        if (Intrinsics.areEqual(s, placementId)) {
            onAdClicked();
        }
    }

    @Override
    public void onAdEnd(String s) {
        if (Intrinsics.areEqual(s, placementId)) {
            onAdClosed();
        }
    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onAdLoad(String s) {
        if (Intrinsics.areEqual(s, placementId)) {
            onAdLoaded();
        }
    }

    @Override
    public void onAdRewarded(String s) {
        if (Intrinsics.areEqual(s, placementId)) {
            onAdCompleted();
        }
    }

    @Override
    public void onAdStart(String s) {
        if (Intrinsics.areEqual(s, placementId)) {
            onAdShown();
        }
    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onError(String s, VungleException exception) {
        if (Intrinsics.areEqual(s, placementId)) {
            AppHelpers.reportVungleError(this, exception);
        }
    }

    @Override
    public void requestAd() {
        // An ad already held by Vungle is reported as loaded without starting a new load.
        if (Vungle.canPlayAd(placementId, adMarkup)) {
            onAdLoaded();
        } else {
            Vungle.loadAd(placementId, adMarkup, new AdConfig(), this);
        }
    }

    @Override
    public void showAd() {
        AdConfig config = new AdConfig();
        // Throws NullPointerException if the ad settings are missing, before anything is played.
        Objects.requireNonNull(getAdSettings());
        config.c(false);
        Vungle.playAd(placementId, adMarkup, config, this);
    }
}
