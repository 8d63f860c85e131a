/*
 * Parses the native-ad entry of the config JSON into a DTO, logs whether it was filled, and saves
 * it to local storage; any exception is returned as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.sdk.ik_sdk.db.saveNative
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Đọc cấu hình quảng cáo native từ [configJson] và lưu lại khi có bộ nhớ cục bộ.
 */
class NativeLoader(
    private val configJson: JSONObject?,
) {

    suspend fun load(): Result<Unit> = runCatching {
        val jsonSdkDataNative = configJson?.getString("sdk_data_native")
        // A null parse ends load as a success, with nothing saved.
        val sdkNative = SDKDataHolder.getObjectSdk(jsonSdkDataNative, IKSdkNativeDto::class.java)
            .also { dto -> logTagged("getDefaultXml") { describeNative(dto) } }
            ?: return@runCatching
        if (localStorage != null) {
            // load suspends until the save on the IO dispatcher completes, so callers get either a
            // finished write or its exception.
            withContext(Dispatchers.IO) { localStorage?.saveNative(sdkNative) }
        }
    }

    private companion object {
        fun describeNative(dto: IKSdkNativeDto?): String =
            "sdkNative=" + ConditionEvaluator.describeFilled(dto != null)
    }
}
