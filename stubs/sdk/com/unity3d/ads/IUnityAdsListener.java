// Stand-in for the Unity Ads SDK (an ad service, not served): only what the app calls; ready once initialized unless the system property ads.fill is false; an ad plays to the end unless ads.skip is true.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
