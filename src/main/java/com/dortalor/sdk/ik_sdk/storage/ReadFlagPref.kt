/*
 * Reads a boolean from BillPrefs, giving false when the key is absent or the preferences are
 * unready.
 */
package com.dortalor.sdk.ik_sdk.storage

internal suspend fun readFlagPref(key: String): Boolean =
    BillPrefs.prefs?.getBoolean(key, false) ?: false
