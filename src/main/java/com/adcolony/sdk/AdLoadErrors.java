package com.adcolony.sdk;

import com.cleversolutions.ads.mediation.MediationAdBase;

/**
 * AppLovin's load error codes as an agent's load failure: 204 no fill, -1009 and -1001 no network.
 */
public final class AdLoadErrors {

    private AdLoadErrors() {
    }

    public static void onFailedToLoad(MediationAdBase agent, int code) {
        switch (code) {
            case 204:
                agent.onAdFailedToLoad("No Fill", 3, -1f);
                break;
            case -1009:
            case -1001:
                agent.onAdFailedToLoad("No internet connection", 2, -1f);
                break;
            default:
                agent.onAdFailedToLoad("Error code " + code, 0, -1f);
        }
    }
}
