package com.dortalor.sdk.ik_sdk.splash

import kotlinx.coroutines.Job

/**
 * Waits for [source] to complete, then, if enabled, loads the splash ad
 * for [appOpenKey].
 *
 * Returns the result of the splash ad load, or `false` when disabled.
 */
internal class ReadinessCheck(
    private val source: Job,
    private val isResumeEnabled: Boolean,
    private val appOpenKey: String
) {
    suspend fun check(): Boolean {
        // Joins before the enabled check, so even a disabled check waits for source to finish.
        source.join()

        if (!isResumeEnabled) return false

        return SplashAdLoader.loadSplashAd(appOpenKey)
    }
}
