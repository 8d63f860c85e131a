package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.sdk.ik_sdk.storage.BillPrefs
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the cache's purchases to the billing preferences in the form loadPurchases reads:
 * entries joined by "#####", each "productId>>>>>data>>>>>signature>>>>>type", and stamps a new
 * version.
 */
class ScheduleSaveBlock(
    private val cache: PurchaseCache
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = cache.mutex
        mutex.lock(null)
        try {
            val entries = cache.purchases.map { (productId, info) ->
                listOf(productId, info.responseData ?: "", info.signature ?: "", info.productType ?: "")
                    .joinToString(">>>>>")
            }
            BillPrefs.putString(cache.getStorageKey(), entries.joinToString("#####"))
            val version = System.currentTimeMillis().toString()
            BillPrefs.putString(cache.getVersionKey(), version)
            cache.storedVersion = version
        } finally {
            mutex.unlock(null)
        }
    }
}
