// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a message of the SDK.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
