/*
 * Records whether the response has a cache config and, if it is not blank, stores it with the
 * current time in preferences on the IO dispatcher.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.sdk.ik_sdk.storage.WriteLongPref
import com.dortalor.sdk.ik_sdk.storage.WriteStringPref
import com.dortalor.sdk.ik_sdk.utils.describeFilled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class CacheConfigSaver {

	companion object {
		@JvmStatic
		internal fun describeCacheConfig(cache: String): String {
			return "getCache=${describeFilled(cache.isNotEmpty())}"
		}
	}

	suspend fun save(json: JSONObject?): Result<Unit> = runCatching {
		// A null json yields an empty string. A missing key throws, and runCatching returns that
		// as a failure.
		val cache = json?.getString("cache_config").orEmpty()
		ConfigManager.record("getDefaultXml") { describeCacheConfig(cache) }

		// Blank input leaves the earlier stored config untouched.
		if (cache.isBlank()) return@runCatching

		withContext(Dispatchers.IO, WriteStringPref("cache_ads_dto", cache))
		withContext(Dispatchers.IO, WriteLongPref("cache_ads_time", System.currentTimeMillis()))
	}
}
