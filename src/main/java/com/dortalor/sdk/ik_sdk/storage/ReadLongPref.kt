/*
 * Reads a long from DataPrefs, returning default when the key is absent or the preferences are
 * unready.
 */
package com.dortalor.sdk.ik_sdk.storage

internal suspend fun readLongPref(key: String, default: Long): Long =
    DataPrefs.prefs?.getLong(key, default) ?: default
