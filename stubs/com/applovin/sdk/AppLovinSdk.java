// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: the SDK instance; its ads load on the main thread unless they have no zone or ad unit.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.c.a;

import java.util.HashMap;
import java.util.Map;

/**
 * initializeSdk only posts onSdkInitialized to the main thread with an empty configuration, where
 * AppLovin contacts its servers before reporting; the sdk key is not checked here, only used to
 * cache one instance.
 */
public final class AppLovinSdk {

    public static final String VERSION = "11.4.2";

    private static final Map<String, AppLovinSdk> instances = new HashMap<>();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AppLovinSdkSettings settings;
    private final AppLovinTargetingData targetingData = new AppLovinTargetingData();
    private final AppLovinAdService adService = new AppLovinAdService();
    private String mediationProvider;
    private String userIdentifier;

    /** The SDK's internal settings; field name as the SDK's own. */
    public final Core coreSdk = new Core();

    private AppLovinSdk(AppLovinSdkSettings settings) {
        this.settings = settings;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = instances.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk(settings);
            instances.put(sdkKey, sdk);
        }
        return sdk;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setUserIdentifier(String id) {
        userIdentifier = id;
    }

    public AppLovinTargetingData getTargetingData() {
        return targetingData;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        MAIN.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static final class Core {
        private final Map<a, Integer> values = new HashMap<>();

        public Core K() {
            return this;
        }

        public void a(a key, int value) {
            values.put(key, value);
        }
    }
}
