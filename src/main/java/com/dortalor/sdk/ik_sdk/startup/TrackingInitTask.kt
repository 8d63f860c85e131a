/*
 * Attaches an AppLifecycleObserver, built with a new AppStartedFlag, to the process-wide lifecycle
 * so it sees app foreground and background transitions.
 */
package com.dortalor.sdk.ik_sdk.startup

import androidx.lifecycle.ProcessLifecycleOwner
import com.dortalor.sdk.ik_sdk.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.CoroutineScope

class TrackingInitTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(AppStartedFlag()))
    }
}
