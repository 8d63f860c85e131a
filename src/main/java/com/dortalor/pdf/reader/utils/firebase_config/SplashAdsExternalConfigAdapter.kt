/*
 * Builds SplashAdsExternalConfig from a remote JSON object by reading the single integer
 * session_ad_frequency_interval.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.app.remoteconfig2.SplashAdsExternalConfig
import java.lang.reflect.Type

/**
 * Custom JsonDeserializer for parsing SplashAdsExternalConfig
 * from Firebase Remote Config.
 */
object SplashAdsExternalConfigAdapter : JsonDeserializer<SplashAdsExternalConfig> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): SplashAdsExternalConfig {
        // asJsonObject throws unless the element is a JSON object.
        val jsonObject = json.asJsonObject
        // The fallback is 2, so {} gives adFrequencyInterval 2, while
        // {"session_ad_frequency_interval":5} gives 5.
        val default = SplashAdsExternalConfig(2)
        return SplashAdsExternalConfig(
            adFrequencyInterval = jsonObject.get("session_ad_frequency_interval")?.asInt
                ?: default.adFrequencyInterval
        )
    }
}
