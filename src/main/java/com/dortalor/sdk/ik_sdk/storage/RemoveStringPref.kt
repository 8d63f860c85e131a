/*
 * Passes the key to BillPrefs.markTrue and does nothing else.
 */
package com.dortalor.sdk.ik_sdk.storage

internal suspend fun removeStringPref(key: String) {
    BillPrefs.markTrue(key)
}
