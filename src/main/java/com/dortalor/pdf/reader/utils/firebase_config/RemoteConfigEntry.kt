package com.dortalor.pdf.reader.utils.firebase_config

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.app.ads2.AdLogger

/**
 * Base class for Remote Config entries.
 */
abstract class RemoteConfigEntry<T : Any>(
    val targetType: Class<T>,
    val configKey: String,
    val typeAdapter: JsonDeserializer<T>
) {

    suspend fun getRemoteConfig(): T {
        return parseFromJson(getRemoteJsonString(configKey), targetType, typeAdapter)
    }

    suspend fun getRemoteJsonString(key: String): String? {
        val config = AdLogger.getRemoteConfigData()
        // Null when the key is absent from the fetched config map.
        return config[key]?.getString()
    }

    abstract fun getDefaultValue(): T

    // Falls back to the default value when no JSON is available for the key.
    private fun parseFromJson(
        jsonString: String?,
        targetType: Class<T>,
        typeAdapter: JsonDeserializer<T>
    ): T {
        // The adapter is registered for targetType only, so Gson uses it for the top-level value.
        val gson = GsonBuilder()
            .registerTypeAdapter(targetType, typeAdapter)
            .create()
        // Gson returns null for a null or empty JSON string, which falls back to the default here;
        // malformed JSON throws and reaches the caller.
        return gson.fromJson(jsonString, targetType) ?: getDefaultValue()
    }
}
