/*
 * Fans out SDK startup on the caller's scope. Six init tasks are handed to
 * ConditionEvaluator.launchOnDispatcher with the IO dispatcher and the tracking task with Main.
 * Activity lifecycle callbacks are then registered on the Application.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SdkInitializer(private val context: Context) : suspend (CoroutineScope) -> Unit? {
    
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val ioDispatcher = Dispatchers.IO
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, InitSdkConfigTask(context))
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, InitSdkDataHolderTask())
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, InitAppContextTask(context))
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, AppLovinInitializer(context))
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, AppLovinHelperInit(context))
        ConditionEvaluator.launchOnDispatcher(scope, ioDispatcher, AdjustInitTask(context))
        // Main is needed because TrackingInitTask adds a process lifecycle observer, and androidx
        // Lifecycle expects that on the main thread.
        ConditionEvaluator.launchOnDispatcher(scope, Dispatchers.Main, TrackingInitTask())
        // Returns null and skips callback registration when the application context is not an
        // Application; Unit signals success.
        val app = context.applicationContext as? Application ?: return null
        app.registerActivityLifecycleCallbacks(
            ActivityLifecycleTracker()
        )
        return Unit
    }
}
