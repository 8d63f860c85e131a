package com.dortalor.sdk.ik_sdk.splash

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.db.PendingCallbacks
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2

/**
 * Handles a failed first splash ad: tracks the `app_start_track` event,
 * logs the failure and clears the pending callback list.
 */
internal class SplashFailTracker(
    private val startTime: Long,
    private val error: IKAdError
) {
    suspend fun track() {
        // Taken first, so the reported latency leaves out the time spent tracking and logging
        // below.
        val latency = AdEventsManager.elapsedSince("First Ads fail", startTime)

        // 1) Fire app-start-track event
        AdEventsManager.trackEvent("app_start_track", latency, 0, "show_failed", "", error)

        // 2) Log the failure for the show-splash action
        AdEventsManager.postAction("showSplashScreenAd") { buildFailMessage(error) }

        // Runs while pendingList still holds its old entries, because the list is replaced only
        // after this call.
        RemoteConfigManager2.onSplashFailed()

        // 3) Replace the pending list with an empty one
        PendingCallbacks.pendingList = ArrayList()
    }

    companion object {
        /** Builds the message logged when the first splash ad fails to show. */
        fun buildFailMessage(error: IKAdError): String =
            "FirstOpenApp onAdsShowFail_ $error"
    }
}
