/*
 * Builds UpdateAppConfig from a remote JSON object with camelCase keys by reading two boolean
 * flags and four strings, and each absent key keeps the value from UpdateAppConfig's no-argument
 * constructor.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.app.remoteconfig2.UpdateAppConfig
import java.lang.reflect.Type

/**
 * Custom JsonDeserializer for parsing UpdateAppConfig
 * from Firebase Remote Config.
 */
object UpdateAppConfigAdapter : JsonDeserializer<UpdateAppConfig> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): UpdateAppConfig {
        // asJsonObject throws unless the element is a JSON object.
        val jsonObject = json.asJsonObject
        // This instance only supplies fallbacks, so {"forceUpdate":true} changes forceUpdate and
        // leaves enableUpdate, title, description, versionName and linkApp at their defaults.
        val default = UpdateAppConfig()
        return UpdateAppConfig(
            enableUpdate = jsonObject.get("enableUpdate")?.asBoolean
                ?: default.enableUpdate,
            forceUpdate = jsonObject.get("forceUpdate")?.asBoolean
                ?: default.forceUpdate,
            title = jsonObject.get("title")?.asString
                ?: default.title,
            description = jsonObject.get("description")?.asString
                ?: default.description,
            versionName = jsonObject.get("versionName")?.asString
                ?: default.versionName,
            linkApp = jsonObject.get("linkApp")?.asString
                ?: default.linkApp
        )
    }
}
