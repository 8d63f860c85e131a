/*
 * Turns the open-ad block of a JSON payload into a DTO, logs whether it is present under the
 * getDefaultXml tag, and saves it on the IO dispatcher; failures come back in the Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.sdk.ik_sdk.db.SaveOpenAction
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads sdk_data_open from [data] and saves the parsed [IKSdkOpenDto] when the ad config service is available.
 */
class OpenDataLoader(private val data: JSONObject?) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // A missing sdk_data_open key makes getString throw, ending the run as a failure before
        // logging.
        val sdkDataOpen =
            SDKDataHolder.getObjectSdk(data?.getString("sdk_data_open"), IKSdkOpenDto::class.java)
        // The message is built inside a lambda, so describeOpen runs only if logTagged calls it.
        RemoteConfigManager2.logTagged("getDefaultXml") { describeOpen(sdkDataOpen) }
        if (sdkDataOpen != null && RemoteConfigManager2.adConfigServiceLazy.value != null) {
            withContext(Dispatchers.IO) { SaveOpenAction(sdkDataOpen) }
        }
    }

    companion object {
        fun describeOpen(dto: IKSdkOpenDto?): String =
            "sdkOpen=${ConditionEvaluator.describeFilled(dto != null)}"
    }
}
