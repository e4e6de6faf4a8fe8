// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk 4.x), not served here: makes the SDK's loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getSdkVersion() {
        return "4.9.0.6";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
