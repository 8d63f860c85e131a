package com.dortalor.sdk.ik_sdk.config

import com.dortalor.sdk.ik_sdk.storage.WriteLongPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes -1 for "cache_ads_time" on the IO dispatcher. */
class CacheAdsTimeLoader{
    suspend fun load() {
        // WriteLongPref runs as the block on IO, and load resumes only after it finishes.
        withContext(Dispatchers.IO, WriteLongPref(key = "cache_ads_time", value = -1L))
    }
}
