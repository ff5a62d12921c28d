// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): the SDK's start. Nothing
// needs starting here: banners of the AdView stand-in load at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
