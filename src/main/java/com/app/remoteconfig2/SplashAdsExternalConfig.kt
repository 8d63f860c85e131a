/*
 * Holds one Gson-mapped interval, which keeps its default of 2 when the key is absent.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class SplashAdsExternalConfig(
    @SerializedName("session_ad_frequency_interval")
    val adFrequencyInterval: Int = 2,
)
