/*
 * Deletes one key from the BillPrefs store by delegating to BillPrefs.remove.
 */
package com.dortalor.sdk.ik_sdk.storage

internal suspend fun clearPref(key: String) {
    BillPrefs.remove(key)
}
