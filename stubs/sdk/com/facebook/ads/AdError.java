// Stand-in for the Facebook Audience Network SDK (an ad service, not served): only what the app calls; every ad loads and shows.
package com.facebook.ads;

public class AdError {
}
