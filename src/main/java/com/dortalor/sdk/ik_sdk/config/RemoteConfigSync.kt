/*
 * Copies every entry of the remote config into the map returned by fetchAndStore, wrapping each
 * value in IKRmConfigValue. It then writes that map to preferences as JSON under
 * "remote_config_data".
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.gson.Gson
import com.dortalor.android.firebase_sdk.IKRmConfigValue
import com.dortalor.sdk.ik_sdk.storage.PrefsStore

internal object RemoteConfigSync {
    suspend fun sync() {
        try {
            val remoteConfig = RemoteConfigManager2.remoteConfigLazy.value
            val dataRemoteConfig = remoteConfig?.all
            if (remoteConfig != null && dataRemoteConfig != null) {
                for ((key, value) in dataRemoteConfig) {
                    RemoteConfigManager2.fetchAndStore()[key] = IKRmConfigValue(value)
                }
            }
        } catch (e: Throwable) {
        }
        // This step has a separate try, so the map is still written even if the copy step failed
        // partway.
        try {
            PrefsStore.setString("remote_config_data", Gson().toJson(RemoteConfigManager2.fetchAndStore()))
        } catch (e: Throwable) {
        }
    }
}
