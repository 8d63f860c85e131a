/*
 * Serves product details from the per-type cache when the entry is still valid and priced.
 * Otherwise it queries the billing client with a listener that is given the cache.
 */
package com.dortalor.sdk.ik_sdk.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cache-first, network-fallback product detail loader.
 */
class ProductDetailsLoader(
    private val productType: String,
    private val repository: BillingClientWrapper,
    private val callback: ProductDetailsListener,
    private val productId: String,
) {
    suspend fun load() {
        // Any type other than "inapp" reads the subscription cache.
        val cache = if (productType == "inapp") repository.inAppCache else repository.subsCache
        // A failing lookup is treated the same as a cache miss.
        val cached = try { cache.productsCache[productId] } catch (_: Throwable) { null }

        if (cached != null) {
            // The entry's first value, converted to Long, is checked on the IO dispatcher.
            val cacheValid = withContext(Dispatchers.IO) {
                AppClock.awaitCacheExpiry(cached.first.toLong())
            }
            // Cached details are only used when at least one of them has a price
            if (cacheValid && cached.second?.any { it.priceValue > 0 } == true) {
                callback.onDetailsLoaded(cached.second)
                return
            }
        }

        repository.queryDetails(productId, productType, CachedProductsListener(callback, cache, productId, repository))
    }
}
