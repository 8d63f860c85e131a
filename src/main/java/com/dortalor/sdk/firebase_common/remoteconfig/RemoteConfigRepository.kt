package com.dortalor.sdk.firebase_common.remoteconfig

import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import kotlinx.coroutines.tasks.await

/**
 * Fetches the remote config of [source] and tells its listeners.
 */
class RemoteConfigRepository(val source: RemoteConfigHolder) {

    /** Adds [listener] to those told when a fetch completes, once. */
    fun setFallback(listener: IKFirebaseRemoteConfigListener) {
        synchronized(source.listeners) {
            if (listener !in source.listeners) source.listeners.add(listener)
        }
    }

    suspend fun fetch() {
        fetchRemoteConfig(source)?.await()
    }
}
