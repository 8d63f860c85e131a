package com.dortalor.android.sdk.data.dto

import com.dortalor.sdk.ik_sdk.model.LoadMode

/**
 * Names of the load and show scripts the SDK reports with each ad event.
 */
object AdScriptName {

    enum class AdType(val value: String) {
        NORMAL("normal")
    }

    enum class Flow(val value: String) {
        IN_APP("in_app")
    }

    fun getShowValue(priority: Int = 0): String = "show_p$priority"

    fun getLoadValue(mode: LoadMode, type: AdType, flow: Flow): String =
        "load_${mode.value}_${type.value}_${flow.value}"
}
