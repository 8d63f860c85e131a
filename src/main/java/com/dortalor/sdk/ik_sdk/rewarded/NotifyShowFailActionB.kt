package com.dortalor.sdk.ik_sdk.rewarded

import com.app.callbacks2.RewardedAdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.ralrono.cu.b0

/**
 * Suspend action that passes the stored error to listener's onAdsShowFail; a null listener is
 * ignored.
 */
internal class NotifyShowFailActionB(
    private val listener: RewardedAdShowCallback?,
    private val error: IKAdError
) : suspend (b0) -> Unit {
    override suspend fun invoke(scope: b0) {
        listener?.onAdsShowFail(error)
    }
}
