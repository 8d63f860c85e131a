/*
 * Builds NotifySetupConfig from a remote JSON object by reading five integer fields, and each
 * absent key keeps the value from NotifySetupConfig's no-argument constructor.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.app.remoteconfig2.NotifySetupConfig
import java.lang.reflect.Type

/**
 * Custom JsonDeserializer for parsing NotifySetupConfig
 * from Firebase Remote Config.
 */
object NotifySetupConfigAdapter : JsonDeserializer<NotifySetupConfig> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): NotifySetupConfig {
        // asJsonObject throws unless the element is a JSON object.
        val jsonObject = json.asJsonObject
        // This instance only supplies fallbacks, so only keys present in the JSON override the
        // class defaults; for example, {"day_between_scan_feature":3} changes that one field.
        val default = NotifySetupConfig()
        return NotifySetupConfig(
            timeShowNotifyRead = jsonObject.get("time_show_notify_read")?.asInt
                ?: default.timeShowNotifyRead,
            timeShowNotifyAnnotation = jsonObject.get("time_show_notify_annotation")?.asInt
                ?: default.timeShowNotifyAnnotation,
            dayBetweenNotifyAnnotation = jsonObject.get("day_between_notify_annotation")?.asInt
                ?: default.dayBetweenNotifyAnnotation,
            dayBetweenScanFeature = jsonObject.get("day_between_scan_feature")?.asInt
                ?: default.dayBetweenScanFeature,
            dayBetweenProtectFeature = jsonObject.get("day_between_protect_feature")?.asInt
                ?: default.dayBetweenProtectFeature
        )
    }
}
