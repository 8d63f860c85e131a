/*
 * Removes a product's purchase under the cache mutex and schedules a save only when an entry was
 * present, so removing an unknown id writes nothing.
 */
package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.CoroutineScope

class RemovePurchaseBlock(
    private val cache: PurchaseCache,
    private val productId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = cache.mutex
        mutex.lock(null)
        try {
            if (cache.purchases.containsKey(productId)) {
                cache.purchases.remove(productId)
                cache.scheduleSave()
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
