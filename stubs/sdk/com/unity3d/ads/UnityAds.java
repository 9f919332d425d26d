// Stand-in for the Unity Ads SDK (an ad service, not served): only what the app calls; ready once initialized, every ad plays to the end.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError {}

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady(String placementId) {
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        main.post(() -> listener.onUnityAdsStart(placementId));
        main.post(() -> listener.onUnityAdsFinish(placementId, FinishState.COMPLETED));
    }
}
