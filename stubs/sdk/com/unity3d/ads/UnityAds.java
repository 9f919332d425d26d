// Stand-in for the Unity Ads SDK (an ad service, not served): only what the app calls; ready once initialized unless the system property ads.fill is false; an ad plays to the end unless ads.skip is true.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError {}

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        // onUnityAdsReady is never called here, while Unity Ads calls it once a placement is
        // ready.
        listener = unityAdsListener;
    }

    public static boolean isReady(String placementId) {
        // The placement is ignored here, while Unity Ads answers for each placement.
        return listener != null && !"false".equals(System.getProperty("ads.fill"));
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        main.post(() -> listener.onUnityAdsStart(placementId));
        main.post(() -> listener.onUnityAdsFinish(placementId,
                Boolean.getBoolean("ads.skip") ? FinishState.SKIPPED : FinishState.COMPLETED));
    }
}
