// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: the SDK's settings.
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters only store their values: muting, logging and test devices have no effect here.
 */
public final class AppLovinSdkSettings {
    private boolean muted;
    private boolean verbose;
    private List<String> testDeviceIds = new ArrayList<>();
    private List<String> initializationAdUnitIds = new ArrayList<>();

    public AppLovinSdkSettings(Context context) {
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceIds = ids;
    }

    public void setInitializationAdUnitIds(List<String> ids) {
        initializationAdUnitIds = ids;
    }
}
