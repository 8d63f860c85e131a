/*
 * Turns an incoming push bundle into a string map for display and tracking. Notification title,
 * body and image are read first, then routing and feature fields are copied under fixed keys and
 * under keys supplied by SDKDataHolder.FFun. A flag, whose bundle key also comes from FFun, can
 * veto the whole message before any field is read.
 */
package com.dortalor.sdk.ik_sdk.push

import android.os.Bundle
import com.dortalor.android.sdk.core.SDKDataHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Thu thập và trả về key-value map từ bundle của push message.
 * Returns null when the bundle's flag value tells to skip the message.
 */
internal class PushDataCollector(
    private val scope: CoroutineScope,
    private val bundle: Bundle
) {
    suspend fun collect(): Map<String, String>? {
        val ffun = SDKDataHolder.FFun
        val cFlag = runCatching { ffun.getCFlag() }.getOrNull() ?: ""
        // The flag text is lowercased, so parseFlag sees it in one case however the sender wrote
        // it.
        val cFlagValue = bundle.getString(cFlag, "").lowercase()
        val shouldSkip = ffun.parseFlag(cFlagValue, false)

        if (shouldSkip) {
            return null
        }

        val bs = bundle.getString("gcm.notification.body", "")
        // Title and image fall back to empty when absent, and getString's default also covers a
        // key that is present with a null value.
        val notificationTitle = if (bundle.containsKey("gcm.notification.title")){
            bundle.getString("gcm.notification.title", "")
        } else ""
        val gcmNotificationImage = if (bundle.containsKey("gcm.notification.image")){
            bundle.getString("gcm.notification.image", "")
        } else ""

        return hashMapOf(
            "ik_hp_ntf_title" to notificationTitle,
            "ik_hp_ntf_des" to bs,
            "ik_hp_ntf_image" to gcmNotificationImage,

        ).also {
            // Each try block stops at its first failure, so the fields after it in that block are
            // left out while earlier ones stay, and the second block still runs.
            try {
                it["ikn_f_fr"] = bundle.getString("from", "")
                it[ffun.metaKey()] = bundle.getString(ffun.metaKey(), "")
                it[ffun.extraKey()] = bundle.getString(ffun.extraKey(), "")
                // The timestamp is stored as a decimal string, and it is 0 when the bundle lacks
                // it.
                it["sent_time"] = bundle.getLong("google.sent_time", 0).toString()
            } catch (_: Throwable) { }

            try {
                it[ffun.dataKey()] = bundle.getString(ffun.dataKey(), "")
                val ctClKeyValue = runCatching { ffun.getCTClKey() }.getOrNull() ?: ""
                val ctClKeyValue2 = runCatching { ffun.getCTClKey() }.getOrNull() ?: ""
                it[ctClKeyValue] = bundle.getString(ctClKeyValue2, "")
                it["feature"] = bundle.getString("feature", "")
                it["wait_unlock"] = bundle.getString("wait_unlock", "")
                it["notify_send_id"] = bundle.getString("notify_send_id", "")
                it["data_value"] = bundle.getString("data_value", "")
            } catch (_: Throwable) { /* optional field — thiếu thì bỏ qua, không crash */ }
        }
    }}
