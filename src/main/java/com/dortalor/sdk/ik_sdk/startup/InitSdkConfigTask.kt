/*
 * Startup step that loads SDK and ads configuration through AdLogger's config manager, logging
 * rather than throwing when either load fails.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.app.ads2.AdLogger
import kotlinx.coroutines.CoroutineScope

internal class InitSdkConfigTask(
    private val appContext: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val configManager = AdLogger.configManager
            // Runs before initAdsConfig; if it throws, the ads config load is skipped too.
            configManager.initConfig(appContext.applicationContext)
            configManager.initAdsConfig(appContext.applicationContext)
        } catch (t: Throwable) {
            logSdkFunc("SDK Initialization") { configErrorMessage(t) }
        }
    }

    private fun configErrorMessage(t: Throwable) = "Init SDKConfig failed: ${t.message}"
}
