/*
 * Starts a subscription purchase. An owned product is reported as purchased at once; otherwise a
 * details query with the "subs" type runs on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.billing

import android.app.Activity
import com.sdkcore.listener.PurchaseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts a subscription purchase unless the product is already owned.
 */
class SubscriptionPurchaseFlow(
    private val productId: String,
    private val listener: PurchaseCallback?,
    private val activity: Activity,
) {
    suspend fun run() {
        val checker = BillingHolder.manager.billing
        // With no billing client the product counts as not owned.
        val alreadyOwned = if (checker == null) false else checker.subsCache.isAlreadyPurchased(productId)

        if (alreadyOwned) {
            BillingHolder.manager.track("subscribe") { alreadyPurchasedMessage() }
            val callback = listener
            // The listener is notified directly and no purchase flow starts.
            if (callback != null) {
                callback.onPurchased(productId)
            }
            return
        }
        BillingHolder.manager.track("subscribe") { startProcessMessage() }

        // Billing is read again here, and if it is null the flow ends after tracking without
        // calling the listener.
        val provider = BillingHolder.manager.billing ?: return
        withContext(Dispatchers.IO) {
            ProductDetailsQuery(provider, productId, "subs", PurchaseCallbackAdapter(listener), activity).run()
        }
    }

    companion object {
        private fun alreadyPurchasedMessage() = " onProductAlreadyPurchased"
        private fun startProcessMessage() = "start process"
    }
}
