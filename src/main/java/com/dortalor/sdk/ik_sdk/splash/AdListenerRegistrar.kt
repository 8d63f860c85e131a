/*
 * Wraps the listener and lifecycle in a LifecycleDestroyObserver and passes it to the lifecycle's
 * a method.
 */
package com.dortalor.sdk.ik_sdk.splash

internal class AdListenerRegistrar(
    private val adManager: androidx.lifecycle.Lifecycle,
    private val listener: com.ralrono.nf.a,
) {
    suspend fun run() {
        adManager.a(LifecycleDestroyObserver(listener, adManager))
    }
}
