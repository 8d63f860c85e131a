/*
 * Stores under key_cmp_status whether the consent information currently allows requesting ads,
 * writing true or false on each save.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.google.android.ump.ConsentInformation
import com.dortalor.sdk.ik_sdk.storage.writeBooleanPref

internal class CmpStatusSaver(
    private val consentChecker: ConsentInformation
) {
    suspend fun save() {
        if (consentChecker.canRequestAds()) {
            writeBooleanPref("key_cmp_status", true)
        } else {
            writeBooleanPref("key_cmp_status", false)
        }
    }
}
