// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads 4.x), not served here: why a banner failed.
package com.unity3d.services.banners;

public enum BannerErrorCode { UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }
