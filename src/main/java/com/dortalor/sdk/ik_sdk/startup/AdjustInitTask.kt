/*
 * Starts AnalyticsStarter on the application context inside a child scope. Any failure is caught
 * and logged as an SDK message rather than propagated.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class AdjustInitTask(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val appContext = context.applicationContext
            // coroutineScope returns only after coroutines started on this scope finish, so their
            // exceptions also reach runCatching.
            coroutineScope { AnalyticsStarter(appContext).start(this) }
        }.onFailure { error ->
            FuncLogger.logSdkFunc("Adjust Initialization") { adjustErrorMessage(error) }
        }
    }
    private companion object {
        @JvmStatic
        fun adjustErrorMessage(it: Throwable) = "Init Adjust failed: ${it.message}"
    }
}
