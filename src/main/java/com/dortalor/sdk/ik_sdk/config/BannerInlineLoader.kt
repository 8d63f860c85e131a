/*
 * Parses the banner-inline entry of the config JSON into a DTO, logs whether it was filled, and
 * saves it to local storage on the IO dispatcher; any exception is returned as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.sdk.ik_sdk.db.saveBannerInline
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Đọc cấu hình banner inline từ [configJson] và lưu lại khi có bộ nhớ cục bộ.
 */
class BannerInlineLoader(
    private val configJson: JSONObject?,
) {

    suspend fun load(): Result<Unit> = runCatching {
        val jsonSdkDataBannerInline = configJson?.getString("sdk_data_banner_inline")
        // Logging sits in also, before the elvis, so a null parse is still logged; load then ends
        // as a success without saving anything.
        val sdkBannerInline = SDKDataHolder.getObjectSdk(jsonSdkDataBannerInline, IKSdkBannerInlineDto::class.java)
            .also { dto -> logTagged("getDefaultXml") { describeBannerInline(dto) } }
            ?: return@runCatching
        if (localStorage != null) {
            withContext(Dispatchers.IO) { localStorage?.saveBannerInline(sdkBannerInline) }
        }
    }

    private companion object {
        fun describeBannerInline(dto: IKSdkBannerInlineDto?): String =
            "sdkBannerInline=" + ConditionEvaluator.describeFilled(dto != null)
    }
}
