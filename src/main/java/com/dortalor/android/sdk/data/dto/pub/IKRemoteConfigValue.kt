package com.dortalor.android.sdk.data.dto.pub

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * One remote-config value as the SDK hands it to the app.
 */
class IKRemoteConfigValue(val value: FirebaseRemoteConfigValue?) {
    fun getString(): String = value?.asString() ?: ""
    fun getBoolean(): Boolean = runCatching { value?.asBoolean() }.getOrNull() ?: false
    fun getLong(): Long = runCatching { value?.asLong() }.getOrNull() ?: 0L
    fun getDouble(): Double = runCatching { value?.asDouble() }.getOrNull() ?: 0.0
}
