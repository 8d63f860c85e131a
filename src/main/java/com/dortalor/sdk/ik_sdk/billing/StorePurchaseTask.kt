/*
 * Adds a purchase under the cache mutex only when the product id has no entry, and schedules a
 * save only then. A later purchase for an existing id is dropped rather than replacing the first.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.CoroutineScope

class StorePurchaseTask(
    private val cache: PurchaseCache,
    private val productId: String,
    private val purchase: PurchaseInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = cache.mutex
        mutex.lock(null)
        try {
            if (!cache.purchases.containsKey(productId)) {
                cache.purchases.put(productId, purchase)
                cache.scheduleSave()
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
