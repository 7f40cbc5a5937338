/*
 * Stand-in for Google Mobile Ads' AdRequest (the ad service is not served here). A request carries
 * nothing: there is no ad network to send it to.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
