/*
 * Holds five Gson-mapped notification timing numbers: two time_show values with defaults 6 and 7,
 * and three day_between gaps with defaults 2, 7 and 5.
 */
package com.app.remoteconfig2

import com.google.gson.annotations.SerializedName

data class NotifySetupConfig(
    @SerializedName("time_show_notify_read")
    val timeShowNotifyRead: Int = 6,

    @SerializedName("day_between_notify_annotation")
    val dayBetweenNotifyAnnotation: Int = 2,

    @SerializedName("time_show_notify_annotation")
    val timeShowNotifyAnnotation: Int = 7,

    @SerializedName("day_between_scan_feature")
    val dayBetweenScanFeature: Int = 7,

    @SerializedName("day_between_protect_feature")
    val dayBetweenProtectFeature: Int = 5,

) {
    /**
     * The label dayBetweenAnnotation differs from the property dayBetweenNotifyAnnotation, while
     * the other four labels match their names.
     */
    override fun toString(): String {
        return "NotifySetupConfig(" +
                "timeShowNotifyRead=$timeShowNotifyRead, " +
                "dayBetweenAnnotation=$dayBetweenNotifyAnnotation, " +
                "timeShowNotifyAnnotation=$timeShowNotifyAnnotation, " +
                "dayBetweenScanFeature=$dayBetweenScanFeature, " +
                "dayBetweenProtectFeature=$dayBetweenProtectFeature" +
                ")"
    }
}
