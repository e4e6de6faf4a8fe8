// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: reads an optional, validated value.
package com.yandex.mobile.ads.impl;

import org.json.JSONObject;

public class ye0 {
    public static Object a(JSONObject source, String key, lc1 validator, xu0 logger, vu0 env, int type) {
        Object value = source.opt(key);
        if (value == null || validator.a(value)) {
            return value;
        }
        logger.a(new IllegalArgumentException("Invalid value of " + key + ": " + value));
        return null;
    }
}
