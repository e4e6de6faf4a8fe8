// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads 4.x), not served here: a load's listener.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
