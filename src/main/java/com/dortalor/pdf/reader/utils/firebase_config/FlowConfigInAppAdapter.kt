/*
 * Turns a remote JSON object into FlowInAppConfigData by reading four boolean flags, each set to
 * false when its key is absent.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.app.remoteconfig2.FlowInAppConfigData
import java.lang.reflect.Type

/**
 * Custom JsonDeserializer for parsing FlowInAppConfigData from Firebase Remote Config.
 * JSON keys: enable_onboard_br, enable_onboard_us, enable_onboard_none_ads, enable_user_infor_screen
 */
object FlowConfigInAppAdapter : JsonDeserializer<FlowInAppConfigData> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): FlowInAppConfigData {
        // Expects a JSON object, since asJsonObject throws for arrays or primitives.
        val jsonObject = json.asJsonObject
        // Every flag falls back to false, so {"enable_onboard_us":true} sets only enableOnboardUs
        // to true.
        val default = FlowInAppConfigData(false, false, false, false)
        return FlowInAppConfigData(
            enableOnboardBr = jsonObject.get("enable_onboard_br")?.asBoolean
                ?: default.enableOnboardBr,
            enableOnboardUs = jsonObject.get("enable_onboard_us")?.asBoolean
                ?: default.enableOnboardUs,
            enableOnboardNoneAds = jsonObject.get("enable_onboard_none_ads")?.asBoolean
                ?: default.enableOnboardNoneAds,
            enableUserInforScreen = jsonObject.get("enable_user_infor_screen")?.asBoolean ?: false
        )
    }
}
