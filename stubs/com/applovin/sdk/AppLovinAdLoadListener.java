// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a listener of its ads.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);
    void failedToReceiveAd(int errorCode);
}
