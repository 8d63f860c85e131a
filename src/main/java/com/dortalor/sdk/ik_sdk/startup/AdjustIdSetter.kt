/*
 * Asks Adjust for its device id and hands it to applyAdjustId, which sets it once as the Firebase
 * user id, logs a user_id event and stores it in DataPrefs. A failure in the event or the storage
 * step is caught without stopping the rest; any other throw ends the call silently.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import com.dortalor.sdk.ik_sdk.storage.DataPrefs
import kotlinx.coroutines.CoroutineScope

class AdjustIdSetter(private val context: Context) {

    fun setAdjustId(scope: CoroutineScope) {
        try {
            Adjust.getAdid { given0 ->
                applyAdjustId(scope, context, given0)
            }
        } catch (e: Throwable) {
        }
    }

    companion object {

        fun readyMessage(): String = "setAdjustID ready"

        fun nullIdMessage(): String = "setAdjustID null"

        fun setIdMessage(adId: String): String = "setAdjustID call set =$adId"

        fun applyAdjustId(scope: CoroutineScope, context: Context, p1: String?) {
            try {
                TokenStore.post("AdjustConfig") { readyMessage() }
                // A null or blank id returns before the flag is touched, so a later callback with
                // a real id can still be applied.
                if (p1 == null) return
                if (p1.isBlank()) return
                TokenStore.post("AdjustConfig") { nullIdMessage() }
                // compareAndSet lets only the first caller that finds the flag false go on; every
                // later call returns here.
                if (!NetworkState.sentUserId.compareAndSet(false, true)) return
                FirebaseAnalytics.getInstance(context).setUserId(p1)
                try {
                    AnalyticsTracker.trackEvent("user_id", Bundle().apply {
                        putString("id", p1)
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    DataPrefs.putString("user_id", p1)
                } catch (e: Throwable) {
                }
                TokenStore.post("AdjustConfig") { setIdMessage(p1) }
            } catch (e: Throwable) {
            }
        }
    }
}
