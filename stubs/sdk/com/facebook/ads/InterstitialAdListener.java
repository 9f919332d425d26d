// Stand-in for the Facebook Audience Network SDK (an ad service, not served): only what the app calls; every ad loads and shows; an interstitial fails to load when the system property ads.fill is false.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
