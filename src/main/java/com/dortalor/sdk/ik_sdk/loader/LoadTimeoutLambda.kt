/*
 * Races a fixed wait against an ad load on a NetworkAdLoader. After timeoutMillis, if the loader
 * has not finished, it sets timedOut, reports LOADING_AD_TIMEOUT to the listener and drops that
 * listener.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LoadTimeoutLambda(
    private val host: NetworkAdLoader
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        val adUnitId = host.adUnit.adUnitId
        val adUnitText = adUnitId?.trim()

        delay(host.timeoutMillis)
        // The finished check is only guarded against other code that also synchronizes on this
        // same scope object.
        synchronized(scope) {
            // Report a timeout only when loading has not finished in the meantime
            if (!host.finished) {
                host.timedOut = true
                host.listener?.onAdFailedToLoad(
                    host.adNetwork,
                    IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT)
                )
                // Nulling the listener means any result reported later through host.listener finds
                // no one to notify.
                host.listener = null
            }
        }
    }
}
