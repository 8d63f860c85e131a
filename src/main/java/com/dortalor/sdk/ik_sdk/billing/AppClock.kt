package com.dortalor.sdk.ik_sdk.billing

/**
 * How long fetched product details stay usable.
 */
object AppClock {
    const val PRODUCT_DETAILS_TTL_MS: Long = 60 * 60 * 1000L

    /** True while details fetched at [fetchedAtMs] are younger than the time to live. */
    fun awaitCacheExpiry(fetchedAtMs: Long): Boolean =
        System.currentTimeMillis() - fetchedAtMs < PRODUCT_DETAILS_TTL_MS
}
