/*
 * Initializes the Yandex Mobile Ads library and reports success from its completion callback.
 * Interstitial, rewarded and banner agents are each created for the "UnitId" of their settings,
 * and the version check reads the library's own version.
 */
package com.cleversolutions.adapters;

import com.cleversolutions.adapters.yandex.YandexBannerAd;
import com.cleversolutions.adapters.yandex.YandexInterstitialAd;
import com.cleversolutions.adapters.yandex.YandexRewardedAd;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.mediation.BannerMediationAd;
import com.cleversolutions.ads.mediation.MediationAdBase;
import com.cleversolutions.ads.mediation.MediationInfo;
import com.cleversolutions.ads.mediation.NetworkInitializer;
import com.yandex.mobile.ads.common.MobileAds;

import org.json.JSONException;

/**
 * Yandex Mobile Ads: an ad of each ad unit (the network settings' "UnitId").
 */
public final class YandexAdapter extends NetworkInitializer {

    public YandexAdapter() {
        super("Yandex");
    }

    @Override
    public String getVersionAndVerify() {
        return MobileAds.getLibraryVersion();
    }

    @Override
    public String getRequiredVersion() {
        return "5.3.0";
    }

    @Override
    public void initMain() {
        // onInitialized runs only when the library calls back, so initialization is not complete
        // when this method returns.
        MobileAds.initialize(getContextService().getContext(), () -> onInitialized(true, ""));
    }

    private static String unit(MediationInfo info) throws JSONException {
        // optString gives "" when "UnitId" is missing.
        return info.toJson().optString("UnitId");
    }

    @Override
    public MediationAdBase initInterstitial(MediationInfo info) throws JSONException {
        return new YandexInterstitialAd(unit(info));
    }

    @Override
    public MediationAdBase initRewarded(MediationInfo info) throws JSONException {
        return new YandexRewardedAd(unit(info));
    }

    @Override
    public BannerMediationAd initBanner(MediationInfo info, AdSize size) throws JSONException {
        // The requested size is not passed on; the banner agent gets only the unit id.
        return new YandexBannerAd(unit(info));
    }
}
