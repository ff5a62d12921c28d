// Stand-in for the next-gen Google Mobile Ads SDK's AdLoadCallback
// (com.google.android.libraries.ads.mobile.sdk.common): a load reports its ad or its error.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(String error);
}
