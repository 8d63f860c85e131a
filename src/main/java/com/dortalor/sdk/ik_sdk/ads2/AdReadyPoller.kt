/*
 * Holds an ad load back until a global enable flag turns on or a fixed wait runs out, checking the
 * flag every 200 ms.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.app.callbacks2.AdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

// Waits up to 3 s for AdConfig2.enabled, then loads through the base implementation either way
internal suspend fun pollAdReady(
    loader: AppOpenAdManager,
    scope: CoroutineScope,
    adapterDto: IKAdapterDto,
    callback: AdLoadCallback,
) {
    val timeout = 3000L
    val pollInterval = 200L
    var waited = 0L

    while (waited < timeout) {
        if (AdConfig2.enabled) {
            loader.loadAdFromBase(scope, adapterDto, callback)
            return
        }
        delay(pollInterval)
        // waited counts only the requested delays, so the flag is checked 15 times, at 0 to 2800
        // ms, and real elapsed time can run longer.
        waited += pollInterval
    }

    loader.loadAdFromBase(scope, adapterDto, callback)
}
