/*
 * Publishes fixed SDK version codes as Firebase user properties and sends one analytics event with
 * the matching version names; without a context both user properties are skipped, but the event is
 * still sent.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Tags the SDK versions as Firebase user properties and emits a
 * `sdk_version_track` analytics event with the version names.
 *
 */
internal class SdkVersionTracker(private val appContext: Context?) {

    suspend operator fun invoke(scope: CoroutineScope) {
        appContext?.let { ctx ->
            FirebaseAnalytics.getInstance(ctx)
                .setUserProperty("sdk_version", "4031300")
        }
        val dsrVersionCode = 1070300.toString()
        appContext?.let { ctx ->
            FirebaseAnalytics.getInstance(ctx)
                .setUserProperty("sdk_dsr_version", dsrVersionCode)
        }
        // This call does not depend on appContext, so it fires even when both user properties
        // above were skipped.
        AnalyticsTracker.trackEvent(
            "sdk_version_track",
            false,
            "sdk_version_name" to "android-sdk-ads:4.3.13-pag-spl-flag.2",
            "sdk_dsr_version_name" to "android-pdf-3-release:1.7.3-pag.5",
        )
    }
}
