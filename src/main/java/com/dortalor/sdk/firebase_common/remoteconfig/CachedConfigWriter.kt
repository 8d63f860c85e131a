/*
 * Saves a JSON string under the key the reader uses, and does nothing when prefs is null.
 */
package com.dortalor.sdk.firebase_common.remoteconfig

import com.dortalor.firebase.config.PrefsHolder

internal class CachedConfigWriter(private val json: String) {

    fun write() {
        PrefsHolder.prefs?.edit()?.putString("ik_remote_config_data", json)?.apply()
    }
}
