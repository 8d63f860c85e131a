/*
 * Parses the native full-screen block of a JSON payload into a DTO, logs whether it was filled,
 * and saves it on the IO dispatcher; an exception from any step is caught into the returned
 * Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.sdk.ik_sdk.db.SaveNativeFullScreenAction
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads sdk_data_nt_fs from [data] and saves the parsed [IKSdkNativeFullScreenDto]. If the ad config service is null the save step is skipped.
 */
class NativeFullScreenDataLoader(private val data: JSONObject?) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // getString throws JSONException when the key is absent, so a payload without
        // sdk_data_nt_fs gives a failed Result before anything is logged or saved.
        val sdkNativeFs =
            SDKDataHolder.getObjectSdk(data?.getString("sdk_data_nt_fs"), IKSdkNativeFullScreenDto::class.java)
        RemoteConfigManager2.logTagged("getDefaultXml") { describeNativeFullScreen(sdkNativeFs) }
        if (sdkNativeFs != null && RemoteConfigManager2.adConfigServiceLazy.value != null) {
            withContext(Dispatchers.IO) { SaveNativeFullScreenAction(sdkNativeFs) }
        }
    }

    companion object {
        /**
         * The log line reports only whether the DTO is present, not its content.
         */
        fun describeNativeFullScreen(dto: IKSdkNativeFullScreenDto?): String =
            "sdkNativeFs=${ConditionEvaluator.describeFilled(dto != null)}"
    }
}
