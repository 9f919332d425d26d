// Stand-in for the InMobi SDK (an ad service, not served): only what the app calls; an interstitial always loads, shows, gives its reward and is dismissed.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
