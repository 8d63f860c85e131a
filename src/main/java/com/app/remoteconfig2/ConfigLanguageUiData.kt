/*
 * Holds language-screen UI settings that Gson reads from snake_case keys, and every field has a
 * default.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class ConfigLanguageUiData(
    @SerializedName("btn_done_type")
    val btnDoneType: Int = 1,
    @SerializedName("ad_widget_type")
    val adWidgetType: Int = 3,
    @SerializedName("use_new_style")
    val useNewStyle: Boolean = false,
)
