/*
 * Reads the description entry from an optional config map; null if absent or non-String.
 */
package com.dortalor.sdk.ik_sdk.ads3

import java.util.HashMap

class NotificationDescriptionFetcher(
    private val config: HashMap<String, Any?>?,
) {
    fun fetch(): String? {
        return config?.runCatching { get("ik_hp_ntf_des") as? String }?.getOrNull()
    }
}
