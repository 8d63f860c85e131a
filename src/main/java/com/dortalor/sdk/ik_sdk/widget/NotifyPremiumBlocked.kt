/*
 * Reports a show failure carrying the USER_PREMIUM error code to the controller's callback;
 * nothing happens when no callback is set.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

internal class NotifyPremiumBlocked(
    private val adView: AdController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adView.callback?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
    }
}
