// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: an interstitial's listener.
package com.adcolony.sdk;

public abstract class p {
    public abstract void onRequestFilled(AdColonyInterstitial interstitial);

    public void onRequestNotFilled(t zone) {}

    public void onOpened(AdColonyInterstitial interstitial) {}

    public void onClosed(AdColonyInterstitial interstitial) {}

    public void onLeftApplication(AdColonyInterstitial interstitial) {}

    public void onClicked(AdColonyInterstitial interstitial) {}

    public void onExpiring(AdColonyInterstitial interstitial) {}
}
