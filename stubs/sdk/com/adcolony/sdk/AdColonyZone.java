// Stand-in for the AdColony SDK (an ad service, not served): only what the app calls; ads always fill and reward.
package com.adcolony.sdk;

public class AdColonyZone {
}
