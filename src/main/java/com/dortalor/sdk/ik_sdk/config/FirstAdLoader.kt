/*
 * Parses the first-ad entry of the config JSON, forces the INTER format for premium users, and
 * saves the result to local storage on the IO dispatcher; any exception is returned as a failed
 * Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.sdk.ik_sdk.db.saveFirstAd
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import com.dortalor.sdk.ik_sdk.startup2.SdkInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Đọc cấu hình quảng cáo đầu tiên từ [configJson]; người dùng premium được chuyển sang định dạng INTER.
 */
class FirstAdLoader(
    private val configJson: JSONObject?,
) {

    suspend fun load(): Result<Unit> = runCatching {
        val jsonSdkFirstAd = configJson?.getString("sdk_data_first_config")
        val sdkFirstAd = SDKDataHolder.getObject(jsonSdkFirstAd, IKSdkFirstAdDto::class.java)
            .also { dto -> logTagged("getDefaultXml") { describeFirstAd(dto) } } ?: return@runCatching

        if (PremiumChecker.isPremium(SdkInitializer.appContext)) {
            // The DTO is changed in place before saving, so the stored config carries the INTER
            // format rather than the one from the JSON.
            sdkFirstAd.adsFormat = IKAdFormat.INTER.value
        }
        if (localStorage != null) {
            // localStorage is read again inside the block, so if it became null in the meantime,
            // the safe call skips the save.
            withContext(Dispatchers.IO) { localStorage?.saveFirstAd(sdkFirstAd) }
        }
    }

    private companion object {
        fun describeFirstAd(dto: IKSdkFirstAdDto?): String =
            "sdkFirstAd=" + ConditionEvaluator.describeFilled(dto != null)
    }
}
