/*
 * Deserializes ConfigPackageIapInAppData by passing the iap_intro and iap_sale arrays to the Gson
 * context as lists of PackageIapItem. Each list is parsed in its own try block. A missing, null or
 * unparsable entry therefore leaves only that field as an empty list.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.app.remoteconfig2.ConfigPackageIapInAppData
import com.app.remoteconfig2.PackageIapItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Adapter để deserialize ConfigPackageIapInAppData từ Firebase
 * - Handles missing/null fields with defaults
 * - Safely parses nested PackageIapItem lists
 */
object ConfigPackageIapInAppAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        val obj = json.asJsonObject
        
        val default = ConfigPackageIapInAppData()
        
        return ConfigPackageIapInAppData(
            iapIntro = try {
                // takeIf drops a JSON null before delegating, and the context then applies
                // whatever adapters its Gson instance has for PackageIapItem.
                obj.get("iap_intro")?.takeIf { !it.isJsonNull }?.let { 
                    context.deserialize<List<PackageIapItem>>(
                        it, 
                        object : TypeToken<List<PackageIapItem>>() {}.type
                    ) ?: emptyList()
                } ?: emptyList()
            } catch (e: Exception) {
                // Example: with {"iap_intro": [...], "iap_sale": "x"} only the sale parse throws,
                // so iapSale becomes empty while iapIntro keeps its items.
                emptyList()
            },
            iapSale = try {
                obj.get("iap_sale")?.takeIf { !it.isJsonNull }?.let { 
                    context.deserialize<List<PackageIapItem>>(
                        it, 
                        object : TypeToken<List<PackageIapItem>>() {}.type
                    ) ?: emptyList()
                } ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        )
    }
}
