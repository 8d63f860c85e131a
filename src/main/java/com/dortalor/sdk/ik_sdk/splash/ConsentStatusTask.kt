/*
 * Stores whether ads may be requested: canRequestAds is read once per run, and WriteBooleanPref
 * runs on Dispatchers.IO to save key_cmp_status as true or false.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.dortalor.sdk.ik_sdk.storage.WriteBooleanPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsentStatusTask(
    private val consentChecker: com.ralrono.bd.f
) {
    suspend fun run() {
        if (consentChecker.canRequestAds()) {
            withContext(
                Dispatchers.IO,
                WriteBooleanPref("key_cmp_status", true)
            )
        } else {
            withContext(
                Dispatchers.IO,
                WriteBooleanPref("key_cmp_status", false)
            )
        }
    }
}
