package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Captures the error now so the failure is reported only when run is called.
 */
class AdLoadFailNotifier(
    private val listener: KeyedAdLoadListener,
    private val error: IKAdError,
) {
    fun run() {
        listener.onAdLoadFail(error)
    }
}
