/*
 * Refreshes LoadedAdCache.timedAdMap from AdCache, passing the current map as the default; the
 * in-memory map is replaced only when the returned pair exists and its second element is non-null.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.sdk.ik_sdk.db.AdCache
import kotlinx.coroutines.CoroutineScope

internal class PairCacheLoader {

    suspend fun load(scope: CoroutineScope) {
        val pairedMap = AdCache.loadCached(
            defaultValueMap = LoadedAdCache.timedAdMap,
            readBackupConfig = ReadBackupConfig(scope, null)
        )
        if (pairedMap?.second == null) {
            LoadedAdCache.timedAdMap.second
        } else {
            LoadedAdCache.timedAdMap = pairedMap
            pairedMap.second
        }
    }
}
