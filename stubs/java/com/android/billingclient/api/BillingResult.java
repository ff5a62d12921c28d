// Stand-in for Google Play Billing (com.android.billingclient.api), which no public registry serves: the result of a call.
package com.android.billingclient.api;

public final class BillingResult {
    /**
     * Keeps only the code; Play Billing's result also holds a debug message.
     */
    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode;

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            BillingResult r = new BillingResult();
            r.responseCode = responseCode;
            return r;
        }
    }
}
