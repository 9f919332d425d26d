// Stand-in for the Chartboost SDK (an ad service, not served): only what the app calls; a rewarded video always plays to the end.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {}
}
