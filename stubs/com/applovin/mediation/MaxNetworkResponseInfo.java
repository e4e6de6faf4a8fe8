// Stand-in for the AppLovin SDK's MAX mediation (com.applovin:applovin-sdk 11.4.2), not served here: one network's answer to a load.
package com.applovin.mediation;

import android.os.Bundle;

public class MaxNetworkResponseInfo {
    private final MaxMediatedNetworkInfo network;
    private final MaxError error;

    public MaxNetworkResponseInfo(MaxMediatedNetworkInfo network, MaxError error) {
        this.network = network;
        this.error = error;
    }

    public MaxMediatedNetworkInfo getMediatedNetwork() {
        return network;
    }

    public MaxError getError() {
        return error;
    }

    public Bundle getCredentials() {
        return new Bundle();
    }
}
