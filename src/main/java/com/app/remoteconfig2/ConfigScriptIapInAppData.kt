/*
 * Holds three Gson-mapped purchase-script settings: a type string that defaults to "inter" and two
 * counts that default to 3 and 2.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class ConfigScriptIapInAppData(
    @SerializedName("type_script")
    val typeScript: String = "inter",
    @SerializedName("number_close_iap_default")
    val numberCloseIapDefault: Int = 3,
    @SerializedName("number_close_iap_sale")
    val numberCloseIapSale: Int = 2
) {
    /**
     * Overrides the generated toString but keeps the property names as labels for all three
     * values.
     */
    override fun toString(): String {
        return "ConfigScriptIapInAppData(" +
                "typeScript=$typeScript, " +
                "numberCloseIapDefault=$numberCloseIapDefault, " +
                "numberCloseIapSale=$numberCloseIapSale" +
                ")"
    }
}
