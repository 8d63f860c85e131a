package com.dortalor.sdk.ik_sdk.config

import com.google.gson.Gson
import com.dortalor.sdk.ik_sdk.startup2.AdapterRegistry
import com.dortalor.sdk.ik_sdk.storage.WriteStringPref
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses `other_config_data` from Remote Config into [AdapterRegistry.adapterMap] when it is not empty
 * and saves the raw value. The inner result carries failures of parsing and saving.
 */
object OtherConfigLoader2 {

    /**
     * The outer Result fails only if reading Remote Config throws; parse and write failures land
     * in the inner one.
     */
    suspend operator fun invoke(): Result<Result<Unit>> = runCatching {
        val remote = RemoteConfigManager2.remoteConfigLazy.value
        val otherConfigJson = remote?.getString("other_config_data").orEmpty()

        runCatching {
            // An empty string parses to null, so the registry keeps its previous map.
            val parsed: HashMap<*, *>? = Gson().fromJson(otherConfigJson, HashMap::class.java as Type)
            if (parsed != null && parsed.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                AdapterRegistry.adapterMap = parsed as HashMap<String, String>
            }

            // Runs even when parsing yields nothing, but not when parsing throws, so unparsable
            // JSON is never saved.
            withContext(Dispatchers.IO) {
                WriteStringPref("other_config_data", otherConfigJson)
            }
        }
    }
}
