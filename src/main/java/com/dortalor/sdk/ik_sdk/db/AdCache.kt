/*
 * Keeps timestamped slots, each a pair of load time in milliseconds and value, starting at 0L to
 * null so the first freshness check always fails. loadCached only reads the slot it is given and
 * returns a new pair, so the caller must assign the result back to the slot.
 */
package com.dortalor.sdk.ik_sdk.db

import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AdCache {
    var sdkOpenCache: Pair<Long, Any?> = 0L to null
    var configOpenCache: Pair<Long, Any?> = 0L to null
    var nativeFullScreenCache: Pair<Long, Any?> = 0L to null
    var configRewardCache: Pair<Long, Any?> = 0L to null
    var rewardCache: Pair<Long, Any?> = 0L to null
    var rewardInterCache: Pair<Long, Any?> = 0L to null
    var billingCache: Pair<Long, Any?> = 0L to null
    var interCache: Pair<Long, Any?> = 0L to null
    var nativeCache: Pair<Long, Any?> = 0L to null
    var bannerCache: Pair<Long, Any?> = 0L to null
    var bannerCollapseCache: Pair<Long, Any?> = 0L to null
    var appOpenCache: Pair<Long, Any?> = 0L to null
    var exitCache: Pair<Long, Any?> = 0L to null

    init {
        HashMap<Any?, Any?>()
    }

    var sdkRewardCache: Pair<Long, Any?> = 0L to null
    var sdkRewardInterCache: Pair<Long, Any?> = 0L to null
    var splashCache: Pair<Long, Any?> = 0L to null
    var backupCache: Pair<Long, Any?> = 0L to null
    var adCache: Pair<Long, Any?> = 0L to null

    // Returns null while the cached value is younger than five minutes and present
    suspend fun loadCached(
        cache: Pair<Long, Any?>,
        block: suspend () -> Any?
    ): Pair<Long, Any?>? {
        val now = System.currentTimeMillis()
        // Example: a non-null value stored 200000 ms ago gives 200000 < 300000 and is kept, while
        // a null value reloads at any age.
        if (now - cache.first < 5 * 60 * 1000 && cache.second != null) {
            return null
        }
        val result = withContext(Dispatchers.Default) {
            SafeInvoke(block).invoke(this)
        }
        // A thrown loader error becomes null here, so the next call reloads.
        return now to result
    }
}
