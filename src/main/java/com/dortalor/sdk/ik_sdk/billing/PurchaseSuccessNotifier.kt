/*
 * Reports a successful purchase only when the wrapper has a listener; otherwise it does nothing.
 * Products awaiting restore go through verification instead. Other products are reported to the
 * listener, to the request passed in and to any pending request for the product.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.billing.hi.SubscriptionIds
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.sdk.ik_sdk.listener.ProductRequest
import kotlinx.coroutines.CoroutineScope

class PurchaseSuccessNotifier(
    private val client: BillingClientWrapper,
    private val productId: String,
    private val purchase: PurchaseInfo,
    private val request: ProductRequest?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (client.listener != null) {
            val pendingRestoreIds = SubscriptionIds.pendingRestoreIds
            if (pendingRestoreIds != null && pendingRestoreIds.contains(productId)) {
                // Listeners are notified through the callback instead of directly
                val callback = PurchaseResultCallback(client, productId, purchase, request)
                client.verifyPurchase(productId, callback)
                return
            }
            client.listener?.onProductPurchased(productId, purchase)
            request?.onPurchaseSuccess(purchase, productId)
            // Exceptions from the pending request's callback are swallowed, and if it throws, its
            // entry is not removed.
            runCatching {
                client.pendingRequests.get(productId)?.onPurchaseSuccess(purchase, productId)
                client.pendingRequests.remove(productId)
            }
        }
    }
}
