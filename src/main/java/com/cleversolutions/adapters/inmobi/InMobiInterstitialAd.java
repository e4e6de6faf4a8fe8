/*
 * Full-screen agent wrapping an ad object of type b. The object is created lazily and tied to an
 * InterstitialListener that maps SDK load, display, reward, click and dismiss callbacks to the
 * mediation base. With a bidding unit, preload and request both use the object's i member; without
 * one, the request calls its a(). Readiness needs both the base class state and the ad object, and
 * disposal only drops the reference.
 */
package com.cleversolutions.adapters.inmobi;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AppHelpers;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.a;
import com.inmobi.ads.b;
import com.inmobi.media.hp;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import unnamed.t20;

public final class InMobiInterstitialAd extends MediationAdBase implements InMobiBidding.PreloadListener {

    public final long placementId;

    /**
     * Null until createInterstitial runs and again after disposeAd. showAd throws if it is still
     * null.
     */
    @Nullable
    public b interstitial;

    @Nullable
    public String creativeId;

    public final InterstitialListener listener;

    /**
     * When bidding is null, fetch callbacks are dropped.
     */
    public final class InterstitialListener extends t20 {

        public final InMobiBidding bidding;

        public InterstitialListener(InMobiBidding bidding) {
            this.bidding = bidding;
        }

        // -------------  Listener  -------------

        @Override
        public void onAdLoadSucceeded(Object ad, a info) {
            Intrinsics.checkNotNullParameter((b) ad, "var1");
            Intrinsics.checkNotNullParameter(info, "p1");
            InMobiInterstitialAd owner = InMobiInterstitialAd.this;
            // The value in info.a is stored as the creative identifier before the base class is
            // told of the load.
            owner.creativeId = info.a;
            owner.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
            Intrinsics.checkNotNullParameter((b) ad, "var1");
            Intrinsics.checkNotNullParameter(status, "status");
            // Load failures are handed with this agent to AppHelpers.reportInMobiError.
            AppHelpers.reportInMobiError(InMobiInterstitialAd.this, status);
        }

        @Override
        public void onAdDisplayed(b ad, a info) {
            Intrinsics.checkNotNullParameter(ad, "p0");
            Intrinsics.checkNotNullParameter(info, "p1");
            InMobiInterstitialAd.this.onAdShown();
        }

        @Override
        public void onAdDisplayFailed(b ad) {
            Intrinsics.checkNotNullParameter(ad, "p0");
            // The callback carries no status, so the fixed reason Internal is reported.
            InMobiInterstitialAd.this.showFailed("Internal");
        }

        @Override
        public void onAdDismissed(b ad) {
            Intrinsics.checkNotNullParameter(ad, "p0");
            InMobiInterstitialAd.this.onAdClosed();
        }

        @Override
        public void onRewardsUnlocked(b ad, Map<Object, Object> rewards) {
            Intrinsics.checkNotNullParameter(ad, "p0");
            Intrinsics.checkNotNullParameter(rewards, "p1");
            // Any rewards callback counts as completion; the map contents are not read.
            InMobiInterstitialAd.this.onAdCompleted();
        }

        @Override
        public void onAdClicked(Object ad, Map map) {
            Intrinsics.checkNotNullParameter((b) ad, "p0");
            Intrinsics.checkNotNullParameter(map, "p1");
            InMobiInterstitialAd.this.onAdClicked();
        }

        // -----------  Bidding listener  -----------

        @Override
        public void onAdFetchFailed(b ad, InMobiAdRequestStatus status) {
            Intrinsics.checkNotNullParameter(ad, "p0");
            Intrinsics.checkNotNullParameter(status, "status");
            InMobiBidding target = this.bidding;
            // The bidding unit ignores this unless this agent is still its current one.
            if (target != null) target.onBidFailed(InMobiInterstitialAd.this, status);
        }

        @Override
        public void onAdFetchSuccessful(Object ad, @NonNull a info) {
            Intrinsics.checkNotNullParameter((b) ad, "p0");
            Intrinsics.checkNotNullParameter(info, "p1");
            InMobiBidding target = this.bidding;
            if (target != null) target.onBidSuccess(InMobiInterstitialAd.this, info);
        }
    }

    public InMobiInterstitialAd(long placementId, InMobiBidding bidding) {
        this.placementId = placementId;
        this.listener = new InterstitialListener(bidding);
    }

    @Override
    public boolean isShowWithoutNetwork() {
        // Marks that this ad cannot be shown without a network connection.
        return false;
    }

    @Override
    public String getVersionInfo() {
        String sdkId = InMobiSdk.a; // static read initializes InMobiSdk
        String version = hp.b();
        Intrinsics.checkNotNullExpressionValue(version, "getVersion()");
        return version;
    }

    @Override
    public boolean isAdCached() {
        // Counts as cached only when the base class agrees and the ad object exists.
        return super.isAdCached() && this.interstitial != null;
    }

    @Override
    public boolean isAdReady() {
        if (super.isAdReady()) {
            // A null interstitial is not ready, instead of throwing.
            return interstitial != null && interstitial.b_3.n();
        }
        return false;
    }

    @Override
    public String getCreativeIdentifier() {
        return this.creativeId;
    }

    @Override
    public void onRequestMainThread() {
        b interstitial = this.interstitial;
        // Created lazily with the current activity and reused on later requests.
        if (interstitial == null) interstitial = createInterstitial(findActivity());

        // The bidding path and the direct path call different entry points on the same object.
        if (listener.bidding != null)
            interstitial.i.load();
        else
            interstitial.a();
    }

    @Override
    public void requestAd() {
        requestMainThread();
    }

    @Override
    public void showAd() {
        b interstitial = this.interstitial;
        // Assumes a prior load. With no ad object, checkNotNull throws NullPointerException.
        Intrinsics.checkNotNull(interstitial);
        interstitial.d();
    }

    @Override
    public void preload(Context context, InMobiBidding bidding) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bidding, "bidding");
        b ad = this.interstitial;
        if (ad == null) {
            // A context that is an Activity is used directly; any other context falls back to
            // findActivity().
            Activity activity = context instanceof Activity ? (Activity) context : null;
            ad = createInterstitial(activity == null ? findActivity() : activity);
        }
        // Fetch outcomes arrive through onAdFetchSuccessful or onAdFetchFailed.
        ad.i.a();
    }

    @Override
    public void disposeAd() {
        super.disposeAd();
        // No SDK destroy call is made; only the reference is dropped, so the next request creates
        // a new ad object.
        this.interstitial = null;
    }

    @MainThread
    public final b createInterstitial(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        b interstitial =
                new b(activity, placementId, this.listener);
        // Stored at once, so later requests, preload and showAd reuse this object.
        this.interstitial = interstitial;

        interstitial.c(AppHelpers.inMobiExtras(this));
        return interstitial;
    }

}
