/*
 * Maps a flat JSON object onto ConfigScriptAds by reading each scalar key directly and taking
 * absent ones from a fresh ConfigScriptAds. Only the nested long_term_script_ads object is
 * guarded. It goes through the Gson context and falls back to an empty LongTermScriptAds when it
 * is absent, null or fails to parse.
 */
package com.dortalor.pdf.reader.utils.firebase_config

import com.app.remoteconfig2.ConfigScriptAds
import com.app.remoteconfig2.LongTermScriptAds
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Adapter để deserialize ConfigScriptAds từ Firebase
 * - Handles missing fields with defaults
 * - Safely parses optional nested LongTermScriptAds
 */
object ConfigScriptAdsAdapter : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        val obj = json.asJsonObject
        
        // This default instance supplies the value for every absent scalar key.
        val default = ConfigScriptAds()
        
        // Key names mix camelCase and snake_case and must match the remote JSON exactly, or the
        // default is used. Scalar reads are not caught. For example, "showAdsAfterSession": "abc"
        // makes asInt throw NumberFormatException, and the whole deserialization fails.
        return ConfigScriptAds(
            showAdsAfterSession = obj.get("showAdsAfterSession")?.asInt ?: default.showAdsAfterSession,
            numberShowAdsSplashExternal = obj.get("numberShowAdsSplashExternal")?.asInt ?: default.numberShowAdsSplashExternal,
            enableLanguage = obj.get("enable_language")?.asBoolean ?: default.enableLanguage,
            numberShowAdsSplash = obj.get("numberShowAdsSplash")?.asInt ?: default.numberShowAdsSplash,
            enableStartAdsExternal = obj.get("enable_start_ads_external")?.asBoolean ?: default.enableStartAdsExternal,
            startAdsExternalFrequency = obj.get("start_ads_external_frequency")?.asInt ?: default.startAdsExternalFrequency,
            enableAdsOnboard = obj.get("enable_ads_onboard")?.asBoolean ?: default.enableAdsOnboard,
            typeAdsBack = obj.get("type_ads_back")?.asString ?: default.typeAdsBack,
            frequencyAdsExternalBr = obj.get("frequency_ads_external_br")?.asInt ?: default.frequencyAdsExternalBr,
            layoutAdsOnboardBr = obj.get("layout_ads_onboard_br")?.asString ?: default.layoutAdsOnboardBr,
            enableTestNativeDay2 = obj.get("enable_test_native_day2")?.asBoolean ?: default.enableTestNativeDay2,
            enableTestUser29_60 = obj.get("enable_test_user29_60")?.asBoolean ?: default.enableTestUser29_60,
            homeHideNavigationBar = obj.get("home_hide_navigation_bar")?.asBoolean ?: default.homeHideNavigationBar,
            longTermScriptAds = try {
                // The fallback here is a new LongTermScriptAds() rather than
                // default.longTermScriptAds.
                obj.get("long_term_script_ads")?.takeIf { !it.isJsonNull }?.let { 
                    context.deserialize<LongTermScriptAds>(it, object : TypeToken<LongTermScriptAds>() {}.type) ?: LongTermScriptAds()
                } ?: LongTermScriptAds()
            } catch (e: Exception) {
                LongTermScriptAds()
            }
        )
    }
}
