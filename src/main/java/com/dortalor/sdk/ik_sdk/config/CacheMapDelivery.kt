/*
 * Fetches the cache map from ConfigManager and hands it to the callback's onSuccess.
 */
package com.dortalor.sdk.ik_sdk.config

import com.app.callbacks2.DataRequestCallback

internal class CacheMapDelivery {

	suspend fun deliver(callback: DataRequestCallback) {
		callback.onSuccess(ConfigManager.fetchCacheMap())
	}
}
