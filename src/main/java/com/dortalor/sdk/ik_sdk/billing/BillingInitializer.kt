package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.storage.ReadFlagPref
import com.dortalor.sdk.ik_sdk.storage.RemoveStringPref
import com.ralrono.cu.c0
import com.ralrono.ju.c

internal class BillingInitializer(private val billing: BillingClientWrapper) {

    suspend fun run() {
        val restored = c0.D(
            ReadFlagPref(billing.storageKey()),
            c.c
        )
        // A true stored flag skips the purchase query entirely; only onBillingInitialized fires,
        // never onPurchaseHistoryRestored.
        if (restored) {
            billing.initialized = true
            billing.listener?.onBillingInitialized()
            return
        }
        val callback = DelegatingPurchaseForwarder(billing)
        val legacy = PurchaseForwarder(billing)
        billing.queryPurchases(
            "inapp",
            billing.callback,
            SubsPurchaseCallback(billing, callback, legacy)
        )
        // Set before the listeners are notified, so their callbacks see billing as initialized.
        billing.initialized = true
        c0.D(RemoveStringPref(billing.storageKey()), c.c)
        billing.listener?.onPurchaseHistoryRestored()
        billing.listener?.onBillingInitialized()
    }
}
