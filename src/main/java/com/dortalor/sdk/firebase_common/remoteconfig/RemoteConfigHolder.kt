package com.dortalor.sdk.firebase_common.remoteconfig

import com.dortalor.android.firebase_sdk.IKFirebaseRemoteConfigListener
import com.dortalor.android.firebase_sdk.IKRmConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.Gson

/**
 * The SDK's hold on Firebase Remote Config: the instance, the listeners told when a fetch
 * completes, and the copy of the values it keeps on the device.
 */
class RemoteConfigHolder {
    val remoteConfig: FirebaseRemoteConfig? = runCatching { FirebaseRemoteConfig.getInstance() }.getOrNull()

    val gson = Gson()

    @JvmField
    val listeners = ArrayList<IKFirebaseRemoteConfigListener>()

    /** Where the copy of the values is kept. */
    val prefsHolder: RemoteConfigHolder get() = this

    /** The active values, as the SDK hands them out. */
    val rawConfig: Map<String, IKRmConfigValue>
        get() = getAll().mapValues { IKRmConfigValue(it.value) }

    fun getAll(): Map<String, FirebaseRemoteConfigValue> = remoteConfig?.all.orEmpty()

    fun setRemoteConfig(json: String) {
        CachedConfigWriter(json).write()
    }
}
