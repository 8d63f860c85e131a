/*
 * Reads the sdk_data_reward_inter string from the given JSON object, converts it to a reward-inter
 * DTO, logs whether that worked, and saves a non-null DTO to local storage.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import com.dortalor.sdk.ik_sdk.util.formatValue
import org.json.JSONObject

class RewardInterConfigLoader(
    private val sdkData: JSONObject?
) {
    suspend fun load(): Result<Unit> = runCatching {
        // getString throws when the key is absent, so runCatching returns a failed Result before
        // anything is logged; a null sdkData passes null on.
        val raw = sdkData?.getString("sdk_data_reward_inter")
        val dto = SDKDataHolder.getObjectSdk(raw, IKSdkRewardInterDto::class.java)

        RemoteConfigManager2.logTagged("getDefaultXml") { describeRewardInter(dto) }

        if (dto != null) {
            val storage = RemoteConfigManager2.localStorageLazy.value ?: return@runCatching
            storage.saveRewardInter(dto)
        }
    }

    private fun describeRewardInter(dto: IKSdkRewardInterDto?): String {
        return "sdkRewardInter=${formatValue(dto != null)}"
    }
}
