// Stand-in for the Chartboost SDK (an ad service, not served): only what the app calls; a rewarded video plays to the end, or fails to load when the system property ads.fill is false.
package com.chartboost.sdk.Libraries;

public class CBLogging {
    public enum Level { ALL }
}
