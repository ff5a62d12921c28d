/*
 * Handles the rewarded ad's full-screen events through DrumKitCenterActivity's static state.
 * Showing the ad clears the stored ad, and dismissing it opens the chosen kit when pendingKitOpen
 * is set.
 */
package com.belnonia.megadrum.activities

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdCallback : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if(DrumKitCenterActivity.pendingKitOpen) {
            val kit = DrumKitCenterActivity.kit
            DrumKitCenterActivity.openDrumKit(kit)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
        Log.d("megadrum-logs", "Ad failed to show.")
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("megadrum-logs", "Ad showed fullscreen content.")
        // Cleared once shown, so the same ad object is not shown again.
        DrumKitCenterActivity.rewardedAd = null
    }
}
