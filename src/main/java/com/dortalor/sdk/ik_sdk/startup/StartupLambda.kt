/*
 * Suspending wrapper that returns once ActivityProvider.awaitStartup returns.
 */
package com.dortalor.sdk.ik_sdk.startup

internal class StartupLambda {
    public final suspend fun invoke() {
        ActivityProvider.awaitStartup()
    }
}
