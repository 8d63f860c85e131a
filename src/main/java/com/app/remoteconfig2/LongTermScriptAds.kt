/*
 * Holds the Gson-mapped block that ConfigScriptAds reads under long_term_script_ads. Every flag
 * defaults to false and userDay defaults to 30, which is what a ConfigScriptAds without that key
 * carries.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class LongTermScriptAds(

    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("user_day")
    val userDay: Int = 30,

    @SerializedName("enable_inter_option_read_file")
    val enableInterOptionReadFile: Boolean = false,

    @SerializedName("enable_dialog_wcb")
    val enableDialogWcb: Boolean = false,

    @SerializedName("enable_back_fill_splash")
    val enableBackFillSplash: Boolean = false
) {
    /**
     * Labels match the property names, and this text appears verbatim inside
     * ConfigScriptAds.toString.
     */
    override fun toString(): String {
        return "LongTermScriptAds(" +
                "enable=$enable, " +
                "userDay=$userDay, " +
                "enableInterOptionReadFile=$enableInterOptionReadFile, " +
                "enableDialogWcb=$enableDialogWcb, " +
                "enableBackFillSplash=$enableBackFillSplash" +
                ")"
    }
}
