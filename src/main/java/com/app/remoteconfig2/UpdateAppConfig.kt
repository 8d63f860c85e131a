/*
 * Holds Gson-mapped update settings whose JSON keys match the property names. Each property keeps
 * its listed default when its key is missing, so both flags start as false.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class UpdateAppConfig(
    @SerializedName("enableUpdate")
    val enableUpdate: Boolean = false,
    @SerializedName("forceUpdate")
    val forceUpdate: Boolean = false,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("versionName")
    val versionName: String = "",
    @SerializedName("linkApp")
    val linkApp: String = "",
)
