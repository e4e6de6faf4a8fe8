// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: the user's privacy choices.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static Boolean consent;
    private static Boolean doNotSell;
    private static Boolean ageRestricted;

    public static void setHasUserConsent(boolean value, Context context) {
        consent = value;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        ageRestricted = value;
    }
}
