/*
 * Turns a JSON object into ConfigLanguageUiData with two integer settings and one boolean flag,
 * and fills each absent key from a default instance or with false.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.app.remoteconfig2.ConfigLanguageUiData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object ConfigLanguageUiAdapter : JsonDeserializer<Any> {
    /**
     * Absent btn_done_type and ad_widget_type take the ConfigLanguageUiData defaults; absent
     * use_new_style is false.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // obj.get returns null for a missing key, and that null is what makes each elvis fallback
        // below apply.
        val obj = json.asJsonObject
        // Created only so its property values can stand in for absent keys.
        val default = ConfigLanguageUiData()
        return ConfigLanguageUiData(
            btnDoneType = obj.get("btn_done_type")?.asInt ?: default.btnDoneType,
            adWidgetType = obj.get("ad_widget_type")?.asInt ?: default.adWidgetType,
            useNewStyle = obj.get("use_new_style")?.asBoolean ?: false
        )
    }
}
