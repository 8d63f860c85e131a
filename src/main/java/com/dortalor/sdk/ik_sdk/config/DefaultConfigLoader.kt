/*
 * Turns the bundled default config JSON into a backup ad DTO and stores it. load() reads the
 * "sdk_data_default_config" string, parses it through SDKDataHolder, logs whether parsing produced
 * a value, and on success hands the DTO to SaveBackupAd on the IO dispatcher. Any exception
 * outside the parse step, such as a missing key, ends as a failed Result.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.sdk.ik_sdk.db.SaveBackupAd
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class DefaultConfigLoader(private val defaultConfigJson: JSONObject?) {

    suspend fun load(): Result<Unit> {
        return runCatching {
            val configString = defaultConfigJson?.getString("sdk_data_default_config")
            // A parse failure becomes null, so load still succeeds and only skips the save.
            val defaultConfig = try {
                SDKDataHolder.getObjectSdk(
                    jsonObject = configString,
                    IKSdkBackupAdDto::class.java
                )
            } catch (_: Exception) {
                null
            }
            RemoteConfigManager2.logTagged("getDefaultXml") { describeBackupDto(defaultConfig) }
            if (defaultConfig != null && RemoteConfigManager2.localStorage != null) {
                withContext(Dispatchers.IO) {
                    SaveBackupAd(defaultConfig).invoke(this)
                }
            }
        }
    }

    private fun describeBackupDto(dto: IKSdkBackupAdDto?): String {
        return "getOther=${ConditionEvaluator.describeFilled(dto != null)}"
    }

}
