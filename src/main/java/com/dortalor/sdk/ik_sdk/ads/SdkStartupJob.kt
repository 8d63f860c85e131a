/*
 * Loads the filtered remote configs on Dispatchers.Default and returns them to the suspending
 * caller.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.config.SdkRemoteConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SdkStartupJob {
    suspend fun run() =
        withContext(Dispatchers.Default) { SdkRemoteConfigManager.loadFilteredConfigs() }
}
