/*
 * Only the kind 8 listener reacts, and only to a successful setup. Every other kind or response
 * code, and any disconnect, leaves the manager untouched.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The billing connection listener that MainActivity hands to startConnection (kind 8): on every
 * connect the active purchases set the premium state again and the plans' prices load.
 */
class BillingTask(@JvmField val kind: Int, @JvmField val manager: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (kind) {
            // The block passed is empty, so all work on connect comes from runWhenConnected
            // itself.
            8 -> if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) manager.runWhenConnected {}
        }
    }

    override fun onBillingServiceDisconnected() {}
}
