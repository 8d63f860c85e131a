package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.sdk.ik_sdk.db.saveProdReward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Đọc cấu hình prod reward từ Remote Config và lưu lại khi danh sách không rỗng.
 */
class ProdRewardLoader {

    /**
     * A null parse result or an empty data list ends with success and nothing saved.
     */
    suspend fun load(): Result<Unit> = runCatching {
        val jsonSdkDataProdReward = remoteConfig?.getString("prod_data_reward")
        val sdkDataProdReward =
            SDKDataHolder.getObject(jsonSdkDataProdReward, IKSdkProdRewardDto::class.java) ?: return@runCatching
        if (!sdkDataProdReward.data.isNullOrEmpty() && localStorage != null) {
            // Runs on the IO dispatcher; load suspends until the save finishes.
            withContext(Dispatchers.IO) { localStorage?.saveProdReward(sdkDataProdReward) }
        }
    }
}
