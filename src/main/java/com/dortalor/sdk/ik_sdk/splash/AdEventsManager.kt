package com.dortalor.sdk.ik_sdk.splash

import com.app.callbacks2.AdLoadCallback
import com.dortalor.sdk.ik_sdk.db.AdConfigService
import com.dortalor.sdk.ik_sdk.startup.Logger
import com.dortalor.sdk.ik_sdk.tracking.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The splash ad's steps as the SDK's splash flows report them: the SDK log of each step, the
 * splash ad's analytics events, and the load of the splash ad once the consent check has run.
 */
internal object AdEventsManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Logs [message] under the splash step [step] in the SDK's log. */
    fun trackStep(step: String, message: () -> String) {
        Logger.logSdk(step, message)
    }

    /** Tracks the splash ad's [action], under the format of the SDK's first-ad config. */
    fun trackEvent(action: String) {
        scope.launch {
            val format = AdConfigService.getFirstAdConfig()?.adsFormat ?: "open"
            AnalyticsTracker.track(format, action, "")
        }
    }

    /** Loads the splash ad of [placement] (with the backup format when [needRequest]); [callback] is told the result. */
    fun loadSplashAd(placement: String, needRequest: Boolean, callback: AdLoadCallback?) {
        SplashAd.loadAfterConsent(placement, needRequest, callback)
    }
}
