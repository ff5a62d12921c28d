// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads): why an ad did not load or show.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * The code is dropped here, unlike Google's AdError, which keeps it for getCode().
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
