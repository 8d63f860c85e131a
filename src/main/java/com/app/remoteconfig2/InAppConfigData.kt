/*
 * Holds two Gson-mapped settings: a flag that defaults to true and a day count that defaults to 7
 * when its key is absent.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class InAppConfigData(
    @SerializedName("is_require_internet")
    val isRequireInternet: Boolean = true,
    @SerializedName("day_config_for_auto_show_rate")
    val dayConfigForAutoShowRate: Int = 7
)
