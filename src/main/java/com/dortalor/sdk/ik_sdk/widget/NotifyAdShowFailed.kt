/*
 * Reports a show failure with the error given at construction to the controller's callback; a null
 * error is passed on unchanged.
 */
package com.dortalor.sdk.ik_sdk.widget

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

internal class NotifyAdShowFailed(
    private val adView: AdController,
    private val error: IKAdError?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adView.callback?.onAdShowFail(error)
    }
}
