// Stand-in for the AdColony SDK (an ad service, not served): only what the app calls; ads fill and reward unless the system property ads.fill is false.
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
    static final Handler main = new Handler(Looper.getMainLooper());
    static AdColonyRewardListener rewardListener;

    public static boolean configure(Context context, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        return requestInterstitial(zoneId, listener, null);
    }

    public static boolean requestInterstitial(String zoneId, final AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        if ("false".equals(System.getProperty("ads.fill"))) {
            main.post(() -> listener.onRequestNotFilled(new AdColonyZone()));
            return true;
        }
        final AdColonyInterstitial ad = new AdColonyInterstitial(listener);
        main.post(() -> listener.onRequestFilled(ad));
        return true;
    }
}
