/*
 * Holds two Gson-mapped lists of PackageIapItem, and each list is empty when its key is absent.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class ConfigPackageIapInAppData(
    @SerializedName("iap_intro")
    val iapIntro: List<PackageIapItem> = emptyList(),
    @SerializedName("iap_sale")
    val iapSale: List<PackageIapItem> = emptyList(),
)
