// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: a banner's listener.
package com.adcolony.sdk;

public abstract class f {
    public abstract void onRequestFilled(AdColonyAdView view);

    public void onRequestNotFilled(t zone) {}

    public void onOpened(AdColonyAdView view) {}

    public void onClosed(AdColonyAdView view) {}

    public void onClicked(AdColonyAdView view) {}

    public void onLeftApplication(AdColonyAdView view) {}
}
