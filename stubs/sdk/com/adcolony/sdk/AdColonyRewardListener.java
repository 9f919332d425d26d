// Stand-in for the AdColony SDK (an ad service, not served): only what the app calls; ads fill and reward unless the system property ads.fill is false.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
