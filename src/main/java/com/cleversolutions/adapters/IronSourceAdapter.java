/*
 * Sets up ironSource in demand-only mode for interstitial and rewarded video, routing both through
 * one shared DemandOnlyListener. initMain registers that listener with the SDK and adds an
 * activity lifecycle callback before starting the SDK with the app id. The init methods ask the
 * same listener to create an agent for each "InstanceId", passing 2 for interstitial and 4 for
 * rewarded.
 */
package com.cleversolutions.adapters;

import android.app.Application;

import com.cleversolutions.adapters.ironsource.DemandOnlyListener;
import com.cleversolutions.adapters.ironsource.IronSourceLifecycleCallbacks;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import org.json.JSONException;

/**
 * ironSource demand-only: the app key is its app id, each ad an instance (the network settings'
 * "InstanceId"); one listener tells every instance's events to its agent.
 */
public final class IronSourceAdapter extends NetworkInitializer {

    /**
     * There is one instance per adapter. It is both the SDK's listener and the factory of the
     * agents, so the SDK's events reach the agents it created.
     */
    private final DemandOnlyListener listener = new DemandOnlyListener();

    public IronSourceAdapter() {
        super("IronSource");
    }

    @Override
    public String getVersionAndVerify() {
        return IronSourceUtils.getSDKVersion();
    }

    @Override
    public String getRequiredVersion() {
        return "7.2.1";
    }

    @Override
    public void initMain() {
        IronSource.setISDemandOnlyInterstitialListener(listener);
        IronSource.setISDemandOnlyRewardedVideoListener(listener);
        getContextService().getApplication().registerActivityLifecycleCallbacks(new IronSourceLifecycleCallbacks());
        IronSource.initISDemandOnly(getContextService().getContext(), getAppID(),
                IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        // Success is reported right after the init call, without waiting for any result from the
        // SDK.
        onInitialized(true, "");
    }

    private static String instance(MediationInfo info) throws JSONException {
        // optString gives "" when "InstanceId" is missing.
        return info.toJson().optString("InstanceId");
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) throws JSONException {
        return listener.createAd(instance(info), 2);
    }

    @Override
    public MediationAdBase initRewarded(MediationInfo info) throws JSONException {
        return listener.createAd(instance(info), 4);
    }
}
