/*
 * Parses the config entry into a DTO, logs whether it is filled, then hands it to NclConfigSync on
 * the IO dispatcher only when RemoteConfigManager2.database already holds a value. The whole body
 * runs inside runCatching, so a missing key or a failed parse comes back as a failed Result
 * instead of a thrown exception.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.sdk.ik_sdk.db.NclConfigSync
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads the "sdk_data_ncl" remote config entry and, when it has data and the database is
 * available, syncs it on the IO dispatcher.
 */
internal class NclConfigLoader(
    private val configJson: JSONObject?,
){
    suspend fun load() = runCatching {
        val configJson = configJson?.getString("sdk_data_ncl")
        val configContinue = SDKDataHolder.getObject<IKSdkCustomNCLDto>(
            configJson,
            IKSdkCustomNCLDto::class.java
        )
        RemoteConfigManager2.log("getDefaultXml") { describeNclConfig(configContinue) }

        // The second null check lets configContinue smart-cast to non-null for NclConfigSync, and
        // an empty data collection is skipped.
        if (!configContinue?.data.isNullOrEmpty() && configContinue != null) {
            if(RemoteConfigManager2.database.value != null) {
                withContext(Dispatchers.IO, NclConfigSync(configContinue))
            }
        }
    }

    companion object {
        internal fun describeNclConfig(dto: IKSdkCustomNCLDto?): String {
            val nclConfig = dto
            return "configNCL=" + ConditionEvaluator.describeFilled(!nclConfig?.data.isNullOrEmpty())
        }
    }

}
