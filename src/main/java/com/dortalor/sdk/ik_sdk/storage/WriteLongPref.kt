/*
 * Writes a long to DataPrefs on the caller's current dispatcher.
 */
package com.dortalor.sdk.ik_sdk.storage

internal suspend fun writeLongPref(key: String, value: Long) {
    DataPrefs.putLong(key, value)
}
