// Stand-in for the next-gen Google Mobile Ads SDK's AppOpenAdEventCallback
// (com.google.android.libraries.ads.mobile.sdk.appopen): what a shown app-open ad reports.
package com.google.android.libraries.ads.mobile.sdk.appopen;

public interface AppOpenAdEventCallback {
    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(String error);
}
