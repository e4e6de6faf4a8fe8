// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk 4.x), not served here: the SDK.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
