/*
 * Looks up the "sdk_bkp_ad_latest" remote-config entry and turns it into a string-keyed map
 * through SDKDataHolder. Its values stay untyped, so callers must check each one.
 */
package com.dortalor.sdk.ik_sdk.loader2

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Type

/**
 * Reads the `sdk_bkp_ad_latest` Remote-Config blob into a map; null on any failure.
 */
@Suppress("unchecked_cast")
class ReadBackupConfig(
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(): HashMap<String, Any?>? {
        return try {
            val remoteConfig = RemoteConfigManager.getRemoteConfig()
            val blob = remoteConfig["sdk_bkp_ad_latest"]?.value
            SDKDataHolder.getObjectSdk(blob, HashMap::class.java as Type) as HashMap<String, Any?>?
        } catch (e: Throwable) {
            null
        }
    }
}
