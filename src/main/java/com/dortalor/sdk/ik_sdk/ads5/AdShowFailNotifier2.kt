/*
 * Passes the stored show-failure error to the optional ShowCallbackWrapper; a null wrapper makes
 * invoke a no-op.
 */
package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.splash.ShowCallbackWrapper

class AdShowFailNotifier2(private val listener: ShowCallbackWrapper?, private val error: IKAdError) {
    fun invoke() {
        listener?.onAdsShowFail(error)
    }
}
