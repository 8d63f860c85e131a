/*
 * Turns the holder's raw config into JSON with its Gson and saves it through the prefs holder. It
 * can be passed where a suspend function taking a CoroutineScope is expected.
 */
package com.dortalor.sdk.firebase_common.remoteconfig

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation


internal class RemoteConfigSyncer(
    private val holder: RemoteConfigHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the call simply performs the save.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    // Any failure while serializing or saving the config is ignored.
    suspend fun run() {
        runCatching {
            val json = holder.gson.toJson(holder.rawConfig)
            holder.prefsHolder.setRemoteConfig(json)
        }
    }
}
