/*
 * Turns a remote JSON object into SetAppDefaultConfig, the type FirebaseSetAppDefaultConfig
 * registers with Gson for the config_set_app_default key. It reads a boolean, two integer counts
 * and a string, and each absent key keeps the value from the no-argument constructor.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.app.remoteconfig2.SetAppDefaultConfig
import java.lang.reflect.Type

/**
 * Custom JsonDeserializer for parsing SetAppDefaultConfig from Firebase Remote Config.
 */
object SetAppDefaultConfigAdapter : JsonDeserializer<SetAppDefaultConfig> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): SetAppDefaultConfig {
        // Throws unless given a JSON object.
        val jsonObject = json.asJsonObject
        // This instance only supplies fallbacks, so {"after_read_file_count":4} overrides
        // afterReadFileCount alone.
        val default = SetAppDefaultConfig()
        return SetAppDefaultConfig(
            autoShowMainSAD = jsonObject.get("auto_show_set_app_default")?.asBoolean
                ?: default.autoShowMainSAD,
            afterShowMainCount = jsonObject.get("after_show_main_count")?.asInt
                ?: default.afterShowMainCount,
            afterReadFileCount = jsonObject.get("after_read_file_count")?.asInt
                ?: default.afterReadFileCount,
            configSadColorButton = jsonObject.get("config_sad_color_button")?.asString
                ?: default.configSadColorButton
        )
    }
}
