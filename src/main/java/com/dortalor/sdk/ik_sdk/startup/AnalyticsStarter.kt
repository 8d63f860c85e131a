package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Starts the Adjust setup, the Google ad id read and the Adjust id reporting,
 * each in its own coroutine on the IO dispatcher.
 */
class AnalyticsStarter(private val context: Context) {

    /**
     * Each step runs in its own IO coroutine; only the Adjust id step's job is returned to the
     * caller.
     */
    fun start(scope: CoroutineScope): Job {
        ScopeLauncher.launch(scope, Dispatchers.IO) {
            AdjustInitializer(context).initialize()
        }
        ScopeLauncher.launch(scope, Dispatchers.IO) {
            AdIdFetcher(context).fetch()
        }
        return ScopeLauncher.launch(scope, Dispatchers.IO) {
            // Passes the launched coroutine's own scope, not the outer scope.
            AdjustIdSetter(context).setAdjustId(this)
        }
    }
}
