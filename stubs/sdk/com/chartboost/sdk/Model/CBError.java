// Stand-in for the Chartboost SDK (an ad service, not served): only what the app calls; a rewarded video plays to the end, or fails to load when the system property ads.fill is false.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError { NO_AD_FOUND }
}
