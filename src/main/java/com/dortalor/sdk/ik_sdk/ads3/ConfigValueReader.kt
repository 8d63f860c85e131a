/*
 * Reads the String under the SDK config key from an optional map, giving null on a null map, a
 * non-String value or an exception.
 */
package com.dortalor.sdk.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder

import java.util.HashMap

internal class ConfigValueReader(private val map: HashMap<*, *>?) {
    fun read(): String? {
        return map?.runCatching { this[SDKDataHolder.FFun.configKey()] as? String }?.getOrNull()
    }
}
