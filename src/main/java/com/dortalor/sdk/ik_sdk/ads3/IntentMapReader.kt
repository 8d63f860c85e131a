/*
 * Reads the HashMap extra from the activity's intent, giving null for a null intent, a missing or
 * mistyped extra, or any thrown error.
 */
package com.dortalor.sdk.ik_sdk.ads3

import android.os.Build

import com.dortalor.android.sdk.activity.IkmASideLock

import java.util.HashMap

internal class IntentMapReader(private val lock: IkmASideLock) {
    private val mapKey = "ik_hp_mdt"

    fun read(): HashMap<*, *>? {
        return lock.intent?.let { intent ->
            when {
                // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU), so
                // older releases need the untyped call with a safe cast.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.runCatching { getSerializableExtra(mapKey, HashMap::class.java) }.getOrNull()

                else -> intent.runCatching { getSerializableExtra(mapKey) as? HashMap<*, *> }.getOrNull()
            }

        }
    }
}
