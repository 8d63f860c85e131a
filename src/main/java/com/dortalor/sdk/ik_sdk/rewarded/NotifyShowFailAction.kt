/*
 * A suspend function object that hands the stored error to the optional listener's onAdsShowFail
 * when invoked; a null listener means no call.
 */
package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

internal class NotifyShowFailAction(
    private val listener: RewardedAdShowCallback?,
    private val error: IKAdError
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.onAdsShowFail(error)
    }
}
