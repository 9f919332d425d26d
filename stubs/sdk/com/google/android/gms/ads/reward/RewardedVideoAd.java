// Stand-in for Google Mobile Ads (an ad service, not served): only what the app calls; every interstitial loads and shows unless the system property ads.fill is false.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
