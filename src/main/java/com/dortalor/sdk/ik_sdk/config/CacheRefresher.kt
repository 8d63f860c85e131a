/*
 * Checks whether the stored cache config is due for a refresh. If it is, this stamps
 * ConfigManager's fetch time, posts a CacheUpdatedEvent and waits on awaitReady, and any
 * exceptions are dropped.
 */
package com.dortalor.sdk.ik_sdk.config

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.sdk.data.CacheConfigDto
import com.dortalor.sdk.ik_sdk.storage.ReadLongPref
import com.dortalor.sdk.ik_sdk.storage.ReadStringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheRefresher {

	suspend fun refresh() {
		runCatching {
			val now = System.currentTimeMillis()
			// Refresh at most once per minute.
			if (now - ConfigManager.lastFetchTime < 60_000L) {
				return
			}
			// Stored JSON that cannot be parsed becomes null, which skips the refresh.
			val cache: CacheConfigDto? = try {
				val gson = Gson()
				gson.fromJson(
					withContext(Dispatchers.IO, ReadStringPref("cache_ads_dto")),
					CacheConfigDto::class.java
				)
			} catch (e: Exception) {
				null
			}

			val updateTime = withContext(Dispatchers.IO, ReadLongPref("cache_ads_time", -1L))

			// cacheTime counts seconds, so with 300 an age over 300,000 ms triggers a refresh.
			// forgeUpdate triggers one regardless of age.
			if (cache != null && (cache.forgeUpdate || now - updateTime > cache.cacheTime * 1000)) {
				ConfigManager.lastFetchTime = System.currentTimeMillis()
				ConfigManager.eventBus.post(CacheUpdatedEvent())
				ConfigManager.eventBus.awaitReady()
			}
		}
	}
}
