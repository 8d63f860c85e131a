/*
 * Reports the constructor's error, possibly null, to the controller callback's onAdShowFail,
 * exactly as NotifyAdShowFailed does.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

internal class NotifyAdShowFailedAlt(
    private val adView: AdController,
    private val error: IKAdError?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adView.callback?.onAdShowFail(error)
    }
}
