/*
 * Holds two Gson-mapped flags that are both true by default and stay true when the JSON omits
 * their keys.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class NotifyPermissionConfig(
    @SerializedName("show_icon_flow")
    val showIconFlow: Boolean = true,
    @SerializedName("show_read_file_back_flow")
    val showReadFileBackFlow: Boolean = true,
)
