/*
 * Loads filtered remote configs on Dispatchers.Default and passes them to a DataRequestCallback's
 * onSuccess.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.config.SdkRemoteConfigManager
import com.app.callbacks2.DataRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PendingMapResultDispatcher(private val callback: DataRequestCallback?) {
    suspend fun run() {
        // A null callback skips the argument too, so no loading happens.
        callback?.onSuccess(
            withContext(Dispatchers.Default) { SdkRemoteConfigManager.loadFilteredConfigs() }
        )
    }
}
