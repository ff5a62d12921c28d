// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial): a load
// reports the loaded ad on the main thread; show() puts up a plain dialog reading "Ad" with a Close
// button, reports it shown, and reports the dismissal when the dialog closes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    /**
     * This always reports a loaded ad and never calls onAdFailedToLoad, and it ignores the ad unit
     * id and request. Google's load can fail with a LoadAdError.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(d -> {
                    if (callback != null) callback.onAdDismissedFullScreenContent();
                })
                .show();
        if (callback != null) callback.onAdShowedFullScreenContent();
    }
}
