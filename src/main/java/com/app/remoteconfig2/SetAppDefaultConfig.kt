/*
 * Holds four remotely configured values that Gson reads under the serialized keys. Because every
 * parameter has a default, Kotlin emits a no-arg constructor, so a missing key keeps its listed
 * default.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class SetAppDefaultConfig(
    @SerializedName("auto_show_set_app_default")
    val autoShowMainSAD: Boolean = true,
    @SerializedName("after_show_main_count")
    val afterShowMainCount: Int = 1,
    @SerializedName("after_read_file_count")
    val afterReadFileCount: Int = 4,
    @SerializedName("config_sad_color_button")
    val configSadColorButton: String = "#E14545",
)
