/*
 * Polls MaxSdkState every 200 ms for up to 3000 ms and calls superLoadAdDeferred exactly once, as
 * soon as the SDK is ready or when the timeout is reached.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun MaxAdLoader.waitForLoad(
    scope: CoroutineScope,
    dto: IKAdapterDto,
    listener: AdLoadCallback
) {
    var totalWaitTime = 0L
    val pollInterval = 200L
    val timeout = 3000L

    // At most 15 delays run before the loop exits.
    while (totalWaitTime < timeout) {
        val isInitialized = MaxSdkState.isReady
        if (isInitialized) {
            superLoadAdDeferred(scope, dto, listener)
            return
        } else {
            delay(pollInterval)
            totalWaitTime += pollInterval
        }
    }

    // Timeout reached, try to load anyway
    superLoadAdDeferred(scope, dto, listener)


}
