package com.dortalor.sdk.ik_sdk.config

import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs after a remote config fetch: refreshes the config on the main thread, stores the
 * "update_app_config" value and applies the config unless that is already in progress.
 */
class RemoteConfigFetchJob {
    suspend fun run() {
            withContext(Dispatchers.Default, ListenerWrapper(null))
            // Runs on Main only after the ListenerWrapper block on Default has finished.
            withContext(Dispatchers.Main) { RefreshConfigHandler().refresh() }

            val dto = AdapterRegistry.firstAdapter
            val value1 =
                RemoteConfigManager2.remoteConfig.value?.getString(
                    "update_app_config"
                ) ?: ""
            // Set to "" when remoteConfig holds no value.
            AdapterRegistry.pendingKey = value1

            RemoteConfigManager2.log("FirebaseRemoteCallback") { describeFetchComplete() }
            // Skips when the config is already being applied.
            if (RemoteConfigManager2.isApplyingConfig) {
                return
            }
            // The flag is held during applyConfig, so an overlapping run returns early above.
            RemoteConfigManager2.isApplyingConfig = true
            RemoteConfigManager2.applyConfig(null)
            RemoteConfigManager2.isApplyingConfig = false
    }

    internal companion object {
        /** Success-callback log message. */
        internal fun describeFetchComplete(): String = "onComplete onFetchConfig=${RemoteConfigManager2.fetchConfigResult()}"
    }
}
