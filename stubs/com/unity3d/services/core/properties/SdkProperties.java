// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads 4.x), not served here: the SDK's version.
package com.unity3d.services.core.properties;

public final class SdkProperties {
    public static String getVersionName() {
        return "4.4.1";
    }
}
