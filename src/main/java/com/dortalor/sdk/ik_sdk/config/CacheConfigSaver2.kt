/*
 * Copies the cache_config string from Remote Config into the cache_ads_dto preference, then stamps
 * cache_ads_time; any thrown exception becomes a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.sdk.ik_sdk.storage.WriteLongPref
import com.dortalor.sdk.ik_sdk.storage.WriteStringPref
import com.ralrono.zt.j
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheConfigSaver2 {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        val cacheConfig = RemoteConfigManager2.remoteConfigLazy.value?.getString("cache_config").orEmpty()
        if (j.I(cacheConfig)) return@runCatching
        withContext(Dispatchers.IO) {
            WriteStringPref("cache_ads_dto", cacheConfig)(this)
        }
        // The time is read only after the string write has returned, so the stamp cannot precede
        // the stored config.
        val currentTime = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            WriteLongPref("cache_ads_time", currentTime)(this)
        }
    }
}
