/*
 * Parses the interstitial entry of the config JSON into a DTO, logs whether it was filled, and
 * saves it to local storage on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.sdk.ik_sdk.db.saveInter
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Đọc cấu hình quảng cáo xen kẽ từ [configJson] và lưu lại khi có bộ nhớ cục bộ.
 */
class InterLoader(
    private val configJson: JSONObject?,
) {

    suspend fun load(): Result<Unit> = runCatching {
        // A null configJson gives a null string; a missing key makes getString throw, and
        // runCatching turns that into a failed Result.
        val jsonSdkDataInter = configJson?.getString("sdk_data_inter")
        val sdkInter = SDKDataHolder.getObjectSdk(jsonSdkDataInter, IKSdkInterDto::class.java)
            .also { dto -> logTagged("getDefaultXml") { describeInter(dto) } }
            ?: return@runCatching
        if (localStorage != null) {
            withContext(Dispatchers.IO) { localStorage?.saveInter(sdkInter) }
        }
    }

    private companion object {
        /**
         * Only whether a DTO was produced is logged, never its contents.
         */
        fun describeInter(dto: IKSdkInterDto?): String =
            "sdkInter=" + ConditionEvaluator.describeFilled(dto != null)
    }
}
