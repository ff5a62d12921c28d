// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): the request an ad is loaded with.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static final class Builder {
        /**
         * The device id is ignored here; Google's builder marks that device to get test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
