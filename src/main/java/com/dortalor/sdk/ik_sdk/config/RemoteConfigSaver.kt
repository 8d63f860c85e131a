package com.dortalor.sdk.ik_sdk.config

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.sdk.ik_sdk.storage.PrefsStore
import kotlinx.coroutines.sync.withLock

internal class RemoteConfigSaver {

    suspend fun save(): Result<Unit> {
        // Copy failures are swallowed so the fetch below still runs.
        IkSdkManager.mutex.withLock {
            runCatching {
                IkSdkManager.remoteConfigLazy.value?.all?.forEach { (key, value) ->
                    IkSdkManager.remoteDataCache[key] = IKRemoteConfigValue(value)
                }
            }
        }

        // Only a fetch or serialisation failure reaches the caller.
        return runCatching {
            val gson = Gson()
            val response = IkSdkManager.fetchAndStore()
            PrefsStore.setString(
                "remote_config_data",
                gson.toJson(response)
            )
        }
    }
}
