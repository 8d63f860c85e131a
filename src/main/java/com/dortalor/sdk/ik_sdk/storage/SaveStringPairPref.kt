/*
 * Stores one string value under the key in BillPrefs through putString.
 */
package com.dortalor.sdk.ik_sdk.storage

internal suspend fun saveStringPairPref(key: String, value: String) {
    BillPrefs.putString(key, value)
}
