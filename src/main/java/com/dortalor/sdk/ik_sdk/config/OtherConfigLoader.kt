/*
 * Reads the "other_config_data" JSON string from the config, logs whether it is filled, parses it
 * into a map that replaces AdapterRegistry's adapter map when non-empty, and stores the raw string
 * as a preference on the IO dispatcher. The outer Result fails only if reading the key or logging
 * throws; parse or write failures land in the inner one.
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.gson.Gson
import com.dortalor.sdk.ik_sdk.startup.ConditionEvaluator
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import com.dortalor.sdk.ik_sdk.storage.WriteStringPref
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class OtherConfigLoader(private val config: JSONObject?) {

    suspend fun run(): Result<Result<Unit>> = runCatching {
        val otherConfigData: String = config?.getString("other_config_data") ?: ""
        Logger.logDebug("IKRemoteDataManager_") { describeOtherConfig(otherConfigData) }
        runCatching {
            val map =
                Gson().fromJson<HashMap<String, Any>?>(otherConfigData, HashMap::class.java as Type)
            if (map != null && map.isNotEmpty()) {
                AdapterRegistry._load_adapter_map = map
            }
            // Runs even when the parsed map is null or empty, but is skipped when parsing threw.
            withContext(Dispatchers.IO, WriteStringPref("other_config_data", otherConfigData, null))
            Unit
        }
    }

    companion object {
        fun describeOtherConfig(otherConfigData: String): String =
            "getDefaultXml_ otherConfigData=${ConditionEvaluator.describeFilled(otherConfigData.isNotEmpty())}"
    }
}
