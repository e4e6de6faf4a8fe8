/*
 * Banner agent that wraps an InMobiBanner in a FrameLayout sized to the loaded ad size and
 * forwards SDK callbacks to the mediation base. Both onRequestMainThread and preload build the
 * banner on demand through createBanner, which also tears down any previous one. When a bidding
 * unit is attached, requests go through the banner's preload manager, and fetch callbacks report
 * to InMobiBidding; without one, the banner's own request path is used. The banner and container
 * fields are shared by creation, the view getter and disposal, which clears them after posting
 * destruction to the main thread.
 */
package com.cleversolutions.adapters.inmobi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AppHelpers;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.a;
import com.inmobi.media.hp;
import com.inmobi.sdk.InMobiSdk;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import unnamed.s20;

public final class InMobiBannerAd extends BannerMediationAd implements InMobiBidding.PreloadListener {

    public final long placementId;

    /**
     * Returned by getView. It is null until createBanner runs and again after disposeAd.
     */
    public FrameLayout bannerContainer;

    @Nullable
    public InMobiBanner banner;

    /**
     * Set from each successful load's info and returned by getCreativeIdentifier. It is null
     * before the first load.
     */
    @Nullable
    public String creativeId;

    public final BannerListener listener;

    /**
     * Inner class, so callbacks reach the owning agent through InMobiBannerAd.this. When bidding
     * is null, fetch callbacks are dropped.
     */
    public final class BannerListener extends s20 {

        public final InMobiBidding bidding;

        public BannerListener(InMobiBidding bidding) {
            this.bidding = bidding;
        }

        // -------------  Listener  -------------

        @Override
        public void onAdLoadSucceeded(Object banner, @NonNull a info) {
            // The cast throws ClassCastException if the SDK passes another type, and the check
            // throws NullPointerException on null.
            Intrinsics.checkNotNullParameter((InMobiBanner) banner, "banner");
            Intrinsics.checkNotNullParameter(info, "p1");
            InMobiBannerAd owner = InMobiBannerAd.this;
            owner.creativeId = info.a;
            owner.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(Object banner, InMobiAdRequestStatus status) {
            Intrinsics.checkNotNullParameter((InMobiBanner) banner, "banner");
            Intrinsics.checkNotNullParameter(status, "status");
            // Load failures are handed with this agent to AppHelpers.reportInMobiError instead of
            // being reported here directly.
            AppHelpers.reportInMobiError(InMobiBannerAd.this, status);
        }

        @Override
        public void onAdClicked(Object banner, Map map) {
            Intrinsics.checkNotNullParameter((InMobiBanner) banner, "p0");
            Intrinsics.checkNotNullParameter(map, "p1");
            InMobiBannerAd.this.onAdClicked();
        }

        // -----------  Bidding listener  -----------

        @Override
        public void onAdFetchFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
            Intrinsics.checkNotNullParameter(banner, "p0");
            Intrinsics.checkNotNullParameter(status, "status");
            // The bidding unit drops this result unless this agent is still its current one.
            InMobiBidding target = this.bidding;
            if (target != null) target.onBidFailed(InMobiBannerAd.this, status);
        }

        @Override
        public void onAdFetchSuccessful(Object banner, @NonNull a info) {
            Intrinsics.checkNotNullParameter((InMobiBanner) banner, "p0");
            Intrinsics.checkNotNullParameter(info, "info");
            InMobiBidding target = this.bidding;
            if (target != null) target.onBidSuccess(InMobiBannerAd.this, info);
        }
    }


    public InMobiBannerAd(long placementId, InMobiBidding bidding) {
        this.placementId = placementId;
        this.listener = new BannerListener(bidding);
    }

    @Override
    public String getVersionInfo() {
        String sdkId = InMobiSdk.a; // static read initializes InMobiSdk
        String version = hp.b();
        Intrinsics.checkNotNullExpressionValue(version, "getVersion()");
        return version;
    }

    @Override
    public View getView() {
        return this.bannerContainer;
    }

    @Override
    public String getCreativeIdentifier() {
        return this.creativeId;
    }

    @Override
    public void onRequestMainThread() {
        InMobiBanner banner = this.banner;
        // The banner is built lazily on the first request and reused afterwards.
        if (banner == null) banner = createBanner(findActivity());

        // With a bidding unit, the request goes through the same preload manager that preload()
        // used. Without one, the banner's own request path runs, guarded by d(false).
        if (listener.bidding != null) {
            banner.getPreloadManager().load();
        } else {
            Activity activity = findActivity();
            if (banner.d(false)) {
                if (activity instanceof Activity)
                    new WeakReference<>(activity);
                banner.l.e = "NonAB";
                banner.b(banner.m, false);
            }
        }
    }

    @Override
    public void requestAd() {
        requestMainThread();
    }

    @Override
    public void preload(Context context, InMobiBidding bidding) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bidding, "bidding");
        InMobiBanner banner = this.banner;
        if (banner == null) banner = createBanner(findActivity());
        // Only the preload manager is called here. Fetch outcomes come back through the listener's
        // onAdFetchSuccessful or onAdFetchFailed.
        banner.getPreloadManager().a();
    }

    @Override
    public void disposeAd() {
        // The SDK banner is destroyed on the main thread before the references are dropped.
        super.disposeAd();
        destroyMainThread(this.banner);
        // Dropping both references makes getView return null afterwards and forces a new banner on
        // the next request.
        this.bannerContainer = null;
        this.banner = null;
    }

    @Override
    public void onDestroyMainThread(@NonNull Object target) {
        super.onDestroyMainThread(target);
        // j() is called only on InMobiBanner targets; any other object is left to the base class.
        if (target instanceof InMobiBanner) ((InMobiBanner) target).j();
    }

    @MainThread
    public final InMobiBanner createBanner(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        InMobiBanner oldBanner = this.banner;
        // Any previous banner is torn down before it is replaced. Failures there are only logged,
        // so a new banner is still built.
        if (oldBanner != null) {
            try {
                oldBanner.j();
                oldBanner.removeAllViews();
                oldBanner.d.w();
                oldBanner.c = null;
            } catch (Throwable e) {
                warning("Destroy error: " + e);
            }
        }

        // An index of 1 selects LEADERBOARD and 2 MEDIUM_RECTANGLE; any other falls back to BANNER.
        int loadedSizeIndex = getLoadedSizeIndex();
        AdSize adSize;
        if (loadedSizeIndex == 1) adSize = AdSize.LEADERBOARD;
        else if (loadedSizeIndex != 2) adSize = AdSize.BANNER;
        else adSize = AdSize.MEDIUM_RECTANGLE;

        InMobiBanner banner =
                new InMobiBanner(activity, this.placementId);
        // Auto refresh is off, so the banner changes only when this agent requests again.
        banner.setEnableAutoRefresh(false);
        banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        banner.setListener(this.listener);
        // Stored before layout, so a later createBanner call finds it as the old banner to tear
        // down.
        this.banner = banner;

        // The banner gets the exact pixel size of the chosen AdSize for this activity, and the
        // container copies these params.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                adSize.widthPixels(activity), adSize.heightPixels(activity));
        banner.setLayoutParams(params);

        // The container is built on the application context, not the activity.
        FrameLayout layout = new FrameLayout(activity.getApplicationContext());
        layout.setLayoutParams(new RelativeLayout.LayoutParams(params));
        layout.addView(banner);
        this.bannerContainer = layout;

        banner.setExtras(AppHelpers.inMobiExtras(this));
        return banner;
    }
}
