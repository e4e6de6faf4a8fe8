// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads 5.x), not served here: the value types a field may hold.
package com.yandex.mobile.ads.impl;

import unnamed.ValueTypeHelper;

public class uu0 {
    private static final ValueTypeHelper STRING = value -> value instanceof String;
    private static final ValueTypeHelper INTEGER = value -> value instanceof Integer || value instanceof Long;
    private static final ValueTypeHelper DOUBLE = value -> value instanceof Number;

    public static ValueTypeHelper c() {
        return STRING;
    }

    public static ValueTypeHelper d() {
        return INTEGER;
    }

    public static ValueTypeHelper e() {
        return DOUBLE;
    }
}
