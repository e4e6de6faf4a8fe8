/*
 * Connects the Dorlebex SDK to the mediation framework as one network. prepareSettings copies the
 * app id and token from the MediationInfo JSON, and getVerifyError checks them before startup.
 * initMain subscribes this object to the default EventBus. It then either reports success at once,
 * if the SDK is already initialised, or calls DorlebexSDK.initialize. Later SdkEvent actions
 * arrive in onHandleEvent and pass through onInitSuccess or onInitError into onInitialized. The
 * three factory methods return Dorlebex banner and fullscreen ad objects.
 */
package com.cleversolutions.adapters;

import android.app.Activity;

import androidx.annotation.Keep;

import com.cleversolutions.adapters.dorlebex.DorlebexBannerAd;
import com.cleversolutions.adapters.dorlebex.DorlebexInterstitialAd;
import com.cleversolutions.adapters.dorlebex.DorlebexLog;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.SdkEvent;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Dorlebex network adapter. It reads the app id and token from settings, checks them, starts the
 * Dorlebex SDK and turns its initialization events into onInitialized results.
 */
public final class DorlebexAdapter extends NetworkInitializer implements com.dorlebex.sdk.api.interfaces.a {

    /**
     * Stays empty until prepareSettings fills it; getVerifyError rejects an empty value or one
     * over 48 characters.
     */
    private String appToken = "";

    public DorlebexAdapter() {
        super("Dorlebex");
    }

    @Override
    public String getAdapterVersion() {
        return "8.9.7.0";
    }

    @Override
    public String getRequiredVersion() {
        return "";
    }

    @Override
    public String getVerifyError() {
        // Rules run in order and the first failure's message is returned; an empty string means
        // valid. Example: id "12a" with token "abc" passes the first two checks, then parseLong
        // throws and "App Id must be an integer" is returned. A signed id such as "-5" parses and
        // passes.
        if (getAppID().length() == 0)
            return "App Id is empty";
        if (appToken.length() == 0 || appToken.length() > 48)
            return "App Token must have 1-48 size";
        try {
            Long.parseLong(getAppID());
        } catch (NumberFormatException e) {
            return "App Id must be an integer";
        }

        return "";
    }

    @Override
    public String getVersionAndVerify() {
        String version = DorlebexSDK.getSDKVersion();
        Intrinsics.checkNotNullExpressionValue(version, "getSDKVersion()");
        return version;
    }

    @Override
    public BannerMediationAd initBanner(MediationInfo info, AdSize size) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(size, "size");
        // Either dimension below the 320x50 minimum throws NotImplementedError instead of
        // returning an ad; for example 300x250 fails on its width of 300.
        if (size.height < 50 || size.width < 320)
            throw new NotImplementedError();
        return new DorlebexBannerAd();
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return new DorlebexInterstitialAd(com.dorlebex.sdk.api.a.a_2.INTERSTITIAL);
    }

    @Override
    public MediationAdBase initRewarded(MediationInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Rewarded and interstitial share one ad class and differ only in the constant passed in.
        return new DorlebexInterstitialAd(com.dorlebex.sdk.api.a.a_2.REWARDED_VIDEO);
    }

    @Override
    public void prepareSettings(MediationInfo info) throws JSONException {
        Intrinsics.checkNotNullParameter(info, "info");
        // Settings are read only when a value is missing, so ids already set are kept. If just one
        // is empty, both are overwritten from the JSON, and an absent key gives "".
        if (getAppID().length() == 0 || appToken.length() == 0) {
            JSONObject settings = info.toJson();
            String appId = settings.optString("AppID", "");
            Intrinsics.checkNotNullExpressionValue(appId, "settings.optString(\"AppID\", \"\")");
            setAppID(appId);
            String appToken = settings.optString("Token", "");
            Intrinsics.checkNotNullExpressionValue(appToken, "settings.optString(\"Token\", \"\")");
            this.appToken = appToken;
        }
    }

    @Override
    public void initMain() {
        Activity activity = getContextService().getActivity();
        // Debug output is turned off at every startup, before the SDK is touched.
        onDebugModeChanged(false);
        // Subscribing before initialize means result events posted afterwards reach onHandleEvent.
        EventBus.getDefault().register(this);
        // An SDK that is already initialised reports success at once and initialize is not called
        // again.
        if (DorlebexSDK.isInitialised()) {
            onInitSuccess();
            return;
        }
        DorlebexSDK.initialize(activity, getAppID(), appToken);
    }

    @Override
    public void onInitSuccess() {
        onInitialized(true, "");
    }

    @Override
    public void onInitError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        onInitialized(false, error);
    }

    @Keep
    @Subscribe
    public final void onHandleEvent(SdkEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Initialization result codes reported by the Dorlebex SDK
        switch (event.action) {
            case 1:
                onInitSuccess();
                break;
            case 2:
                onInitError("No server result");
                break;
            case 3:
                onInitError("Validation exception");
                break;
        }
    }

    @Override
    public void onDebugModeChanged(boolean debugMode) {
        // The same flag is written to all three places so they never disagree.
        com.dorlebex.sdk.api.general.utils.a.b = debugMode;
        DorlebexLog.debugEnabled = debugMode;
        DorlebexSDK.setLoggingEnabled(debugMode);
    }
}
