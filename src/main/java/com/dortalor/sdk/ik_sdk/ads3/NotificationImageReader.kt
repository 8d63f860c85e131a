/*
 * Reads the String at a fixed image key from an optional map, or null.
 */
package com.dortalor.sdk.ik_sdk.ads3

import java.util.HashMap

internal class NotificationImageReader(private val map: HashMap<*, *>?) {
    private val imageKey = "ik_hp_ntf_image"

    fun read(): String? {
        return map?.runCatching { this[imageKey] as? String }?.getOrNull()
    }
}
