/*
 * Builds InAppConfigData from a JSON object by reading is_require_internet and
 * day_config_for_auto_show_rate, and takes the value from a fresh default instance when a key is
 * absent.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.app.remoteconfig2.InAppConfigData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Adapter để deserialize InAppConfigData từ Firebase
 * - Handles missing fields with defaults
 */
object ConfigInAppAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // The input must be a JSON object, because asJsonObject throws for any other element.
        val obj = json.asJsonObject
        val default = InAppConfigData()
        return InAppConfigData(
            isRequireInternet = obj.get("is_require_internet")?.asBoolean ?: default.isRequireInternet,
            dayConfigForAutoShowRate = obj.get("day_config_for_auto_show_rate")?.asInt ?: default.dayConfigForAutoShowRate
        )
    }
}
