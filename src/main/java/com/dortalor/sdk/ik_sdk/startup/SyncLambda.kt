/*
 * Suspending wrapper that returns once ActivityProvider.awaitSync returns.
 */
package com.dortalor.sdk.ik_sdk.startup

internal class SyncLambda {
    public final suspend fun invoke() {
        ActivityProvider.awaitSync()
    }
}
