// Stand-in for Google Mobile Ads (an ad service, not served): only what the app calls; every interstitial loads and shows unless the system property ads.fill is false.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is ignored here, while Google Mobile Ads throws from loadAd when none was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            if ("false".equals(System.getProperty("ads.fill"))) {
                listener.onAdFailedToLoad(3); // no fill
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            main.post(() -> listener.onAdOpened());
            main.post(() -> listener.onAdClosed());
        }
    }
}
