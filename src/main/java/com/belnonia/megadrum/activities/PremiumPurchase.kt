/*
 * Returns a click action that starts BuyPremiumActivity from the given activity each time it runs.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.content.Intent

object PremiumPurchase {
    /** The "buy premium" card's action: opens the paywall. */
    fun buyMenuButton(activity: Activity): () -> Unit = {
        activity.startActivity(Intent(activity, BuyPremiumActivity::class.java))
    }
}
