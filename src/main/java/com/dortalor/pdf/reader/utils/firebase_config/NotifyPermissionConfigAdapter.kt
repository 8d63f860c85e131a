/*
 * Builds NotifyPermissionConfig from a remote JSON object by reading two boolean flags, both true
 * when their keys are absent.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.app.remoteconfig2.NotifyPermissionConfig
import java.lang.reflect.Type

/**
 * Custom JsonDeserializer for parsing NotifyPermissionConfig
 * from Firebase Remote Config.
 */
object NotifyPermissionConfigAdapter : JsonDeserializer<NotifyPermissionConfig> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): NotifyPermissionConfig {
        // asJsonObject throws unless the element is a JSON object.
        val jsonObject = json.asJsonObject
        val default = NotifyPermissionConfig(true, true)
        // The JSON key show_read_file_flow feeds showReadFileBackFlow, and an empty object {}
        // yields both flags true.
        return NotifyPermissionConfig(
            showIconFlow = jsonObject.get("show_icon_flow")?.asBoolean
                ?: default.showIconFlow,
            showReadFileBackFlow = jsonObject.get("show_read_file_flow")?.asBoolean
                ?: default.showReadFileBackFlow
        )
    }
}
