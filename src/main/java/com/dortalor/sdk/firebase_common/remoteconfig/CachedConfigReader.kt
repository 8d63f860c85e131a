/*
 * Returns the cached remote config JSON from preferences, or an empty string when prefs or the key
 * is missing.
 */
package com.dortalor.sdk.firebase_common.remoteconfig

import com.dortalor.firebase.config.PrefsHolder

internal class CachedConfigReader {

    fun read(): String =
        PrefsHolder.prefs?.getString("ik_remote_config_data", "").orEmpty()
}
