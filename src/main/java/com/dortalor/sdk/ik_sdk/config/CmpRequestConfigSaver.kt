/*
 * Mirrors one Remote Config boolean into local preferences and returns any exception as a failed
 * Result rather than throwing it.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.sdk.ik_sdk.storage.WriteBooleanPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes `key_cmp_request_enable` from Remote Config into `cmp_config_request_enable`.
 */
object CmpRequestConfigSaver {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // When no Remote Config instance exists, false is used.
        val enable = RemoteConfigManager2.remoteConfigLazy.value?.getBoolean("key_cmp_request_enable") ?: false
        withContext(Dispatchers.IO) {
            WriteBooleanPref("cmp_config_request_enable", enable)
        }
    }
}
