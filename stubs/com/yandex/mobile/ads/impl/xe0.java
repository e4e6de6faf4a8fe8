// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: reads a required value.
package com.yandex.mobile.ads.impl;

import org.json.JSONObject;

public class xe0 {
    public static Object a(JSONObject source, String key, xu0 logger, vu0 env) {
        Object value = source.opt(key);
        if (value == null) {
            IllegalArgumentException error = new IllegalArgumentException("Missing value of " + key);
            logger.a(error);
            throw error;
        }
        return value;
    }
}
