// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: the configuration an initialized SDK reports.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
