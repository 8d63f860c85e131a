/*
 * Suspends in awaitReady on ConfigManager's event bus until that call returns.
 */
package com.dortalor.sdk.ik_sdk.config

internal class SdkReadyAwaiter {

	suspend fun await() {
		ConfigManager.eventBus.awaitReady()
	}
}
