// Stand-in for the AppLovin SDK's MAX mediation (com.applovin:applovin-sdk 11.4.2), not served here: the networks a load asked.
package com.applovin.mediation;

import java.util.List;

public class MaxAdWaterfallInfo {
    private final List<MaxNetworkResponseInfo> responses;

    public MaxAdWaterfallInfo(List<MaxNetworkResponseInfo> responses) {
        this.responses = responses;
    }

    public List<MaxNetworkResponseInfo> getNetworkResponses() {
        return responses;
    }
}
