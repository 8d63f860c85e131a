/*
 * Parses the reward block of a JSON payload into a DTO, logs whether it parsed, and saves it on
 * the IO dispatcher; a thrown exception ends the run as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.sdk.ik_sdk.db.SaveReward
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads sdk_data_reward from [data] and saves the parsed [IKSdkRewardDto]. If the ad config service is null the save step is skipped.
 */
class RewardDataLoader(private val data: JSONObject?) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // getString throws when sdk_data_reward is missing, so in that case nothing is logged or
        // saved.
        val sdkReward =
            SDKDataHolder.getObjectSdk(data?.getString("sdk_data_reward"), IKSdkRewardDto::class.java)
        RemoteConfigManager2.logTagged("getDefaultXml") { describeReward(sdkReward) }
        if (sdkReward != null && RemoteConfigManager2.adConfigServiceLazy.value != null) {
            withContext(Dispatchers.IO) { SaveReward(sdkReward) }
        }
    }

    companion object {
        /**
         * Only the presence of the DTO is logged, never its reward content.
         */
        fun describeReward(dto: IKSdkRewardDto?): String =
            "sdkReward=${ConditionEvaluator.describeFilled(dto != null)}"
    }
}
