/*
 * Builds ConfigScriptIapInAppData from a JSON object with type_script as a string and the two
 * close counters as integers. Each absent key takes the value from a default instance.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.app.remoteconfig2.ConfigScriptIapInAppData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object ConfigScriptIapInAppAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        val obj = json.asJsonObject
        val default = ConfigScriptIapInAppData()
        // A non-numeric string under either counter key makes asInt throw, and nothing here
        // catches it.
        return ConfigScriptIapInAppData(
            typeScript = obj.get("type_script")?.asString ?: default.typeScript,
            numberCloseIapDefault = obj.get("number_close_iap_default")?.asInt ?: default.numberCloseIapDefault,
            numberCloseIapSale = obj.get("number_close_iap_sale")?.asInt ?: default.numberCloseIapSale
        )
    }
}
