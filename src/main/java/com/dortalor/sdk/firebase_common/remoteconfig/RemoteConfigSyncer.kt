package com.dortalor.sdk.firebase_common.remoteconfig

import com.sybelix.config.RemoteConfigHolder

/**
 * Persists holder.rawConfig as a JSON string through holder.prefsHolder.
 */
internal class RemoteConfigSyncer(private val holder: RemoteConfigHolder) {
    // Any failure while serializing or saving the config is ignored.
    suspend fun run() {
        runCatching {
            val json = holder.gson.toJson(holder.rawConfig)
            holder.prefsHolder.setRemoteConfig(json)
        }
    }
}
