/*
 * Waits in a coroutine for AdConfig2.isLoaded to become true. It then hands the scope, adapter
 * data and listener to the owner's notifyLoadFinished.
 */
package com.dortalor.sdk.ik_sdk.ads2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.sdk.ik_sdk.listener.AdapterInitListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LoadTimeoutPoller(
    private val owner: MaxAdHandler,
    private val scope: CoroutineScope,
    private val adDto: IKAdapterDto,
    private val callback: AdapterInitListener
) {
    // Polls the flag every 200 ms for up to 3 s, then notifies either way.
    suspend fun run() {
        var elapsed = 0L
        val step = 200L
        val total = 3000L
        // Checks happen at 0 through 2800 ms, each before a delay. After the fifteenth 200 ms
        // delay, elapsed reaches 3000 and the loop ends without checking again.
        while (elapsed < total) {
            if (AdConfig2.isLoaded) {
                owner.notifyLoadFinished(scope, adDto, callback)
                return
            }
            delay(step)
            elapsed += step
        }
        owner.notifyLoadFinished(scope, adDto, callback)
    }
}
