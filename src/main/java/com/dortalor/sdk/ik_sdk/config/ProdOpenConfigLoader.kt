/*
 * Follows the same steps as NclConfigLoader for the opening entry: parse into IKSdkProdOpenDto,
 * log its filled state, and sync only non-empty data once the database is ready. Because load
 * wraps its body in runCatching, JSONObject.getString throwing on an absent key ends in a failed
 * Result, and a caller only notices by inspecting it.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.sdk.ik_sdk.db.ProdOpenConfigSync
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Reads the "prod_data_open" remote config entry and, when it has data and the database is
 * available, syncs it on the IO dispatcher. See NclConfigLoader.
 */
internal class ProdOpenConfigLoader(
    private val configJson: JSONObject?
) {
    suspend fun load() = runCatching {
        val configJson = configJson?.getString("prod_data_open")
        val configProdOpen = SDKDataHolder.getObject<IKSdkProdOpenDto>(
            configJson,
            IKSdkProdOpenDto::class.java
        )
        RemoteConfigManager2.log("getDefaultXml") { describeProdOpenConfig(configProdOpen) }
        if (!configProdOpen?.data.isNullOrEmpty() && configProdOpen != null) {
            // Without a database value the parsed config is dropped, and nothing here retries it.
            if(RemoteConfigManager2.database.value != null) withContext(Dispatchers.IO, ProdOpenConfigSync(configProdOpen))
        }
    }


    companion object {
        internal fun describeProdOpenConfig(dto: IKSdkProdOpenDto?): String {
            val openConfig = dto
            // Reports filled only when data is both non-null and non-empty.
            return "configOpen=" + ConditionEvaluator.describeFilled(!openConfig?.data.isNullOrEmpty())
        }
    }
}
