/*
 * Holds ad settings that Gson maps from JSON keys, with a nested LongTermScriptAds block under
 * long_term_script_ads. Every field has a default, so a missing key keeps the value written here.
 * The nested block defaults to a fresh LongTermScriptAds that carries its own defaults. A
 * hand-written toString replaces the generated data class one.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

/**
 * The keys mix camelCase (showAdsAfterSession) and snake_case (enable_language). Renaming a
 * property is only harmless if its SerializedName string stays the same, because that string is
 * the JSON key Gson matches.
 */
data class ConfigScriptAds(
    @SerializedName("showAdsAfterSession")
    val showAdsAfterSession: Int = 5,
    @SerializedName("numberShowAdsSplashExternal")
    val numberShowAdsSplashExternal: Int = 5,
    @SerializedName("enable_language")
    val enableLanguage: Boolean = true,
    @SerializedName("numberShowAdsSplash")
    val numberShowAdsSplash: Int = 1,
    @SerializedName("enable_start_ads_external")
    val enableStartAdsExternal: Boolean = true,
    @SerializedName("start_ads_external_frequency")
    val startAdsExternalFrequency: Int = 1,
    @SerializedName("enable_ads_onboard")
    val enableAdsOnboard: Boolean = false,
    @SerializedName("type_ads_back")
    val typeAdsBack: String = "inter",   //type Inter
    @SerializedName("frequency_ads_external_br")
    val frequencyAdsExternalBr: Int = 100,
    @SerializedName("layout_ads_onboard_br")
    val layoutAdsOnboardBr: String = "native_banner_1",
    @SerializedName("enable_test_native_day2")
    val enableTestNativeDay2: Boolean = false,
    @SerializedName("enable_test_user29_60")
    val enableTestUser29_60: Boolean = false,
    @SerializedName("home_hide_navigation_bar")
    val homeHideNavigationBar: Boolean = false,

    @SerializedName("long_term_script_ads")
    val longTermScriptAds: LongTermScriptAds = LongTermScriptAds()
) {
    /**
     * Some labels differ from the property names: isEnableLanguage, startingExternalAdsEnable,
     * startingExternalAdsFrequency and homeHideNaviagtionBar. Searches through logged output must
     * use these labels.
     */
    override fun toString(): String {
        // The nested block prints through its own toString, so with defaults it ends in
        // "longTermScriptAds=LongTermScriptAds(enable=false, userDay=30, ...)".
        return "ConfigScriptAds(" +
                "showAdsAfterSession=$showAdsAfterSession, " +
                "numberShowAdsSplashExternal=$numberShowAdsSplashExternal, " +
                "isEnableLanguage=$enableLanguage, " +
                "numberShowAdsSplash=$numberShowAdsSplash, " +
                "startingExternalAdsEnable=$enableStartAdsExternal, " +
                "startingExternalAdsFrequency=$startAdsExternalFrequency, " +
                "enableAdsOnboard=$enableAdsOnboard, " +
                "typeAdsBack=$typeAdsBack, " +
                "frequencyAdsExternalBr=$frequencyAdsExternalBr, " +
                "layoutAdsOnboardBr=$layoutAdsOnboardBr, " +
                "enableTestNativeDay2=$enableTestNativeDay2, " +
                "enableTestUser29_60=$enableTestUser29_60, " +
                "homeHideNaviagtionBar=$homeHideNavigationBar, " +
                "longTermScriptAds=$longTermScriptAds" +
                ")"
    }
}
