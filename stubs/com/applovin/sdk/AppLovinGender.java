// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: a user's gender.
package com.applovin.sdk;

public enum AppLovinGender {
    UNKNOWN, MALE, FEMALE, OTHER
}
