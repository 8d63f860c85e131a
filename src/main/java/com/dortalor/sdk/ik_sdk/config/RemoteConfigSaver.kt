/*
 * Copies every remote config entry into RemoteConfigManager2.remoteDataCache while holding its
 * mutex. It then fetches a response and stores it as Gson JSON under "remote_config_data".
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.gson.Gson
import com.dortalor.android.firebase_sdk.IKRmConfigValue
import com.dortalor.sdk.ik_sdk.storage.PrefsStore
import kotlinx.coroutines.sync.withLock

internal class RemoteConfigSaver {

    suspend fun save(): Result<Unit> {
        RemoteConfigManager2.mutex.withLock {
            runCatching {
                RemoteConfigManager2.remoteConfigLazy.value?.all?.forEach { (key, value) ->
                    RemoteConfigManager2.remoteDataCache[key] = IKRmConfigValue(value)
                }
            }
        }

        // The Result covers only fetching and storing; errors from the cache copy are swallowed
        // inside the lock.
        return runCatching {
            val gson = Gson()
            val response = RemoteConfigManager2.fetchAndStore()
            PrefsStore.setString(
                "remote_config_data",
                gson.toJson(response)
            )
        }
    }
}
