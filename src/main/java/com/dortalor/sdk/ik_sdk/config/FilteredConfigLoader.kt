/*
 * Fetches the stored config map and returns a new HashMap holding only entries whose keys are not
 * in ConfigKeys.remoteConfigKeys.
 */
package com.dortalor.sdk.ik_sdk.config

import com.dortalor.sdk.ik_sdk.startup.ConfigKeys

class FilteredConfigLoader {
    suspend fun load(): HashMap<Any, Any> {
        val defaults = RemoteConfigManager2.fetchAndStore()
        val remoteOnly = defaults.filterKeys { key ->
            !ConfigKeys.remoteConfigKeys.contains(key)
        }
        return HashMap(remoteOnly)
    }
}
