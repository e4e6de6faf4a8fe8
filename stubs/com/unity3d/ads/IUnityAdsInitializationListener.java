// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads 4.x), not served here: the SDK's start's listener.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
