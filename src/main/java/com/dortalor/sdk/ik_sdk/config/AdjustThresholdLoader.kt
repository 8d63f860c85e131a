/*
 * Copies the remote threshold config string into preferences under the same key when it is present
 * and converts to a threshold config object; any thrown error becomes a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAdjustRevenueThresholdConfig
import com.dortalor.sdk.ik_sdk.storage.saveStringPref

class AdjustThresholdLoader {

    suspend fun load(): Result<Unit> = runCatching {
        val required = RemoteConfigManager2.remoteConfigLazy.value
            ?.getString("prod_data_threshold_config")
        // A missing remote config or a blank value still returns success and leaves the stored
        // copy as it was.
        if (required.isNullOrBlank()) return@runCatching

        // Only stored when the value parses as a threshold config
        val adjustConfig = SDKDataHolder.getObject(required, IKSdkAdjustRevenueThresholdConfig::class.java)
        if (adjustConfig != null) {
            saveStringPref("prod_data_threshold_config", required)
        }
    }
}
