/*
 * Builds a coroutine block that calls the dispatcher's onAdLoaded when run.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import kotlinx.coroutines.CoroutineScope

internal fun loadSuccessNotifier(
    callback: AdLoadDispatcher,
): suspend CoroutineScope.() -> Unit = {
    callback.onAdLoaded()
}
