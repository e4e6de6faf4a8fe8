/*
 * Registers the built-in target-ad network with mediation, backed by the TargetAdManager
 * singleton. initMain switches debug off, passes the demo mode and context service to the manager,
 * works out a tablet flag from the screen layout and density, starts the manager and reports
 * success synchronously. The factory methods wrap the MediationInfo in a banner or fullscreen ad,
 * with AdType separating interstitial from rewarded. The adapter and verified versions come from
 * the same constant.
 */
package com.cleversolutions.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.Keep;

import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.cleversolutions.targetad.TargetAdManager;
import com.cleversolutions.targetad.TargetBannerAd;
import com.cleversolutions.targetad.TargetFullscreenAd;
import com.cleversolutions.targetad.views.InterstitialAdActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@Keep
public final class PSVTargetAdapter extends NetworkInitializer {

    public PSVTargetAdapter() {
        super("PSVTarget");
    }

    @Override
    public String getAdapterVersion() {
        return "2.8.1";
    }

    @Override
    public KClass<? extends Object> getNetworkClass() {
        // The network class reported is the interstitial activity class.
        return Reflection.getOrCreateKotlinClass(InterstitialAdActivity.class);
    }

    @Override
    public String getRequiredVersion() {
        return "";
    }

    @Override
    public String getVersionAndVerify() {
        return "2.8.1";
    }

    @Override
    public BannerMediationAd initBanner(MediationInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return new TargetBannerAd(info, true);
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return new TargetFullscreenAd(info, AdType.Interstitial);
    }

    @Override
    public MediationAdBase initRewarded(MediationInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return new TargetFullscreenAd(info, AdType.Rewarded);
    }

    @Override
    public void initMain() {
        onDebugModeChanged(false);

        // Every setting, including the tablet flag below, is pushed into the singleton before
        // start() is called.
        TargetAdManager.INSTANCE.setDemoAdMode(isDemoAdMode());
        TargetAdManager.INSTANCE.setContextService(getContextService());

        Context appContext = getContextService().getContext();
        Resources resources = appContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Tablet means the screenLayout size bits equal XLARGE and the density is exactly 160,
        // 240, 320 or TV (213) dpi. An xlarge screen at 480 dpi gives false, and a large layout at
        // 160 dpi fails the first test.
        boolean isTablet = (resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        if (isTablet) {
            isTablet = dm.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || dm.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || dm.densityDpi == DisplayMetrics.DENSITY_XHIGH
                    || dm.densityDpi == DisplayMetrics.DENSITY_TV;
        }
        TargetAdManager.INSTANCE.setTablet(isTablet);
        TargetAdManager.INSTANCE.start();

        // Success is reported right after start() returns; no failure result is reported by this
        // method.
        onInitialized(true, "");
    }

    @Override
    public void onDebugModeChanged(boolean debugMode) {
        TargetAdManager.INSTANCE.setDebugMode(debugMode);
    }
}
