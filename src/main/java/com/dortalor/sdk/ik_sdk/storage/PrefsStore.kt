/*
 * Wraps DataPrefs reads and writes for a handful of SDK values: floats and strings by key, a
 * first-init flag, a user property type and a sent-once revenue flag. Suspending members run on
 * Dispatchers.IO, and the others run on the caller's thread.
 */
package com.dortalor.sdk.ik_sdk.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PrefsStore {

    /**
     * A missing key and unready preferences both yield 0.0f.
     */
    fun getFloat(key: String): Float =
        DataPrefs.prefs?.getFloat(key, 0.0f) ?: 0.0f

    fun setFloat(key: String, value: Float) {
        DataPrefs.putFloat(key, value)
    }

    suspend fun setString(key: String, value: String) =
        withContext(Dispatchers.IO) {
            DataPrefs.putString(key, value)
        }

    // Falls back to false (not the default) when the preferences are not ready yet.
    suspend fun isFirstInit(): Boolean =
        withContext(Dispatchers.IO) {
            DataPrefs.prefs?.getBoolean("first_init_ads_sdk", true) ?: false
        }

    suspend fun markFirstInitDone() = withContext(Dispatchers.IO) {
        DataPrefs.putBoolean("first_init_ads_sdk", false)
    }

    suspend fun getUserPropertyType(): String =
        withContext(Dispatchers.IO) {
            DataPrefs.prefs?.getString("iksdk_user_property_type", "") ?: ""
        }

    fun markAdRevenueSent() {
        DataPrefs.putBoolean("ad_revenue_sent_once", true)
    }
}
