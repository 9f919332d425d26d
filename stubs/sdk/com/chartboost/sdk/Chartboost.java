// Stand-in for the Chartboost SDK (an ad service, not served): only what the app calls; a rewarded video plays to the end, or fails to load when the system property ads.fill is false.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

/**
 * Posts delegate callbacks to the main thread instead of doing ad work; unlike Chartboost, nothing
 * is fetched or shown, and a shown rewarded video fires display, completion with reward 1, close
 * and dismiss at once.
 */
public class Chartboost {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        main.post(() -> delegate.didInitialize());
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setActivityCallbacks(boolean enabled) {
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void cacheRewardedVideo(String location) {
        main.post(() -> {
            if ("false".equals(System.getProperty("ads.fill"))) {
                delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
            } else {
                delegate.didCacheRewardedVideo(location);
            }
        });
    }

    public static void showRewardedVideo(String location) {
        main.post(() -> {
            if (!"false".equals(System.getProperty("ads.fill")) && delegate.shouldDisplayRewardedVideo(location)) {
                delegate.didDisplayRewardedVideo(location);
                delegate.didCompleteRewardedVideo(location, 1);
                delegate.didCloseRewardedVideo(location);
                delegate.didDismissRewardedVideo(location);
            }
        });
    }
}
