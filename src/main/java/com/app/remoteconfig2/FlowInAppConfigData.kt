/*
 * Holds four Gson-mapped flags, all false by default, so each one reads false unless its JSON key
 * is present and set to true.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class FlowInAppConfigData(
    @SerializedName("enable_onboard_br")
    val enableOnboardBr: Boolean = false,
    @SerializedName("enable_onboard_us")
    val enableOnboardUs: Boolean = false,
    @SerializedName("enable_onboard_none_ads")
    val enableOnboardNoneAds: Boolean = false,
    @SerializedName("enable_user_infor_screen")
    val enableUserInforScreen: Boolean = false
)
