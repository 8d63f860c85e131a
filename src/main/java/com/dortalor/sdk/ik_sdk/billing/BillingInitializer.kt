/*
 * Marks billing initialized: with the flag under the wrapper's storage key set, it just reports
 * ready; otherwise it queries in-app purchases, clears that key, then reports restore and ready.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.storage.readFlagPref
import com.dortalor.sdk.ik_sdk.storage.removeStringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillingInitializer(private val billing: BillingClientWrapper) {

    suspend fun run() {
        val restored = withContext(Dispatchers.IO) {
            readFlagPref(billing.storageKey())
        }
        if (restored) {
            billing.initialized = true
            billing.listener?.onBillingInitialized()
            return
        }
        val callback = DelegatingPurchaseForwarder(billing, null)
        val legacy = PurchaseForwarder(billing, null)
        // Results reach SubsPurchaseCallback, which wraps both forwarders built above.
        billing.queryPurchases(
            "inapp",
            billing.inAppCache,
            SubsPurchaseCallback(billing, callback, legacy)
        )
        billing.initialized = true
        withContext(Dispatchers.IO) { removeStringPref(billing.storageKey()) }
        // Only the query path reports a restored history, always before initialized.
        billing.listener?.onPurchaseHistoryRestored()
        billing.listener?.onBillingInitialized()
    }
}
