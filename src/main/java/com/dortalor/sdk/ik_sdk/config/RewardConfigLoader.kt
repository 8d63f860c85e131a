/*
 * Parses the prod_data_reward JSON into a reward DTO and records whether its data is filled. It
 * syncs the DTO through RewardDataSync on the IO dispatcher only when data is non-empty and
 * ConfigManager.adConfig is set, and errors become a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.sdk.ik_sdk.db.RewardDataSync
import com.dortalor.sdk.ik_sdk.utils.describeFilled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class RewardConfigLoader {

	companion object {
		@JvmStatic
		internal fun describeRewardConfig(dto: IKSdkProdRewardDto?): String {
			val configReward = !dto?.data.isNullOrEmpty()
			return "configReward=${describeFilled(configReward)}"
		}
	}

	suspend fun load(json: JSONObject?): Result<Unit> = runCatching {
		val rewardConfig = SDKDataHolder.getObject(
			json?.getString("prod_data_reward"),
			IKSdkProdRewardDto::class.java
		)
		ConfigManager.record("getDefaultXml") { describeRewardConfig(rewardConfig) }

		// When adConfig is null the sync is skipped, though the record above has already been
		// made.
		if (!rewardConfig?.data.isNullOrEmpty()) {
			rewardConfig?.let { config ->
				ConfigManager.adConfig?.let {
					withContext(Dispatchers.IO, RewardDataSync(config))
				}
			}
		}
	}
}
