/*
 * After the first ad shows, records how long it took as an app-start event, loads remote config,
 * then replaces the pending callback list with an empty one.
 */
package com.dortalor.sdk.ik_sdk.splash

import com.dortalor.sdk.ik_sdk.db.PendingCallbacks
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2

internal suspend fun firstAdTrackLambda(startTime: Long, adsCount: Int, adsType: String) {
    val firstAdTime = AdEventsManager.elapsedSince("First Ads showed", startTime)
    AdEventsManager.trackEvent("app_start_track", firstAdTime, adsCount, "showed", adsType, null)
    RemoteConfigManager2.loadConfig()
    PendingCallbacks.callbacks = ArrayList()
}
