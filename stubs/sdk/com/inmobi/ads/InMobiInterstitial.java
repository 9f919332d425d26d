// Stand-in for the InMobi SDK (an ad service, not served): only what the app calls; an interstitial always loads, shows, gives its reward and is dismissed.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts listener callbacks to the main thread; unlike InMobi, load requests nothing and always
 * succeeds, and show displays nothing, firing display, an empty reward map and dismissal in turn.
 */
public class InMobiInterstitial {
    public interface InterstitialAdListener2 {
        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onAdReceived(InMobiInterstitial ad);

        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

        void onAdDisplayFailed(InMobiInterstitial ad);

        void onAdWillDisplay(InMobiInterstitial ad);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

        void onAdDismissed(InMobiInterstitial ad);

        void onUserLeftApplication(InMobiInterstitial ad);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final InterstitialAdListener2 listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            listener.onAdReceived(this);
            ready = true;
            listener.onAdLoadSucceeded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            main.post(() -> listener.onAdDisplayFailed(this));
            return;
        }
        ready = false;
        main.post(() -> {
            listener.onAdWillDisplay(this);
            listener.onAdDisplayed(this);
        });
        main.post(() -> listener.onAdRewardActionCompleted(this, new HashMap<>()));
        main.post(() -> listener.onAdDismissed(this));
    }
}
