/*
 * Loads filtered remote configs on Dispatchers.Default and delivers them to a MapRequestCallback's
 * onSuccess.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.config.SdkRemoteConfigManager
import com.app.callbacks2.MapRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PendingMapCallbackDispatcher(private val callback: MapRequestCallback?) {
    suspend fun run() {
        // With a null callback the safe call skips its argument, so the configs are never loaded.
        callback?.onSuccess(
            withContext(Dispatchers.Default) { SdkRemoteConfigManager.loadFilteredConfigs() }
        )
    }
}
