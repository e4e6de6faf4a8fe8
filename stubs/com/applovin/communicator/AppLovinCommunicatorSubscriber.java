// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a subscriber of the SDK's messages.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
