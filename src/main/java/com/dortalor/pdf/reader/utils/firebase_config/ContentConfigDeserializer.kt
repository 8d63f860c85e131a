/*
 * Builds a ContentConfigWrapper by hand from a JSON object whose configs array holds one object
 * per ContentConfig. Each entry's position and detail fields are read manually into ContentDetail,
 * ContentTextLines and ActionButton. Absent keys get empty strings, an empty list or the button's
 * color defaults.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

object ContentConfigDeserializer : JsonDeserializer<ContentConfigWrapper> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ContentConfigWrapper {
        val obj = json.asJsonObject
        // configs is required; when it is missing, calling asJsonArray on the null result throws.
        val configsArray = obj.get("configs").asJsonArray
        
        // Example: {"configs":[{"position":"top"}]} yields one ContentConfig with position top and
        // an all-default detail.
        val configs = configsArray.map { element ->
            val configObj = element.asJsonObject
            val position = configObj.get("position")?.asString ?: ""
            val detailObj = configObj.get("detail")?.asJsonObject ?: JsonObject()
            
            // The button fallbacks repeat ActionButton's constructor defaults because these fields
            // are set by hand, not through Gson's SerializedName mapping.
            ContentConfig(
                displayPosition = position,
                detail = ContentDetail(
                    imageUrl = detailObj.get("imageUrl")?.asString ?: "",
                    title = detailObj.get("title")?.asString ?: "",
                    textContent = ContentTextLines(
                        lines = detailObj.getAsJsonObject("content")?.getAsJsonArray("lines")
                            ?.mapNotNull { it.asString } ?: emptyList()
                    ),
                    actionButton = ActionButton(
                        labelText = detailObj.getAsJsonObject("button")?.get("content")?.asString ?: "",
                        backgroundColor = detailObj.getAsJsonObject("button")?.get("button_color")?.asString ?: "#E14545",
                        textColor = detailObj.getAsJsonObject("button")?.get("text_color")?.asString ?: "#FFFFFF"
                    )
                )
            )
        }
        return ContentConfigWrapper(configs = configs)
    }
}
