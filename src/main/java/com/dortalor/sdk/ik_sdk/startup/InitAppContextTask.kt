/*
 * Startup step that initializes NetworkState with the application context; the scope parameter
 * goes unused.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class InitAppContextTask(
    private val appContext: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        NetworkState.initialize(appContext.applicationContext)
    }
}
